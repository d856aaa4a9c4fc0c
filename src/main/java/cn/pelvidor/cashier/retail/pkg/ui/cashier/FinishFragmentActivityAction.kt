/*
 * Wraps the fragment's finishActivity extension in a no-argument function object, so it can be
 * passed wherever a plain callback is expected.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.common.extension.finishActivity

internal class FinishFragmentActivityAction(private val fragment: TouchCashFragment): () -> Unit {
    override fun invoke() {
        fragment.finishActivity()
    }
}
