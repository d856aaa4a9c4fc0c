/*
 * Lazily supplies a Mavericks view model with CashState for a fragment, scoped to a navigation
 * graph's back stack entry. When a fragment property is delegated to this provider,
 * provideDelegate checks the global Mavericks delegate factory and passes it the view model class,
 * a key, the graph id and a provider function. ChooseCashFragmentNavGraphViewModelFactory in this
 * package matches that provider function's type.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.navigation.NavigationViewModelDelegateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * T must be both a Fragment and a MavericksView, so the delegate can only be used from fragments
 * that render Mavericks state.
 */
class ChooseCashFragmentNavGraphViewModelDelegate<T, VM : MavericksViewModel<CashState>>(
    private val viewModelClass: KClass<VM>,
    private val navGraphId: Int,
    private val viewModelProvider: (MavericksStateFactory<VM, CashState>, NavBackStackEntry) -> VM,
    private val inlinedViewModelClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {

    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        // Reads the global factory at the moment the delegate is created, so it has to be
        // configured before any fragment declares this property.
        val factory = Mavericks.viewModelDelegateFactory
        // Throws IllegalStateException when the factory is not navigation-aware, so a
        // misconfiguration fails as soon as the property is delegated, not on first access.
        check(factory is NavigationViewModelDelegateFactory) {
            "Navigation ViewModels require that Mavericks.viewModelDelegateFactory have an implementation of NavigationViewModelDelegateFactory.\n \n To setup the default factory configuration, you can use the default factory DefaultNavigationViewModelDelegateFactory.\n DefaultNavigationViewModelDelegateFactory also implements DefaultViewModelDelegateFactory by default.\n \n Mavericks.viewModelDelegateFactory = DefaultNavigationViewModelDelegateFactory()"
        }
        // The key comes from ChooseCashFragmentInlinedClassName, which yields the same class name
        // that ChooseCashFragmentNavGraphViewModelFactory passes as its key.
        return factory.createLazyNavigationViewModel(
            thisRef,
            property,
            viewModelClass,
            ChooseCashFragmentInlinedClassName(inlinedViewModelClass = inlinedViewModelClass),
            CashState::class,
            navGraphId,
            viewModelProvider
        )
    }
}
