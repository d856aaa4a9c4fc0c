/*
 * Builds a provider lambda that takes an initial-state factory and gets or creates the member
 * recharge view model through Mavericks. The view model context is tied to the fragment, its
 * activity and its arguments, and the key is a class name.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package cn.pelvidor.cashier.retail.pkg.ui.member

import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

import kotlin.reflect.KClass

/**
 * The key is the full JVM name of viewModelKeyClass, the same value viewModelKeyName gives, so
 * this creator and the delegate agree when they get the same key class. requireActivity throws if
 * the fragment is not attached when the lambda runs.
 */
internal fun memberRechargeViewModelCreator(
    fragment: Fragment,
    viewModelClass: KClass<out MavericksViewModel<MemberRechargeState>>,
    viewModelKeyClass: KClass<out Fragment>
) =
    { stateFactory: MavericksStateFactory<MavericksViewModel<MemberRechargeState>, MemberRechargeState> ->
        MavericksViewModelProvider.get(
            viewModelClass.java,
            MemberRechargeState::class.java,
            FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            key = viewModelKeyClass.java.name,
            initialStateFactory = stateFactory
        )
    }
