/*
 * Creates or fetches a CashState Mavericks ViewModel for a navigation graph's back stack entry, in
 * the function shape NavGraphViewModelDelegateProvider takes as viewModelProvider.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class NavGraphViewModelFactory<VM : MavericksViewModel<CashState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<*>,
) : (MavericksStateFactory<VM, CashState>, NavBackStackEntry) -> VM {
    override fun invoke(
        stateFactory: MavericksStateFactory<VM, CashState>,
        backStackEntry: NavBackStackEntry,
    ): VM {
        // The back stack entry is both the ViewModelStore owner and the saved-state source, so the
        // instance follows that graph entry rather than the fragment, while activity and arguments
        // still come from the fragment. requireActivity throws if the fragment is detached, and
        // the key is viewModelClassInlined's Java name, not viewModelClass's.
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
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }
}
