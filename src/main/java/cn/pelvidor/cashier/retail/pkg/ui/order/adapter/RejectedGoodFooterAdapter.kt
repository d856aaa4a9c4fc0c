/*
 * Binds the single footer of the return form: the negated refund total, either a hint or a payment
 * list, and the per-method split drawn by RejectedPayTypeAdapter. totalPrice must be set before
 * any bind, since both paths read it for the label and for mAdapter.setData. A bind whose first
 * payload is "update" refreshes only the amount and the split. A full bind also redraws the
 * background, picks hint or list, wires payRv to mAdapter and attaches the drag helper.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.databinding.RejectedGoodsFooterBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProdPayFLow
import cn.pelvidor.lib.common.extension.BaseBindingSingleItemAdapter
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

/**
 * 退货表单底部
 */
class RejectedGoodFooterAdapter :
    BaseBindingSingleItemAdapter<List<ProdPayFLow>, RejectedGoodsFooterBinding>() {

    /**
     * Holds the unsigned amount; convert prepends the minus sign before formatting.
     */
    var totalPrice: String? = null


    //退货金额分布
    val mAdapter = RejectedPayTypeAdapter()

    //拖拽
    private val mTouchHelper = ItemTouchHelper(DragCallback(mAdapter))

    override fun convert(
        binding: RejectedGoodsFooterBinding,
        item: List<ProdPayFLow>,
        payloads: List<Any>?
    ) {

        //增量更新
        if (payloads?.get(0) == "update") {
            binding.tvPrice.text = "-$totalPrice".toNormalPrice() // 金额前面有一个减号
            mAdapter.setData(item, totalPrice.toSafeBigDecimal())
            return
        }

        //背景
        binding.llTop.background = createRoundedDrawableWithCorners(
            ColorUtils.getColor(R.color.uikit_ffffff),
            bottomRight = 12.getDimenDp().toFloat(),
            bottomLeft = 12.getDimenDp().toFloat()
        )

        //退货金额
        binding.tvPrice.text = "-$totalPrice".toNormalPrice() // 金额前面有一个减号

        //提示
        binding.showTip.text = "退款将根据您的支付方式原路返回"
        // Zero or one payment flow shows only the hint; two or more show the list instead.
        if (item.size <= 1) {
            binding.llPays.gone()
            binding.showTip.show()
        } else {
            binding.showTip.gone()
            binding.llPays.show()
        }


        binding.payRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }


        mAdapter.setData(item, totalPrice.toSafeBigDecimal())
        // Every full bind attaches the same ItemTouchHelper to payRv. The update path above never
        // reaches this line.
        mTouchHelper.attachToRecyclerView(binding.payRv)

    }
}
