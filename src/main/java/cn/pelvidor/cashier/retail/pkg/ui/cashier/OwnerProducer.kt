/*
 * Delegates to the wrapped owner function on every call; nothing is cached.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
