/*
 * Builds or fetches an activity-scoped Mavericks view model with PrinterAddActivityState state;
 * its function type matches the viewModelProvider of ActivityViewModelDelegateProvider. Each call
 * asks MavericksViewModelProvider for the instance stored under keyFactory() in the hosting
 * activity, so fragments of one activity using one key share a view model.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddActivityState

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

import kotlin.reflect.KClass

/**
 * viewModel 生成逻辑
 */
class ActivityViewModelFactory<VM : MavericksViewModel<PrinterAddActivityState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val keyFactory: () -> String,
) : (MavericksStateFactory<VM, PrinterAddActivityState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, PrinterAddActivityState>): VM {
        // requireActivity throws if the fragment is not attached, so this must only run while it
        // is.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = PrinterAddActivityState::class.java,
            viewModelContext = ActivityViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
            ),
            key = keyFactory(),
            initialStateFactory = stateFactory,
        )
    }
}
