/*
 * Supplies a lazy fragment-scoped view model for a property declared with `by`. When Kotlin binds
 * the property, provideDelegate passes the fragment, the property, the view model class, the key
 * and PrinterAddState to Mavericks' delegate factory. That factory calls viewModelProvider, such
 * as a FragmentViewModelCreator, to get the instance on first access.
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

class FragmentViewModelDelegate<T, VM : MavericksViewModel<PrinterAddState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, PrinterAddState>) -> VM,
    private val keyClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key comes from KeyClassNameProvider, which is keyClass's qualified name;
        // existingViewModel tells the factory whether an instance must already exist.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            KeyClassNameProvider(keyClass),
            PrinterAddState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
