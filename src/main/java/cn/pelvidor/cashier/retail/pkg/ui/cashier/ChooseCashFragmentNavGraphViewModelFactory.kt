/*
 * Creates or fetches the CashState view model through MavericksViewModelProvider. The nav back
 * stack entry serves as the owner and supplies the saved-state registry. The activity, the
 * fragment arguments and the fragment itself come from the hosting fragment.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/** Builds the view model scoped to the nav graph back stack entry. */
@OptIn(InternalMavericksApi::class)
class ChooseCashFragmentNavGraphViewModelFactory<VM : MavericksViewModel<CashState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<*>
) : (MavericksStateFactory<VM, CashState>, NavBackStackEntry) -> VM {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
     */
    override fun invoke(
        stateFactory: MavericksStateFactory<VM, CashState>,
        backStackEntry: NavBackStackEntry
    ): VM {
        // The key is the name of inlinedViewModelClass, not viewModelClass. initialStateFactory
        // supplies the starting CashState when a new instance has to be built.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = CashState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment,
                owner = backStackEntry,
                savedStateRegistry = backStackEntry.savedStateRegistry,
            ),
            key = inlinedViewModelClass.java.name,
            initialStateFactory = stateFactory
        )
    }
}
