/*
 * Returns the wrapped class's Java name on each call, with nested classes using '$'.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import kotlin.reflect.KClass

class ViewModelClassNameProvider(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
