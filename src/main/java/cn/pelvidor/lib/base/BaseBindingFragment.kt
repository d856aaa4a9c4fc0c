/*
 * Fragment base that inflates its view through the binding delegate in onCreateView and routes
 * BaseFragment's initView to a no-argument viewCreated hook, with loadData left empty.
 */
package cn.pelvidor.lib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

/**
 * Base Fragment with ViewBinding
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment(),
    FragmentBinding<VB> by FragmentBindingDelegate() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return createViewWithBinding(inflater, container)
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        viewCreated()
    }
    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while attached.
     */
    fun getMContext(): Context {
        return super.requireContext()
    }

    override fun loadData() {}

    /**
     * View is ready， do something
     */
    open fun viewCreated() {

    }

}
