/*
 * Supplies a lazy activity-scoped view model for a fragment property declared with `by`. When
 * Kotlin binds the property, provideDelegate hands the fragment, the property, the view model
 * class, the key and the state class to Mavericks' delegate factory. That factory calls
 * viewModelProvider, such as an ActivityViewModelCreator, to get the instance on first access.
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

class ActivityViewModelDelegate<T, VM : MavericksViewModel<PrinterAddActivityState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, PrinterAddActivityState>) -> VM,
    private val keyFactory: () -> String,
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key is wrapped in a KeyProvider, so keyFactory is not run until the factory asks for
        // the key. existingViewModel is passed through unchanged, and the factory uses it to
        // decide whether an instance must already exist.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            KeyProvider(keyFactory),
            PrinterAddActivityState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
