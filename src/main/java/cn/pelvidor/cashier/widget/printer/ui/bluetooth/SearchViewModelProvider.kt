/*
 * Builds the search view model through MavericksViewModelProvider when the lazy delegate first
 * needs it. The view model context ties it to the fragment's activity, the fragment's arguments
 * and the fragment itself. The lookup key is the java name of viewModelClassInlined, the same way
 * the delegate forms its key. The incoming state factory supplies the initial
 * SearchBluetoothPrinterState.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class SearchViewModelProvider<VM : MavericksViewModel<SearchBluetoothPrinterState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<VM>)
    : ((MavericksStateFactory<VM, SearchBluetoothPrinterState>) -> VM) {
    override fun invoke(stateFactory: MavericksStateFactory<VM, SearchBluetoothPrinterState>) =
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = SearchBluetoothPrinterState::class.java,
            viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
}
