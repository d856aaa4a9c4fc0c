// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), which no registry serves: inflates the ViewBinding named by a class's generic argument.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, inflater: LayoutInflater): VB =
        call(genericOwner, arrayOf(LayoutInflater::class.java), inflater)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
        call(genericOwner, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!), inflater, parent, attachToParent)

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> call(owner: Any, types: Array<Class<*>>, vararg args: Any?): VB =
        bindingClass(owner).getMethod("inflate", *types).invoke(null, *args) as VB

    /** The first ViewBinding type argument found walking up from the owner's class. */
    private fun bindingClass(owner: Any): Class<*> {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            c = c.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
    }
}
