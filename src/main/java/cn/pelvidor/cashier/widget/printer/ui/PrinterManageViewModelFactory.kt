/*
 * Creates the view model for the delegate's provider function by asking MavericksViewModelProvider
 * for an instance of viewModelClass with PrinterAddState. The instance is scoped to the given
 * fragment, its activity and its arguments. The key is nameClass's name, the same form of key that
 * PrinterManageViewModelDelegate uses. forExistingViewModel is false, so no stored instance is
 * required, and initial state comes from stateFactory.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * Creates the view model in the fragment's context, keyed by the name of [nameClass].
 */
class PrinterManageViewModelFactory<VM : MavericksViewModel<PrinterAddState>>(
    private val viewModelClass: KClass<out VM>,
    private val fragment: Fragment,
    private val nameClass:KClass<*>
) : Function1<MavericksStateFactory<VM, PrinterAddState>, VM> {
    /**
     * requireActivity throws when the fragment is not attached, so this must run only after
     * attachment.
     */
    override fun invoke(
        stateFactory: MavericksStateFactory<VM, PrinterAddState>
    ) = MavericksViewModelProvider.get(
        viewModelClass = viewModelClass.java,
        stateClass = PrinterAddState::class.java,
        viewModelContext = FragmentViewModelContext(
            activity = fragment.requireActivity(),
            args = fragment._fragmentArgsProvider(),
            fragment = fragment
        ),
        key = nameClass.java.name,
        forExistingViewModel = false,
        initialStateFactory = stateFactory
    )
}
