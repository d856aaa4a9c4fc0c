/*
 * Chooses the ViewModelProvider.Factory for the member-pay view model.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class MemberPayViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The owner's default factory wins when the owner implements
     * HasDefaultViewModelProviderFactory; for any other owner, the fragment's own default factory
     * is used. Reading ownerDelegate.value resolves the lazy owner at this point.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
