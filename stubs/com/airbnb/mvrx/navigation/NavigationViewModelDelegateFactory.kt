// Stand-in for mavericks-navigation (com.airbnb.mvrx.navigation), which no registry serves: view models scoped to a navigation graph's back stack entry.
@file:OptIn(InternalMavericksApi::class)

package com.airbnb.mvrx.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.RealMavericksStateFactory
import com.airbnb.mvrx.ViewModelDelegateFactory
import com.airbnb.mvrx._internal
import com.airbnb.mvrx.lifecycleAwareLazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

interface NavigationViewModelDelegateFactory {
    fun <S : MavericksState, T : Fragment, VM : MavericksViewModel<S>> createLazyNavigationViewModel(
        stateOwner: T,
        property: KProperty<*>,
        viewModelClass: KClass<VM>,
        keyFactory: () -> String,
        stateClass: KClass<S>,
        @IdRes navigationId: Int,
        viewModelProvider: (MavericksStateFactory<VM, S>, NavBackStackEntry) -> VM
    ): Lazy<VM>
}

/** Builds the view model on first access from the graph's back stack entry; a MavericksView owner is invalidated on state changes. */
class DefaultNavigationViewModelDelegateFactory(
    base: ViewModelDelegateFactory = DefaultViewModelDelegateFactory()
) : NavigationViewModelDelegateFactory, ViewModelDelegateFactory by base {
    override fun <S : MavericksState, T : Fragment, VM : MavericksViewModel<S>> createLazyNavigationViewModel(
        stateOwner: T,
        property: KProperty<*>,
        viewModelClass: KClass<VM>,
        keyFactory: () -> String,
        stateClass: KClass<S>,
        navigationId: Int,
        viewModelProvider: (MavericksStateFactory<VM, S>, NavBackStackEntry) -> VM
    ): Lazy<VM> = lifecycleAwareLazy(stateOwner) {
        val entry = NavHostFragment.findNavController(stateOwner).getBackStackEntry(navigationId)
        viewModelProvider(RealMavericksStateFactory(), entry).apply {
            if (stateOwner is MavericksView) _internal(stateOwner.subscriptionLifecycleOwner) { stateOwner.postInvalidate() }
        }
    }
}

inline fun <T, reified VM : MavericksViewModel<S>, reified S : MavericksState> T.navGraphViewModel(
    @IdRes navGraphId: Int,
    noinline keyFactory: () -> String = { VM::class.java.name }
): MavericksDelegateProvider<T, VM> where T : Fragment, T : MavericksView =
    object : MavericksDelegateProvider<T, VM>() {
        override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
            val factory = Mavericks.viewModelDelegateFactory
            check(factory is NavigationViewModelDelegateFactory) {
                "Mavericks.viewModelDelegateFactory must be a NavigationViewModelDelegateFactory, e.g. DefaultNavigationViewModelDelegateFactory()"
            }
            return factory.createLazyNavigationViewModel(
                thisRef, property, VM::class, keyFactory, S::class, navGraphId,
                NavGraphViewModelProvider(VM::class, thisRef, keyFactory)
            )
        }
    }
