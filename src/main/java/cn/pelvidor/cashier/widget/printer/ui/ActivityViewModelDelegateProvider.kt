/*
 * Supplies a Kotlin property delegate that lazily obtains a Mavericks view model whose state type
 * is fixed to PrinterAddActivityState. provideDelegate runs when the fragment's delegated property
 * is set up and hands everything to the Mavericks delegate factory, which later invokes
 * viewModelProvider with a state factory to produce the instance.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddActivityState

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * viewModel 委托提供者
 */
class ActivityViewModelDelegateProvider<T, VM : MavericksViewModel<PrinterAddActivityState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, PrinterAddActivityState>) -> VM,
    private val keyFactory: () -> String,
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key lambda is wrapped so keyFactory is called whenever the library asks for the key,
        // not once here.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            fragment = thisRef,
            viewModelProperty = property,
            viewModelClass = viewModelClass,
            keyFactory = { keyFactory() },
            stateClass = PrinterAddActivityState::class,
            existingViewModel = existingViewModel,
            viewModelProvider = viewModelProvider,
        )
    }
}
