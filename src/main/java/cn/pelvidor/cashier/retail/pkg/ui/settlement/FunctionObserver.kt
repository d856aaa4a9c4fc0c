/*
 * Wraps a plain function as a LiveData Observer and passes each emitted value to it unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.lifecycle.Observer

private class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

}
