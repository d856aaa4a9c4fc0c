/*
 * Builds the Mavericks view model for the member registration screen on demand. Given a state
 * factory, it finds or creates a MemberRegisterViewModel scoped to the host fragment, handing over
 * the fragment's activity and arguments so the initial MemberRegisterState can be built. The
 * opt-in is required because the provider and the fragment-args helper it calls are internal
 * Mavericks APIs.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package cn.pelvidor.cashier.retail.pkg.ui.member

import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRegisterState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberRegisterViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class FragmentViewModelProvider(
    private val viewModelClass: KClass<MemberRegisterViewModel>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<*>
) : (MavericksStateFactory<MemberRegisterViewModel, MemberRegisterState>) -> MemberRegisterViewModel {

    override fun invoke(
        stateFactory: MavericksStateFactory<MemberRegisterViewModel, MemberRegisterState>
    ): MemberRegisterViewModel {
        // Instances are keyed by the name of inlinedViewModelClass, not viewModelClass. The false
        // flag means a missing instance is created instead of being required to exist.
        // requireActivity throws if the fragment is not attached, so invoke must run after attach.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            MemberRegisterState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            inlinedViewModelClass.java.name,
            false,
            stateFactory
        )
    }

}
