/*
 * Wraps a function as a LiveData Observer whose result is discarded; equality and hash follow the
 * wrapped function, so wrappers of one function match.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter<R, T>(
    private val function: (R) -> T,
) : Observer<R> {
    override fun equals(other: Any?) = other is ObserverFunctionAdapter<*, *> && function == other.function
    override fun hashCode() = function.hashCode()
    override fun onChanged(value: R) {
        function(value)
    }
}
