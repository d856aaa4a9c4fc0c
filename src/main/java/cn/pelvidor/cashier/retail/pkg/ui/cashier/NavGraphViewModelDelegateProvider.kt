/*
 * Provides, through Kotlin's provideDelegate hook, a lazy delegate for a CashState Mavericks
 * ViewModel scoped to the navigation graph navGraphId. It requires the global
 * Mavericks.viewModelDelegateFactory to support navigation. It forwards the fragment, property,
 * ViewModel class, graph id and the viewModelProvider function to that factory, with the key name
 * taken from viewModelClassInlined through ViewModelClassNameProvider.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.navigation.NavigationViewModelDelegateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class NavGraphViewModelDelegateProvider<VM : MavericksViewModel<CashState>>(
    private val viewModelClass: KClass<VM>,
    private val navGraphId: Int,
    private val viewModelProvider: (MavericksStateFactory<VM, CashState>, NavBackStackEntry) -> VM,
    private val viewModelClassInlined: KClass<*>,
) : MavericksDelegateProvider<Fragment, VM>() {
    override fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<VM> {
        val viewModelDelegateFactory = Mavericks.viewModelDelegateFactory
        // This check fails when the delegated property is declared rather than on first read, if
        // the global factory lacks navigation support.
        if (viewModelDelegateFactory !is NavigationViewModelDelegateFactory) {
            throw IllegalStateException(
                "Navigation ViewModels require that Mavericks.viewModelDelegateFactory have an implementation of NavigationViewModelDelegateFactory.\n " +
                    "\n " +
                    "To setup the default factory configuration, you can use the default factory DefaultNavigationViewModelDelegateFactory.\n " +
                    "DefaultNavigationViewModelDelegateFactory also implements DefaultViewModelDelegateFactory by default.\n " +
                    "\n " +
                    "Mavericks.viewModelDelegateFactory = DefaultNavigationViewModelDelegateFactory()"
            )
        }
        // The returned Lazy defers creation; viewModelProvider later receives a state factory and
        // the graph's back stack entry.
        return viewModelDelegateFactory.createLazyNavigationViewModel(
            thisRef,
            property,
            viewModelClass,
            ViewModelClassNameProvider(viewModelClassInlined),
            CashState::class,
            navGraphId,
            viewModelProvider
        )
    }
}
