/*
 * Shows shift records as one flat list in which date header rows and shift rows are both
 * ShiftRecord items, told apart by whether shiftNo is empty. The init block registers one listener
 * per view type. Each listener inflates its own binding into a holder and fills it in onBind, and
 * the type function chooses the listener for each position. Taps on a shift row's top area are
 * forwarded to onRecordClick.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShiftRecordHeaderBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShiftRecordSubBinding
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRecord
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import com.chad.library.adapter4.BaseMultiItemAdapter

class ShiftRecordMultiAdapter : BaseMultiItemAdapter<ShiftRecord>() {
    /**
     * Set by the owner and called with the tapped record and its current adapter position. Nothing
     * happens while it is null.
     */
    var onRecordClick: ((ShiftRecord?, Int) -> Unit)? = null

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_RECORD = 1
    }

    init {
        addItemType(TYPE_HEADER, object : OnMultiItemAdapterListener<ShiftRecord, XHeaderHolder> {

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): XHeaderHolder {
                return XHeaderHolder(ItemShiftRecordHeaderBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(
                holder: XHeaderHolder,
                position: Int,
                item: ShiftRecord?
            ) {
                // A header row carries its date in endTime, so that is the only field read.
                holder.binding.tvDateTitle.text = item?.endTime
            }
        })
        addItemType(TYPE_RECORD, object : OnMultiItemAdapterListener<ShiftRecord, XSubHolder> {

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): XSubHolder {
                return XSubHolder(ItemShiftRecordSubBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(
                holder: XSubHolder,
                position: Int,
                item: ShiftRecord?
            ) {
                holder.binding.apply {
                    tvCashierName.text = item?.cashierName
                    // The role tag is hidden when the role name is null or empty, so no blank
                    // label remains.
                    tvRole.showOrGone(!item?.cashierRoleName.isNullOrEmpty())
                    tvRole.text = item?.cashierRoleName
                    tvTimeRange.text = "${item?.startTime} 至 ${item?.endTime}"
                    tvActualAmount.text = item?.paidAmount.toBigDecimalWithScale().toPlainString().ignoreZero()
                    tvPaidAmount.text = item?.paidAmount.toBigDecimalWithScale().toPlainString().ignoreZero()
                    tvRefundAmount.text = item?.rechargeAmount.toBigDecimalWithScale().toPlainString().ignoreZero()
                    llTopInfo.setOnClickListener {
                        // The position is read when the click happens, not captured at bind time,
                        // so it stays correct after rows move or are removed.
                        onRecordClick?.invoke(item, holder.bindingAdapterPosition)
                    }
                }
            }
        })
        // 指定数据类型返回函数
        onItemViewType { position, list -> if (list[position].shiftNo.isEmpty()) TYPE_HEADER else TYPE_RECORD }
    }

    class XHeaderHolder(val binding: ItemShiftRecordHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class XSubHolder(val binding: ItemShiftRecordSubBinding) : RecyclerView.ViewHolder(binding.root)
}
