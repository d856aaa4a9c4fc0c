// Stand-in for ViewBindingKTX's fragment binding delegate (com.dylanc.viewbinding.base): inflates the fragment's binding for onCreateView.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private lateinit var _binding: VB
    override val binding: VB get() = _binding

    /**
     * Unlike ViewBindingKTX, the binding is not released when the fragment's view is destroyed.
     */
    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return _binding.root
    }
}
