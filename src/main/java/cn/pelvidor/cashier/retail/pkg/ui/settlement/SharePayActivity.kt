/*
 * Obtains a shareable payment QR code for one order, then lets the cashier refresh it, print it on
 * a receipt, save it to the gallery, copy its link, or send it as an image through WeChat or
 * Alipay. The screen is opened either from checkout (IS_TO_PAY true, with
 * PrePayFlowAndDiscountBean) or from order details (false, with OrderDetailEntity), and that flag
 * picks which argument supplies the order number, amount and product summary. initListener
 * collects SharePayViewModel.payResult to drive the progress bar, draw the QR and store qrUrl. It
 * also fires the first request, which in checkout waits until the payment data is saved and the
 * upload task finishes. qrUrl is the shared state every share, save, copy and print handler checks
 * first.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySharePayBinding
import cn.pelvidor.cashier.retail.pkg.ext.copyTextToClipboard
import cn.pelvidor.cashier.retail.pkg.ext.toBitmap
import cn.pelvidor.cashier.retail.pkg.ext.toByteArray
import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrderEntity
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProductItem
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.OrderRepository
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.SharePayViewModel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.finishCancelPay
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.common.utils.toStripTrailingZeros
import cn.pelvidor.lib.common.utils.CodeUtils
import cn.pelvidor.lib.uikit.R

import com.alipay.share.sdk.openapi.APAPIFactory
import com.alipay.share.sdk.openapi.APImageObject
import com.alipay.share.sdk.openapi.APMediaMessage
import com.alipay.share.sdk.openapi.SendMessageToZFB
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Hooks viewCreated, loadData and initListener from BaseBindingActivity. Only the argument
 * matching isToPay is present in the intent, so each method branches on it before reading payData
 * or orderDetail.
 */
class SharePayActivity : BaseBindingActivity<ActivitySharePayBinding>() {

    companion object {
        const val IS_TO_PAY = "IS_TO_PAY"
        const val FROM_SHARE = "FROM_SHARE"
        const val FROM_ORDER = "FROM_ORDER"
        // 支付跳转
        fun intent(context: Context, params: PrePayFlowAndDiscountBean): Intent {
            // Stores true under IS_TO_PAY and the checkout data under FROM_SHARE. The FROM_ORDER
            // key stays empty, so orderDetail must not be read on this path.
            val intent = Intent(context, SharePayActivity::class.java)
            val bundle = Bundle()
            intent.putExtra(IS_TO_PAY, true)
            intent.putExtras(bundle.addArgs(params, FROM_SHARE))
            return intent
        }

        // 从订单详情跳转
        fun intentFromDetail(context: Context, params: OrderDetailEntity): Intent {
            // Mirror of intent(): IS_TO_PAY is false and the detail entity goes under FROM_ORDER,
            // so payData is absent on this path.
            val intent = Intent(context, SharePayActivity::class.java)
            val bundle = Bundle()
            intent.putExtra(IS_TO_PAY, false)
            intent.putExtras(bundle.addArgs(params, FROM_ORDER))
            return intent
        }
    }

    // 订单号
    private  val orderNo: String by lazy {
        // Resolved once, on first access, from whichever argument this launch carries. A null
        // order number becomes "", and that empty string is what sharePay and printOrder then
        // receive.
        if (isToPay) {
            payData.orderNo ?: ""
        } else {
            orderDetail.orderNo ?: ""
        }
    }

    private val vm: SharePayViewModel by viewModels()
    /**
     * Each delegate reads its value from the intent extras under the key written by the companion
     * builders.
     */
    private val isToPay by args<Boolean>(IS_TO_PAY)
    private val payData by args<PrePayFlowAndDiscountBean>(FROM_SHARE)
    private val orderDetail by args<OrderDetailEntity>(FROM_ORDER)

    // 二维码
    var qrUrl: String? = null

