/*
 * Supplies a lazily created Mavericks view model for a fragment property, with state fixed to
 * SearchBluetoothPrinterState. When the property is delegated, provideDelegate passes the
 * fragment, the property, the view model class and the state class to Mavericks' view model
 * delegate factory. The existingViewModel flag goes through unchanged. The key is the java name of
 * viewModelClassInlined, and the given provider function builds the instance when it is first
 * read.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class SearchViewModelDelegate<T, VM : MavericksViewModel<SearchBluetoothPrinterState>>
    (private val viewModelClass: KClass<VM>,
     private val existingViewModel: Boolean,
     private val viewModelProvider: (MavericksStateFactory<VM, SearchBluetoothPrinterState>) -> VM,
     private val viewModelClassInlined: KClass<VM>)
    : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {

    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> = Mavericks.viewModelDelegateFactory.createLazyViewModel(
        thisRef,
        property,
        viewModelClass,
        { viewModelClassInlined.java.name },
        SearchBluetoothPrinterState::class,
        existingViewModel,
        viewModelProvider
    )
}
