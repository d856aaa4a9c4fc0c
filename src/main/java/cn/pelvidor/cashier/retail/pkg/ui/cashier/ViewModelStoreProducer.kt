/*
 * Returns the ViewModelStore of the lazily resolved owner; the owner is resolved on the first
 * call, not at construction.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
