/*
 * Gives a fragment that is also a MavericksView a lazily created member recharge view model as a
 * property delegate. When the property is declared, provideDelegate passes several values to
 * Mavericks' delegate factory: the view model class, a key built from viewModelKeyClass, the state
 * class, the existingViewModel flag and the provider lambda, for example one from
 * memberRechargeViewModelCreator.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package cn.pelvidor.cashier.retail.pkg.ui.member

import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class MemberRechargeViewModelDelegate<T>(
    private val viewModelClass: KClass<MavericksViewModel<MemberRechargeState>>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<MavericksViewModel<MemberRechargeState>, MemberRechargeState>) -> MavericksViewModel<MemberRechargeState>,
    private val viewModelKeyClass: KClass<out Fragment>
) : MavericksDelegateProvider<T, MavericksViewModel<MemberRechargeState>>() where T : Fragment, T : com.airbnb.mvrx.MavericksView {
    /**
     * Runs once for each delegated property. The key lambda is passed without being called, so the
     * name is worked out only when the factory calls it.
     */
    override fun provideDelegate(thisRef: T, property: KProperty<*>) =
        Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { viewModelKeyName(viewModelKeyClass) },
            MemberRechargeState::class,
            existingViewModel,
            viewModelProvider
        )
}
