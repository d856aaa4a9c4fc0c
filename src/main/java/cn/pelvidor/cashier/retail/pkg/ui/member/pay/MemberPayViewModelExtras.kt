/*
 * Supplies CreationExtras for the member-pay view model.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class MemberPayViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * It tries three sources in turn: the producer, then the owner's default extras if the owner
     * implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty. Reading
     * ownerDelegate.value forces the lazy owner.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
