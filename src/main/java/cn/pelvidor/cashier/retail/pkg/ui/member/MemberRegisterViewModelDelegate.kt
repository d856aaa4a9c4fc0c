/*
 * Supplies the lazy MemberRegisterViewModel for a fragment property declared with by. When Kotlin
 * binds the delegate, it asks the Mavericks delegate factory for a Lazy that builds the view model
 * on first access. The factory receives the key taken from inlinedViewModelClass, the
 * existing-view-model flag and the provider function, a type that FragmentViewModelProvider
 * matches.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package cn.pelvidor.cashier.retail.pkg.ui.member

import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRegisterState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberRegisterViewModel
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class MemberRegisterViewModelDelegate<T>(
    private val viewModelClass: KClass<MemberRegisterViewModel>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (stateFactory: MavericksStateFactory<MemberRegisterViewModel, MemberRegisterState>) -> MemberRegisterViewModel,
    private val inlinedViewModelClass: KClass<*>
) : MavericksDelegateProvider<T, MemberRegisterViewModel>() where T : Fragment, T : com.airbnb.mvrx.MavericksView {

    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<MemberRegisterViewModel> {
        // The key is passed as a lambda, so the class name is read only when the factory asks for
        // it. The host must be both a Fragment and a MavericksView.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { inlinedViewModelClass.java.name },
            MemberRegisterState::class,
            existingViewModel,
            viewModelProvider
        )
    }

}
