/*
 * Starts a coroutine in the fragment's scopeLife scope and runs the post-shift step there.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import com.drake.net.utils.scopeLife

internal class DoShiftLauncher(
    private val fragment: ShiftMainFragment,
    private val onlyShift: Boolean,
    private val isPrintProduct: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.scopeLife {
            // Builds a new step object for each launch from the stored flags.
            DoShiftPrintScope(fragment, onlyShift, isPrintProduct).invoke(this)
        }
    }
}
