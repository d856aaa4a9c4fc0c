/*
 * Draws a sample receipt that previews how a print template will look. A single suspend call,
 * applyConfig, reads the template's content, shows or hides each receipt section, sets its font
 * size and fills in sample text. The sections are handled top to bottom in a fixed order: header
 * image, store name, order type, header info, products, totals, payment, member, footer, QR code,
 * print time and footer image. The header image is loaded on the IO dispatcher and awaited, so
 * applyConfig must run in a coroutine. The view can be reconfigured by calling applyConfig again.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.template

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.pelvidor.cashier.retail.pkg.api.CashierTemplateKey
import cn.pelvidor.cashier.retail.pkg.bean.XPrintTemplateResp
import cn.pelvidor.cashier.retail.pkg.bean.getDataByKey
import cn.pelvidor.cashier.retail.pkg.databinding.ViewReceiptTemplatePreviewBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.ext.setFontSize
import cn.pelvidor.cashier.retail.pkg.ext.setTextSizeForChildTextViews
import cn.pelvidor.cashier.retail.pkg.ext.toFullImagePath
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.printer.tickets.getDefaultTemplateData
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.util.QRCodeUtil
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.blankToNull
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.invisible
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.utils.DateUtil

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillReceiptTemplatePreview @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * LinearLayout itself.
     */
    var binding: ViewReceiptTemplatePreviewBinding

    init {
        binding = ViewReceiptTemplatePreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Must come after the init block because Kotlin runs initializers in declaration order and
     * this reads binding. It saves the layout's original column header so a later call can restore
     * it after the header is overwritten with a placeholder.
     */
    private val initialPriceLabel: CharSequence = binding.tvInitialPrice.text

    /**
     * With a null template, resp is null and every checked test is false. Nearly every optional
     * section is then hidden, while the print time is still filled in.
     */
    suspend fun applyConfig(theTemplate: XPrintTemplate?) {
        val resp: XPrintTemplateResp? = theTemplate?.contentData()
        // Sample bill content: the footer address and the QR payload come from here, not from the
        // template.
        val billData = getDefaultTemplateData()
        logI("billData = ${billData.toGsonString()}")

        //开始配置
        //1头部图片
        val headerImage = resp?.data?.getDataByKey(CashierTemplateKey.TICKET_HEADER_IMAGE.key)
        binding.llTopImg.let {
            // The container is shown only when the header-image entry exists and its checked flag
            // is true.
            it.showOrGone(headerImage != null && headerImage.checked == true)
            // Clears the image left by a previous call so that repeated calls do not stack header
            // images.
            it.removeAllViews()
            if (headerImage != null && headerImage.checked == true) {
                val imageView = ImageView(it.context)
                // The image is 80dp tall with its width wrapping the content, and a 24dp top
                // margin.
                imageView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 80.getDimenDp()).apply {
                    this.topMargin = 24.getDimenDp()
                }
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                val url = headerImage.content?.toFullImagePath()
                try {
                    // submit().get() blocks until the image is ready, so it runs on IO.
                    // withContext then returns to the caller's dispatcher before setImageDrawable
                    // touches the view.
                    val drawable = withContext(Dispatchers.IO) {
                        Glide.with(this@BillReceiptTemplatePreview).load(url).submit().get()
                    }
                    imageView.setImageDrawable(drawable)
                } catch (e: Exception) {
                    // Rethrows cancellation so that a cancelled coroutine stops, instead of the
                    // catch-all handling it like a load failure.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    // On any other failure the whole container is hidden. The empty ImageView is
                    // still added below, but it stays inside the hidden container.
                    binding.llTopImg.gone()
                }
                it.addView(imageView)
            }
        }

        //2门店名称
        val storeName = resp?.data?.getDataByKey(CashierTemplateKey.STORE_NAME.key)
        binding.tvShopName.let {
            // Fallback chain: the template content after blankToNull, then the cached store name,
            // then a fixed placeholder literal.
            it.text = storeName?.content.blankToNull() ?: XCache.storeName ?: "门店名称"
            it.setFontSize(storeName?.fontStyle?.fontSize)
            // Visibility depends only on the checked flag; the text is set even when the view ends
            // up hidden.
            it.showOrGone(storeName?.checked == true)
        }
        //3订单类型
        binding.tvOrderType.let {
            it.showOrGone(resp?.data?.getDataByKey(CashierTemplateKey.DOCUMENT_TYPE.key)?.checked == true)
            it.setFontSize(resp?.data?.getDataByKey(CashierTemplateKey.DOCUMENT_TYPE.key)?.fontStyle?.fontSize)
        }
        //4头部信息
        val headerInfo = resp?.data?.getDataByKey(CashierTemplateKey.TICKET_HEADER_INFO.key)
        // The group flag and each child flag both matter. With the group checked, every tag takes
        // the group font size and then shows only if its own block is checked.
        if (headerInfo != null && headerInfo.checked == true) {
            listOf(binding.tvSaleTimeTag, binding.tvOrderNoTag, binding.tvCashierTag).forEach {
                it.setFontSize(headerInfo.fontStyle?.fontSize)
            }
            binding.tvSaleTimeTag.showOrGone(headerInfo.blocks.getDataByKey(CashierTemplateKey.CHECK_OUT_TIME.key)?.checked == true)
            binding.tvOrderNoTag.showOrGone(headerInfo.blocks.getDataByKey(CashierTemplateKey.ORDER_NO.key)?.checked == true)
            binding.tvCashierTag.showOrGone(headerInfo.blocks.getDataByKey(CashierTemplateKey.CASHIER_NAME.key)?.checked == true)
        } else {
            listOf(binding.tvSaleTimeTag, binding.tvOrderNoTag, binding.tvCashierTag).forEach { it.gone() }
        }
        //5商品信息，产品名称单价数量小计
        val productInfo = resp?.data?.getDataByKey(CashierTemplateKey.PRODUCT_INFO.key)
        // A missing product group or block makes the flag false, the same as an unchecked block.
        val showOriginPrice = productInfo?.blocks.getDataByKey(CashierTemplateKey.ORIGIN_PRICE.key)?.checked == true
        val showPrice = productInfo?.blocks.getDataByKey(CashierTemplateKey.PRICE.key)?.checked == true
        val originPriceViews = listOf(binding.tvInitialPrice, binding.tvYuanjia1, binding.tvYuanjia2, binding.tvYuanjia3, binding.tvYuanjia4)
        val priceViews = listOf(binding.tvSalePrice, binding.tvShoujia1, binding.tvShoujia2, binding.tvShoujia3, binding.tvShoujia4)
        originPriceViews.forEach {
            // Original-price views are removed from the layout entirely when hidden.
            if (showOriginPrice) it.show() else it.gone()
        }
        priceViews.forEach {
            // Sale-price views stay invisible rather than gone, so they keep their space in each
            // row even when hidden.
            if (showPrice) it.show() else it.invisible()
        }
        // With both price columns off, tvInitialPrice is shown again and reused as the
        // product-name header with a placeholder, and tvProductName is hidden. Otherwise the
        // header saved at construction is put back.
        if (showOriginPrice.not() && showPrice.not()){
            binding.tvProductName.gone()
            binding.tvInitialPrice.show()
            binding.tvInitialPrice.text = "商品名称"
        } else {
            binding.tvProductName.show()
            binding.tvInitialPrice.text = initialPriceLabel
        }
        listOf(binding.llProduct1, binding.llProduct2, binding.llProduct3, binding.llProduct4).forEach {
            // Rows align to the bottom only when both price columns are shown; in every other case
            // they align to the top.
            it.gravity = if (showOriginPrice && showPrice) {
                Gravity.BOTTOM
            }else{
                Gravity.TOP
            }
        }
        //数量小计
        val sumViews = listOf(binding.tvProductSum, binding.tvXiaoji1, binding.tvXiaoji2, binding.tvXiaoji3, binding.tvXiaoji4)
        //单位
        if (productInfo?.blocks.getDataByKey(CashierTemplateKey.UNIT.key)?.checked == true) {
            binding.tvNum1.text = "3瓶"
            binding.tvNum2.text = "2袋"
            binding.tvNum3.text = "1盒"
            binding.tvNum4.text = "1箱"
        } else {
            binding.tvNum1.text = "3"
            binding.tvNum2.text = "2"
            binding.tvNum3.text = "1"
            binding.tvNum4.text = "1"
        }
        (listOf(
            binding.tvProductName,binding.tvProductName1,binding.tvProductName2,binding.tvProductName3,binding.tvProductName4,
            binding.tvProductNum,
            binding.tvNum1,binding.tvNum2,binding.tvNum3,binding.tvNum4
        ) + originPriceViews + priceViews + sumViews).forEach {
            // The product group's font size goes to every product-column view. It is null when the
            // group is missing, and setFontSize then receives null.
            it.setFontSize(productInfo?.fontStyle?.fontSize)
        }

        //6商品总计
        val checkoutInfo = resp?.data?.getDataByKey(CashierTemplateKey.CHECKOUT_INFO.key)
        // Same pattern as the header info: group flag first, then one child flag per pair of label
        // and value views.
        if (checkoutInfo != null && checkoutInfo.checked == true) {
            listOf(binding.tvReceiveCountTag, binding.tvPrdCount, binding.tvOriginPrice, binding.tvOriginPriceNum, binding.tvDiscountAmount,binding.tvDiscountAmountNum).forEach {
                it.setFontSize(checkoutInfo.fontStyle?.fontSize)
            }
            listOf(binding.tvReceiveCountTag, binding.tvPrdCount).forEach {
                it.showOrGone(
                    checkoutInfo.blocks.getDataByKey(CashierTemplateKey.PRODUCT_COUNT.key)?.checked == true
                )
            }
            listOf(binding.tvOriginPrice, binding.tvOriginPriceNum).forEach {
                it.showOrGone(
                    checkoutInfo.blocks.getDataByKey(CashierTemplateKey.ORIGIN_AMT.key)?.checked == true
                )
            }
            listOf(binding.tvDiscountAmount, binding.tvDiscountAmountNum).forEach {
                it.showOrGone(
                    checkoutInfo.blocks.getDataByKey(CashierTemplateKey.DIS_AMT.key)?.checked == true
                )
            }
        } else {
            listOf(
                binding.tvReceiveCountTag, binding.tvPrdCount, binding.tvOriginPrice,   binding.tvOriginPriceNum, binding.tvDiscountAmount,binding.tvDiscountAmountNum
            ).forEach { it.gone() }
        }

        //7实收金额，收款方式信息
        listOf(binding.tvReceiveTag
        ).forEach {
            // Only the font size is set here, on child text views. The visibility of the
            // received-amount and payment rows is never changed by applyConfig.
            it.setTextSizeForChildTextViews(
                resp?.data.getDataByKey(
                    CashierTemplateKey.ACTUAL_PRICE.key
                )?.fontStyle?.fontSize
            )
        }
        listOf(binding.llCashTag,
            binding.llWxTag
        ).forEach {
            it.setTextSizeForChildTextViews(
                resp?.data.getDataByKey(
                    CashierTemplateKey.PAYMENT_METHOD.key
                )?.fontStyle?.fontSize
            )
        }

        //会员信息
        val memberInfo = resp?.data?.getDataByKey(CashierTemplateKey.MEMBER_INFO.key)
        // Member rows take the group font size, and each row's visibility then follows its own
        // block through cfgVisibilityByKey.
        if (memberInfo != null && memberInfo.checked == true) {
            listOf(binding.llMemberNameTag, binding.llMemberNoTag, binding.llMemberCheckPointTag, binding.llMemberDeductPointTag,
                binding.llMemberSendPointTag, binding.llPointTag, binding.llMemberBalanceTag).forEach {
                it.setTextSizeForChildTextViews(memberInfo.fontStyle?.fontSize)
            }
            val memberBlocks = memberInfo.blocks
            binding.llMemberNameTag.cfgVisibilityByKey(memberBlocks, CashierTemplateKey.MEMBER_NAME)
            binding.llMemberNoTag.cfgVisibilityByKey(memberBlocks, CashierTemplateKey.MEMBER_PHONE)
            binding.llMemberCheckPointTag.cfgVisibilityByKey(memberBlocks, CashierTemplateKey.UES_POINTS)
            binding.llMemberDeductPointTag.cfgVisibilityByKey(memberBlocks, CashierTemplateKey.DEDUCT_AMT)
            binding.llMemberSendPointTag.cfgVisibilityByKey(memberBlocks, CashierTemplateKey.GIVE_POINTS)
            binding.llPointTag.cfgVisibilityByKey(memberBlocks, CashierTemplateKey.MEMBER_POINTS)
            binding.llMemberBalanceTag.cfgVisibilityByKey(memberBlocks, CashierTemplateKey.MEMBER_BALANCE)
        } else {
            listOf(binding.llMemberNameTag, binding.llMemberNoTag, binding.llMemberCheckPointTag, binding.llMemberDeductPointTag,
                binding.llMemberSendPointTag, binding.llPointTag, binding.llMemberBalanceTag).forEach { it.gone() }
        }

        //9 页尾文本信息
        val footerInfo = resp?.data?.getDataByKey(CashierTemplateKey.RECEIPT_FOOTER_INFO.key)
        // Footer text is filled in here, but the final visibility of these views is set later by
        // the per-key pass.
        if (footerInfo != null && footerInfo.checked == true) {
            listOf(binding.tvAddressTag, binding.tvPhoneTag,  binding.tvWelcomeMsg).forEach {
                it.setFontSize(footerInfo.fontStyle?.fontSize)
            }
            // The phone number comes from the template block's content and falls back to the
            // cached store phone.
            binding.tvPhoneTag.text = "${binding.string(R.string.common_tel)}：${
                footerInfo.blocks.getDataByKey(CashierTemplateKey.STORE_PHONE.key)?.content ?: XCache.storePhone
            }"
            // The address is always sample data from billData, whatever the template contains.
            binding.tvAddressTag.text = "${binding.string(R.string.common_address)}：${billData.receiptFooterInfo.storeAddress}"
            // If the remark block has no content, a fixed thank-you literal is shown instead.
            val msg = footerInfo.blocks.getDataByKey(CashierTemplateKey.REMARK.key)?.content ?: "谢谢惠顾！欢迎您的下次光临！"
            binding.tvWelcomeMsg.text = msg
        } else {
            listOf(binding.tvAddressTag, binding.tvPhoneTag, binding.tvWelcomeMsg).forEach { it.gone() }
            // This is overwritten by the per-key pass below, which also hides the barcode when
            // footerBlocks is null.
            binding.ivFooterBarcode.gone()
        }
        //10师兄码
        val qrCode = resp?.data?.getDataByKey(CashierTemplateKey.SHUFFLE_CODE.key)
        // The same condition both sets the container's visibility and guards the bitmap work, so
        // no QR image is built when the section is hidden.
        binding.llQrcode.showOrGone(qrCode != null && qrCode.checked == true)
        if (qrCode != null && qrCode.checked == true) {
            // Encodes the sample QR payload as a 128 by 128 bitmap.
            binding.ivFooterQrcode.setImageBitmap(
                QRCodeUtil.createQRBitmap(
                    billData.receiptFooterQR, 128, 128, 0
                )
            )
            binding.tvQrTip.let {
                // Uses the template's content as the tip and falls back to a string resource.
                it.text = (qrCode.content ?: it.string(
                    R.string.common_ksmewmjrxs
                ))
                // Size and colour are fixed here and do not depend on the template.
                it.setTextSize(
                    6.getDimenSp()
                )
                it.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_333333))
            }
        }
        //8打印时间 一直显示
        binding.tvPrintTimeTag.text = "打印时间：${DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")}"
        binding.tvPrintTimeTag.run {
            this.width = LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER_HORIZONTAL
        }


        //页尾配置
        val footerBlocks = footerInfo?.takeIf { it.checked == true }?.blocks
        // This runs after the footer branch, so these per-key settings decide the final visibility
        // of the four footer views. When the footer group itself is unchecked, all four stay hidden.
        binding.tvAddressTag.cfgVisibilityByKey(footerBlocks, CashierTemplateKey.STORE_ADDRESS)
        binding.tvPhoneTag.cfgVisibilityByKey(footerBlocks, CashierTemplateKey.STORE_PHONE)
        binding.tvWelcomeMsg.cfgVisibilityByKey(footerBlocks, CashierTemplateKey.REMARK)
        // The barcode shows only when the footer group and its BAR_CODE block are both checked.
        binding.ivFooterBarcode.cfgVisibilityByKey(footerBlocks, CashierTemplateKey.BAR_CODE)
        //页尾图片
        val footerImage = resp?.data?.getDataByKey(CashierTemplateKey.RECEIPT_FOOTER_IMAGE.key)
        binding.llFooter.let {
            // Unlike the header, the ImageView is built and added even when the footer image is
            // off; only the container's visibility changes.
            it.showOrGone(footerImage != null && footerImage.checked == true)
            // Clears the footer image added by a previous call, as at the header.
            it.removeAllViews()
            val imageView = ImageView(it.context)
            imageView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 80.getDimenDp()).apply {
                this.bottomMargin = 24.getDimenDp()
            }
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // into() loads the image asynchronously and is not awaited, so applyConfig can return
            // before the footer image appears. When there is no content, load receives null.
            footerImage?.content?.toFullImagePath().let { url ->
                Glide.with(this@BillReceiptTemplatePreview).load(url).into(imageView)
            }

            it.addView(imageView)
        }
    }

    //根据key配置显示
    fun View.cfgVisibilityByKey(memberInfoBlocks: List<XPrintTemplateResp.XPrintTemplateRespData>?,key: CashierTemplateKey) {
        // Declared inside the class, so only this view can call it. The receiver is visible only
        // when the block found for the key has checked set to true; a null result counts as
        // unchecked.
        val dataByKey = memberInfoBlocks.getDataByKey(key.key)
        this.showOrGone(dataByKey?.checked == true)
    }
}
