/*
 * Gets a ViewModelStore by reading the lazy owner; the first invoke initializes the Lazy, and
 * later calls reuse that owner's store.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
