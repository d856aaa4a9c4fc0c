/*
 * Wraps a ViewModelStoreOwner producer lambda in a named function class; each invoke calls the
 * wrapped lambda again and caches nothing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducerInvoker(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
