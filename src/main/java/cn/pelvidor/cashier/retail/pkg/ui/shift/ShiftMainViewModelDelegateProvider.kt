/*
 * Lets a Fragment that is also a MavericksView declare a view model property backed by
 * ShiftMainState. The provider stores the view model class, the existingViewModel flag, a creation
 * function and a class used for naming. When the property is delegated, it passes all of these to
 * Mavericks' delegate factory, which returns a Lazy holding the view model.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)
package cn.pelvidor.cashier.retail.pkg.ui.shift

import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel

import kotlin.Lazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * 内联委托代理 Provider：负责将 viewModelClass 传入 createLazyViewModel
 */
@PublishedApi
internal class ShiftMainViewModelDelegateProvider<T, VM : MavericksViewModel<ShiftMainState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, ShiftMainState>) -> VM,
    private val viewModelClassInlined: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * Kotlin calls this when the delegated property is created, binding the returned Lazy to that
     * fragment and property.
     */
    override operator fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key lambda yields viewModelClassInlined's JVM name, the same key
        // createShiftMainViewModelFactory uses, so both look up view models under one key.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            /* 获取目标名称 */
            { viewModelClassInlined.java.name },
            ShiftMainState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
