/*
 * Asks for confirmation before unbinding the printer in a row, using a NoticeDialog with a confirm
 * and a cancel choice. The confirm handler is the value returned by unbindDevice, built from the
 * row's PrintDeviceItem, the fragment and the holder. The dialog is shown through the fragment's
 * child fragment manager.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceItem
import cn.pelvidor.lib.common.R as CommonR
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.uikit.R as UikitR
import com.drake.brv.BindingAdapter

class PrinterManageUnbindClick(private val fragment: PrinterManageFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // unbindDevice is called here while the dialog is being built, before the user chooses, so
        // the row's model is read at that moment.
        val dialog =
            NoticeDialog(
                holder.string(CommonR.string.common_sure_to_unbind_q),
                holder.string(CommonR.string.common_unbind_tip),
                Pair(
                    holder.string(CommonR.string.common_sure_to_unbind),
                    unbindDevice(holder.getModel<PrintDeviceItem>(), fragment, holder)
                ),
                Pair(holder.string(CommonR.string.common_tempt_not_unbind)) {
                    // The cancel choice only dismisses the dialog and leaves the binding in place.
                    dismiss()
                },
                UikitR.color.uikit_f33b04
            )
        dialog.show(fragment.childFragmentManager)
    }
}
