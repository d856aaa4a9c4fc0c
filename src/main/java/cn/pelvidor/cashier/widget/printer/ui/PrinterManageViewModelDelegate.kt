/*
 * Supplies a Mavericks property delegate that lazily obtains a view model whose state is
 * PrinterAddState, through the library's view model delegate factory. The key comes from the name
 * of nameClass rather than from the property or the host fragment, so hosts that pass the same
 * nameClass use the same key. existingViewModel and viewModelProvider are passed through
 * unchanged, and the provider decides how the instance is built.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Provides a lazy view model of [viewModelClass], keyed by the name of [nameClass].
 */
class PrinterManageViewModelDelegate<T, VM : MavericksViewModel<PrinterAddState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, PrinterAddState>) -> VM,
    private val nameClass:KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * Kotlin calls provideDelegate once for each delegated property; the returned Lazy postpones
     * creating the view model until the property is first read.
     */
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        return with(Mavericks.viewModelDelegateFactory) {
            createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { nameClass.java.name },
                PrinterAddState::class,
                existingViewModel,
                viewModelProvider
            )
        }
    }
}
