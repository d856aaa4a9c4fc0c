/*
 * Dialog fragment base that supplies BaseDialogFragment's createView from the binding delegate, so
 * subclasses get a typed binding and implement only initView and loadData.
 */
package cn.pelvidor.lib.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

/**
 * Base dialog fragment with view binding
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : BaseDialogFragment(),
    FragmentBinding<VB> by FragmentBindingDelegate() {
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return createViewWithBinding(inflater, container)
    }

}
