@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package cn.pelvidor.cashier.retail.pkg.ui.shift

import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

import kotlin.reflect.KClass

/**
 * 工厂方法：给内联委托提供 ViewModel 创建函数
 */
@PublishedApi
internal fun <VM : MavericksViewModel<ShiftMainState>> createShiftMainViewModelFactory(
    viewModelClass: KClass<VM>,
    fragment: Fragment,
    viewModelClassInlined: KClass<*>
): (MavericksStateFactory<VM, ShiftMainState>) -> VM = { stateFactory ->
    MavericksViewModelProvider.get(
        viewModelClass = viewModelClass.java,
        stateClass = ShiftMainState::class.java,
        viewModelContext = FragmentViewModelContext(
            activity = fragment.requireActivity(),
            args = fragment._fragmentArgsProvider(),
            fragment = fragment,
        ),
        key = viewModelClassInlined.java.name,
        initialStateFactory = stateFactory,
    )
}
