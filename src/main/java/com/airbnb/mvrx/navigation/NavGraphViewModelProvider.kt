/*
 * Builds a Mavericks ViewModel that is stored in, and saves state through, a navigation back stack
 * entry, while the activity, arguments and fragment come from the given fragment. Each invocation
 * takes a state factory and entry and hands them to MavericksViewModelProvider.get, keyed by a
 * fresh keyFactory result.
 */
@file:OptIn(InternalMavericksApi::class)

package com.airbnb.mvrx.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * Provides a ViewModel that is scoped to a Navigation graph back stack entry.
 */
class NavGraphViewModelProvider<VM : MavericksViewModel<S>, S : MavericksState>(
  private val viewModelClass: KClass<VM>,
  private val thisNavGraphViewModel: Fragment,
  private val keyFactory: () -> String
) : (MavericksStateFactory<VM, S>, NavBackStackEntry) -> VM {

  /**
   * The state class is read from the first type argument of VM's direct superclass, so `class MyVm
   * : MavericksViewModel<MyState>` yields MyState; a non-generic direct superclass fails the
   * ParameterizedType cast.
   */
  override fun invoke(stateFactory: MavericksStateFactory<VM, S>, backStackEntry: NavBackStackEntry): VM {
    // The reflected Type is cast to Class<S> without a runtime check.
    @Suppress("UNCHECKED_CAST")
    return MavericksViewModelProvider.get(
      viewModelClass.java,
      (viewModelClass.java.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<S>,
      FragmentViewModelContext(
          activity = thisNavGraphViewModel.requireActivity(),
          args = thisNavGraphViewModel._fragmentArgsProvider(),
          fragment = thisNavGraphViewModel,
          owner = backStackEntry,
          savedStateRegistry = backStackEntry.savedStateRegistry
      ),
      keyFactory(),
      false,
      stateFactory
    )
  }
}
