/*
 * Gets or creates a Mavericks view model with PrinterAddActivityState, scoped to the activity that
 * hosts the given fragment. When invoked with a state factory, it builds an
 * ActivityViewModelContext from the activity and the fragment's arguments, then asks
 * MavericksViewModelProvider for the instance stored under the key from keyFactory, using
 * stateFactory for the first state.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddActivityState
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ActivityViewModelCreator<VM : MavericksViewModel<PrinterAddActivityState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val keyFactory: () -> String
) : (MavericksStateFactory<VM, PrinterAddActivityState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, PrinterAddActivityState>): VM {
        // keyFactory runs on every invocation, so fragments whose factories return the same string
        // share one view model in the activity; requireActivity throws if the fragment is
        // detached.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            PrinterAddActivityState::class.java,
            ActivityViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
            ),
            keyFactory(),
            initialStateFactory = stateFactory
        )
    }
}
