/*
 * Base for binding fragments that act as Mavericks views; invalidate is left empty so subclasses
 * override it only when they render state.
 */
package cn.pelvidor.lib.base.mvi

import androidx.viewbinding.ViewBinding

import cn.pelvidor.lib.base.BaseBindingFragment

import com.airbnb.mvrx.MavericksView

abstract class BaseMviFragment<VB : ViewBinding> : BaseBindingFragment<VB>(), MavericksView {

  override fun invalidate() {}
}
