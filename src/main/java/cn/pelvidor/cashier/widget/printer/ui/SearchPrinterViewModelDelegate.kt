/*
 * Lazily supplies a Fragment's view model through Mavericks, with the state type fixed to
 * SearchPrinterState. When the delegated property is bound, provideDelegate passes the fragment,
 * the property, the class, a key lambda, the existing flag and the provider to Mavericks' delegate
 * factory.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterState

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel

import kotlin.Lazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * T must be both a Fragment and a MavericksView. viewModelClass and viewModelClassInlined are
 * separate arguments: only the inlined one feeds the key.
 */
internal class SearchPrinterViewModelDelegate<T, VM : MavericksViewModel<SearchPrinterState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, SearchPrinterState>) -> VM,
    private val viewModelClassInlined: KClass<VM>
): MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * Runs when the property is bound, and returns a Lazy instead of the view model itself.
     */
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            // The view model key is derived from the view model class name
            { viewModelClassInlined.java.name },
            SearchPrinterState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
