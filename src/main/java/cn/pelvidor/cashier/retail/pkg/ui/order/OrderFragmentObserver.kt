/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * two wrappers around one lambda compare equal.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class OrderFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    @Suppress("USELESS_CAST")
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, whatever its
        // concrete class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return (this as FunctionAdapter).getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
