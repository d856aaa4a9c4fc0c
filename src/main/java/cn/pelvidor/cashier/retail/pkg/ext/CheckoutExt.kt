/*
 * Guards a checkout action: if the order was adjusted, a NoticeDialog asks the user to withdraw
 * the change first; otherwise the action runs at once.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import androidx.fragment.app.FragmentManager
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.string

fun checkOrderAdjusted(
    fm: FragmentManager?,
    hasAdjusted: Boolean,
    cancelAdjustment: () -> Unit,
    action: () -> Unit,
    onNegative: (() -> Unit)? = null,
) {
    // Without a FragmentManager no dialog can be shown, so neither callback runs.
    if (fm == null) return

    if (hasAdjusted) {
        NoticeDialog(
            fm.string(R.string.common_whether_withdraw_changing),
            fm.string(R.string.common_changed_cart_will_withdraw_it),
            fm.string(R.string.common_sure_to_withdraw_it) to {
                // cancelAdjustment always runs before action on confirmation.
                cancelAdjustment()
                action()
                dismiss()
            },
            fm.string(R.string.common_cancel) to {
                // Choosing cancel skips both cancelAdjustment and action.
                onNegative?.invoke()
                dismiss()
            },
        ).show(fm)
    } else {
        action()
    }
}