    /**
     * Only wires UI handlers here; the first QR request is started from initListener. The bottom
     * bar llBottom is hidden when isN8() is true.
     */
    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        binding.tvTitle.text = "分享收款二维码"
        binding.tvRight.text = "打印小票"
        binding.tvStoreName.text = InitCache.storeName
        if (isN8()) {
            binding.llBottom.gone()
        }

        binding.ivBack.setOnClickListener {
            finishCancelPay()
        }
        // 刷新二维码
        binding.llRefresh.setOnClickListenerFilterFast {
            // Asks the view model for a new code. The result comes back through the payResult
            // collector in initListener, not as a return value here.
            scopeLife {
                vm.showLoading()
                vm.sharePay(orderNo)
            }
        }

        // 打印小票
        binding.tvRight.setOnClickListenerFilterFast {
            // Printing embeds the link in the receipt, so it is refused until a code exists.
            if (qrUrl.isNullOrEmpty()) {
                toastBlack("请先生成收款二维码")
                return@setOnClickListenerFilterFast
            }

            printOrder(orderNo, qrUrl?:"")
        }

        //保存二维码
        binding.llSave.setOnClickListenerFilterFast {
            if (qrUrl.isNullOrEmpty()) {
                toastBlack("请先生成收款二维码")
                return@setOnClickListenerFilterFast
            }
            // If clContent cannot be rendered, toBitmap yields null and nothing happens, with no
            // toast. Both bitmaps are recycled only after the poster has been drawn and saved.
            binding.clContent.toBitmap()?.let { contentBmp ->
                val bitmapToSave = createSharePosterViewToBitmap(this,contentBmp)
                // The millisecond timestamp keeps repeated saves from reusing one display name.
                val fileName = "share_pay_${System.currentTimeMillis()}"
                val uriString = saveBitmapToPublicGallery(this, bitmapToSave, displayName = fileName)
                if (uriString != null) {
                    toastBlack("保存成功")
                } else {
                    toastBlack("保存失败")
                }
                contentBmp.recycle()
                bitmapToSave.recycle()
            }
        }

        // 复制链接地址
        binding.llUrl.setOnClickListenerFilterFast {
            if (qrUrl.isNullOrEmpty()) {
                toastBlack("请先生成收款二维码")
                return@setOnClickListenerFilterFast
            }
            copyTextToClipboard(qrUrl?:"")
        }

        // 微信分享
        binding.llWx.setOnClickListenerFilterFast {
            if (qrUrl.isNullOrEmpty()) {
                toastBlack("请先生成收款二维码")
                return@setOnClickListenerFilterFast
            }
            val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).apply {
                registerApp("YOUR_WECHAT_APP_ID")
            }

