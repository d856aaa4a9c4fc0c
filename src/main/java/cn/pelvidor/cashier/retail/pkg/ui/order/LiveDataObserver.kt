/*
 * Adapts a plain function into a LiveData observer that hands each changed value straight to that
 * function.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import androidx.lifecycle.Observer

class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is LiveDataObserver && function == other.function
    }

    /**
     * The hash comes from the wrapped function, matching the rule that equals uses.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
