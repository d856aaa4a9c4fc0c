/*
 * Returns keyClass's qualified JVM name, the view model key for FragmentViewModelDelegate.
 */
package cn.pelvidor.cashier.widget.printer.ui

import kotlin.reflect.KClass

class KeyClassNameProvider(private val keyClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return keyClass.java.name
    }
}