            // Stops before any bitmap work when WeChat is not installed.
            if (!wxApi.isWXAppInstalled) {
                toastBlack("未检测到微信")
                return@setOnClickListenerFilterFast
            }
            binding.clContent.toBitmap()?.let { contentBmp ->
                val posterBmp = createSharePosterViewToBitmap(this,contentBmp)

                // 微信分享需要转换为WXImageObject
                val imgObj = WXImageObject(posterBmp)
                val msg = WXMediaMessage()
                msg.mediaObject = imgObj

                // 缩略图
                val thumbBmp = Bitmap.createScaledBitmap(posterBmp, 75, 150, true)
                msg.thumbData = thumbBmp.toByteArray(Bitmap.CompressFormat.JPEG,80,true)

                val req = SendMessageToWX.Req()
                // The timestamp gives each request its own transaction string; the Alipay handler
                // below uses a constant one instead.
                req.transaction = "share_pay_${System.currentTimeMillis()}"
                req.message = msg
                // WXSceneSession targets a chat conversation.
                req.scene = SendMessageToWX.Req.WXSceneSession
                wxApi.sendReq(req)

                // 释放内存
                contentBmp.recycle()
                posterBmp.recycle()
            }
        }

        // 支付宝分享
        binding.llAli.setOnClickListenerFilterFast {
            if (qrUrl.isNullOrEmpty()) {
                toastBlack("请先生成收款二维码")
                return@setOnClickListenerFilterFast
            }
            val aliApi = APAPIFactory.createZFBApi(this, "YOUR_ALIPAY_APP_ID")
            // Same guard as the WeChat branch, using Alipay's own installed check.
            if (!aliApi.isZFBAppInstalled) {
                toastBlack("未检测到支付宝")
                return@setOnClickListenerFilterFast
            }
            binding.clContent.toBitmap()?.let { contentBmp ->
                val posterBmp = createSharePosterViewToBitmap(this,contentBmp)

                // 支付宝分享需要转换为APImageObject
                val imgObj = APImageObject(posterBmp)
                val msg = APMediaMessage()
                msg.mediaObject = imgObj

                // 缩略图
                val thumbBmp = Bitmap.createScaledBitmap(posterBmp, 75, 150, true)
                msg.thumbData = thumbBmp.toByteArray(Bitmap.CompressFormat.JPEG, 80, true)

                // 发送请求
                val req = SendMessageToZFB.Req()
                req.transaction = "share_pay"
                req.message = msg
                // ZFBSceneSession is the Alipay counterpart of WeChat's chat scene.
                req.scene = SendMessageToZFB.Req.ZFBSceneSession // 分享到好友
                aliApi.sendReq(req)

                // 释放内存
                contentBmp.recycle()
                posterBmp.recycle()
            }
        }
    }

    /**
     * The system back action takes the same finishCancelPay path as the back icon.
     */
    override fun onBackPressed() {
        finishCancelPay()
    }


    override fun loadData() {
        super.loadData()
        // 金额
        binding.tvAmount.text = (if (isToPay) {payData.totalFee} else {orderDetail?.paidAmt}).toNormalPrice()
        // 单号
        binding.tvOrderNo.text = "订单号: $orderNo"

        // For checkout, items come from OrderManager.xOrderItem rather than from the intent. Items
        // with weightWay "0" add the absolute sales quantity, and every other item adds one. For
        // example, quantities 2 and -1 plus one weighed item of 0.35 give 2 + 1 + 1 = 4.
        if (isToPay) {
            // 下列表头
            val orderItems = OrderManager.xOrderItem
            var totalQuantity = 0.toBigDecimal()
            for (item in orderItems) {
                totalQuantity += if (item.weightWay == "0") {
                    item.salesQuantity.toSafeBigDecimal().abs()
                } else {
                    BigDecimal.ONE // 计量商品数量不计算
                }
            }
            val quantity = totalQuantity.toStripTrailingZeros()
            // Names are joined with "、" in list order, and duplicates are kept.
            val fullProductNames = orderItems.map { it.productName }.joinToString("、")

            binding.tvProduct.text = "商品($quantity" + "件):$fullProductNames"
        } else {

            // If prodDetailList is null the let block never runs and tvProduct keeps its previous
            // text, even though getAllQuantity would return "0".
            val allQuantity = getAllQuantity(orderDetail.prodDetailList)
            orderDetail.prodDetailList?.map {
                it.productName
            }?.joinToString("、")?.let {
                // 下列表头
                binding.tvProduct.text = "商品($allQuantity" + "件):${it}"
            }
        }
    }

    /**
     * Same counting rule as the checkout branch but reads saleQuantity from ProductItem. A null or
     * empty list returns "0" without looping.
     */
    private fun getAllQuantity(list: List<ProductItem>?) :String{
        if (list.isNullOrEmpty()) {
            return "0"
        }

        var totalQuantity = 0.toBigDecimal()
        for (item in list) {
            totalQuantity += if (item.weightWay == "0") {
                item.saleQuantity.toSafeBigDecimal().abs()
            } else {
                BigDecimal.ONE // 计量商品数量不计算
            }
        }

        return totalQuantity.toStripTrailingZeros()
    }

    /**
     * Both coroutines run in scopeNetLife, so they are bound to this activity's lifecycle: one
     * renders view-model states and the other starts the first request.
     */
    override fun initListener() {
        super.initListener()

        scopeNetLife {

            launch {
                vm.payResult.collect{ result ->
                    when (result) {
                        is SharePayViewModel.SharePayState.Loading -> {
                            // Loading(true) hides the refresh button and shows the spinner.
                            // Loading(false) only hides the spinner, so the refresh button comes
                            // back only through Error.
                            if (result.isLoading) {
                                binding.llRefresh.gone()
                                binding.pb.show()
                            } else {
                                binding.pb.gone()
                            }
                        }

                        is SharePayViewModel.SharePayState.Success -> {
                            // The QR is generated at ivQr's current width and height, so its size
                            // follows the view's laid-out size.
                            qrUrl = result.data.url
                            binding.ivQr.setImageBitmap(CodeUtils.createQrcode2(qrUrl,binding.ivQr.width,binding.ivQr.height))
                        }

                        is SharePayViewModel.SharePayState.Error -> {
                            // Re-showing refresh is the only error feedback and lets the user
                            // retry through llRefresh.
                            binding.llRefresh.show()
                        }

                    }
                }
            }

            // 获取收款二维码
            launch {
                // 显示加载中
                vm.showLoading()
                // 如果是支付流程，需要保存数据并上传
                if (isToPay) {
                    // 保存p支付数据
                    PaymentCommitService.insertPayFlowAndDiscount(
                        payData, "0", print = false,
                    )

                    // 上传订单
                    UploadOrderWorker.startSingleUploadTask(this@SharePayActivity) {
                        // The request waits for the upload because the code is fetched by order
                        // number. Any finished state counts, whether succeeded, failed or
                        // cancelled, so sharePay runs even when the upload did not succeed.
                        it.observe(this@SharePayActivity, Observer { workInfo ->
                            if (workInfo?.state?.isFinished == true) {
                                vm.sharePay(orderNo)
                            }
                        })
                    }
                } else {
                    // From order details the order already exists, so the code is requested
                    // straight away.
                    vm.sharePay(orderNo)
                }

            }


        }

    }

    /**
     * 创建分享到合作平台的包含二维码的最终位图。
     * @param context 上下文
     * @param contentBmp 已生成的二维码位图
     * @return 最终的、包含所有信息的Bitmap
     */
    private fun createSharePosterViewToBitmap(
        context: Context,
        contentBmp: Bitmap
    ): Bitmap {

        // Builds an offscreen layout that is never attached to a window. Its size comes only from
        // the explicit measure and layout calls below, with 30 dp-derived padding on every side.
        val contentLayout = ConstraintLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = ContextCompat.getDrawable(context, R.drawable.uikit_gradient_blue_0097ff_1078f4)
            setPadding(getDimenDp(30), getDimenDp(30), getDimenDp(30), getDimenDp(30))
        }

        // 1. 标题 (顶部，居中)
        val titleView = TextView(context).apply {
            // Generated ids are required because ConstraintSet links views by id. A view left with
            // NO_ID could not be constrained.
            id = View.generateViewId()
            text = "分享收款二维码"
            setTextColor(ContextCompat.getColor(context, R.color.uikit_white))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenSp(24))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // 2. 图片容器
        val imgContent = FrameLayout(context).apply {
            id = View.generateViewId()
        }
            // 3. 二维码/包装好的图片
            val qrImageView = ImageView(context).apply {
                setImageBitmap(contentBmp)
            }
            // The FrameLayout holds the rendered content at its natural size, so the poster width
            // follows the bitmap.
            imgContent.addView(qrImageView,
                FrameLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ))


        val titleParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val contentParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 先确保两个视图都有父容器
        contentLayout.addView(titleView, titleParams)
        // Both children are added before clone, because clone copies the constraint params of the
        // views currently in the layout.
        contentLayout.addView(imgContent, contentParams)

        // 使用 ConstraintSet 设置约束布局
        val constraintSet = ConstraintSet()
        constraintSet.clone(contentLayout) // 克隆当前约束设置

        // 标题视图的约束
        constraintSet.apply {
            connect(titleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START) // 起始侧对齐父容器
            connect(titleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END) // 末尾侧对齐父容器
            connect(titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP) // 顶部对齐父容器
        }

        // 内容视图的约束
        constraintSet.apply {
            connect(imgContent.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START) // 起始侧对齐父容器
            connect(imgContent.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END) // 末尾侧对齐父容器
            // Centres the image horizontally and places it below the title with a 36 dp-derived
            // gap.
            connect(imgContent.id, ConstraintSet.TOP, titleView.id, ConstraintSet.BOTTOM, getDimenDp(36)) // 在标题下方，有一些间距
        }

        // 应用约束到布局
        constraintSet.applyTo(contentLayout)

        // UNSPECIFIED lets the layout take its natural size: padding plus the wider of title and
        // image across, and title + gap + image + padding down. layout() must follow before
        // draw(), or the children would have no positions.
        contentLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        contentLayout.layout(0, 0, contentLayout.measuredWidth, contentLayout.measuredHeight)

        // ARGB_8888 uses 4 bytes per pixel, so a 600×900 poster needs about 2.16 MB. The caller
        // recycles it after use.
        val resultBitmap = Bitmap.createBitmap(
            contentLayout.measuredWidth,
            contentLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultBitmap)
        // Clears to transparent first; the gradient background drawn by the layout then covers the
        // padded area.
        canvas.drawColor(Color.TRANSPARENT)
        contentLayout.draw(canvas)

        return resultBitmap
    }

    /**
     * Writes the bitmap through MediaStore and returns the new item's uri as a string, or null
     * when inserting, writing or publishing fails.
     */
    fun saveBitmapToPublicGallery(
        context: Context,
        bitmap: Bitmap,
        displayName: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): String? {
        val contentResolver = context.contentResolver

        // 1. 设置 ContentValues
        val values = ContentValues().apply {
            // Only PNG is named and typed as PNG; every other format, WEBP included, gets a .jpg
            // name and image/jpeg.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$displayName.${if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"}")
            put(MediaStore.MediaColumns.MIME_TYPE, if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg")

            // From API 29, the file goes under Pictures/SaaS_Share, and IS_PENDING = 1 keeps it
            // hidden from other apps until it is finished.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 (API 29) 及以上，指定保存路径并标记为待写入
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/SaaS_Share")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        // 2. 插入 ContentValues，获取 Uri
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return null

        // 3. 将 Bitmap 写入 Output Stream
        try {
            // If openOutputStream returns null the write is skipped without error, and the uri is
            // still returned below.
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                // 压缩质量设置为 95%
                bitmap.compress(format, 95, outputStream)
            }
        } catch (e: Exception) {
            // Deletes the inserted row so a failed write leaves no empty gallery entry.
            e.printStackTrace()
            // 写入失败，删除占位符
            contentResolver.delete(uri, null, null)
            return null
        }

        // 4. 更新 ContentValues，通知系统文件已写入完成
        try {
            // Clearing IS_PENDING publishes the file. Below API 29 the row was inserted without
            // the pending flag, so no update is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            contentResolver.delete(uri, null, null)
            return null
        }

        return uri.toString()
    }


    /**
     * Reloads the order by number from OrderRepository instead of reusing the intent data, then
     * stores the QR link in preQCode so the receipt can print it. If no order is found, nothing is
     * printed and nothing is shown.
     */
    private fun printOrder(orderNo: String, url: String) {
        scopeNetLife {
            // 查询订单详情
            val entity = OrderRepository().queryOrderDetail(orderNo)
            if (entity != null) {
                entity.preQCode = url
                receiptPrintByOrderEntity(entity)
            }
        }
    }

}
