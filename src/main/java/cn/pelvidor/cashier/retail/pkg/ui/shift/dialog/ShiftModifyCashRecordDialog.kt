/*
 * Shows a bottom-anchored dialog, 400dp tall, that lists the changes made to a cash amount. The
 * caller passes the change history as one string through newInstance, which stores it in the
 * fragment arguments; the args() delegate reads it back. initView converts that string into
 * UpdateBoxCash models and binds each one to a row in the RecyclerView. loadData does nothing, so
 * the string passed in is the only data source.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.dialog

import android.os.Bundle
import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.DialogShiftModifyExpectedCashRecordBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShiftModifyExpectedCashRecordBinding
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.UpdateBoxCash
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.toCashModifyRecordList
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class ShiftModifyCashRecordDialog : BaseBindingDialogFragment<DialogShiftModifyExpectedCashRecordBinding>() {

    companion object {
        /**
         * The history goes into the arguments Bundle rather than a field, so it is still there
         * when the system recreates the fragment.
         */
        fun newInstance(cashModifyRecord: String): ShiftModifyCashRecordDialog {
            return ShiftModifyCashRecordDialog().apply {
                arguments = Bundle().apply {
                    addArgs(cashModifyRecord)
                }
                logD("[ShiftModifyCashRecord] 拉起修改实缴金额记录弹窗")
            }
        }
    }

    private val cashModifyRecord: String by args()

    override fun height(): Int {
        return 400.dimenDp
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Left empty because every record needed comes from the arguments.
     */
    override fun loadData() {

    }

    override fun initView() {
        // The string is converted again on every initView call; the log below reports how many
        // records it produced.
        val modifyRecordList = cashModifyRecord.toCashModifyRecordList()

        logI("[ShiftModifyCashRecord] 渲染修改记录列表, 共 ${modifyRecordList.size} 条")

        binding.ivClose.alphaWhenPress()
        binding.ivClose.setOnClickListener {
            logI("[ShiftModifyCashRecord] 关闭修改记录弹框")
            // Closes without throwing if the host state has already been saved.
            dismissAllowingStateLoss()
        }

        // A single row type with an 8dp divider; models are assigned after setup so the adapter
        // exists first.
        binding.rvModifyRecord.linear().divider { setDivider(8.dimenDp) }.setup {
            addType<UpdateBoxCash>(layout = R.layout.item_shift_modify_expected_cash_record)
            onBind {
                val item = getModel<UpdateBoxCash>()
                val itemBinding = getBinding<ItemShiftModifyExpectedCashRecordBinding>()
                val updateAmt = item.updateAmt.toBigDecimalWithScale().toString().ignoreZero()
                val originAmt = item.originAmt.toBigDecimalWithScale().toString().ignoreZero()
                // The #-marked amounts get the bold styling and the surrounding text gets the
                // default color.
                itemBinding.tvModifyAmountValue.text = "#¥$originAmt# 修改为 #¥$updateAmt#"
                        .buildSpanned(
                            defaultColor = cn.pelvidor.lib.uikit.R.color.uikit_333333,
                            specialBold = true,
                        )
                itemBinding.tvModifyOperatorValue.text = item.updateUser
                itemBinding.tvModifyTimeValue.text = item.updateTime
                itemBinding.tvModifyReasonValue.text = item.updateReason
            }
        }.models = modifyRecordList


    }
}
