/*
 * Gets or creates a Mavericks view model with PrinterAddState, scoped to the fragment itself. When
 * invoked, it builds a FragmentViewModelContext from the activity, the fragment's arguments and
 * the fragment. It then calls MavericksViewModelProvider.get, keyed by keyClass's name and using
 * stateFactory for the first state.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class FragmentViewModelCreator<VM : MavericksViewModel<PrinterAddState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val keyClass: KClass<*>
) :
    (MavericksStateFactory<VM, PrinterAddState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, PrinterAddState>): VM {
        // Unlike the activity creator, the key is fixed by keyClass, so repeated calls for one
        // fragment look up the same entry. requireActivity throws if the fragment is not attached.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            PrinterAddState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            keyClass.java.name,
            initialStateFactory = stateFactory
        )
    }
}
