/*
 * Builds or fetches a fragment-scoped Mavericks view model whose state is SearchPrinterState, in
 * the function shape a Mavericks delegate expects as its provider. Unlike ActivityViewModelFactory
 * it passes a FragmentViewModelContext, so the instance lives with the given fragment, and the key
 * comes from keyClass rather than the view model class.
 */
@file:OptIn(InternalMavericksApi::class)

package cn.pelvidor.cashier.widget.printer.ui

import com.airbnb.mvrx.InternalMavericksApi
import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterState

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

import kotlin.reflect.KClass

/**
 * viewModel 生成逻辑
 */
class FragmentViewModelFactory<VM : MavericksViewModel<SearchPrinterState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val keyClass: KClass<*>,
) : (MavericksStateFactory<VM, SearchPrinterState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, SearchPrinterState>): VM {
        // The key is keyClass's Java name, so two calls with the same keyClass and fragment get
        // one shared instance.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = SearchPrinterState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment,
            ),
            key = keyClass.java.name,
            initialStateFactory = stateFactory
        )
    }
}
