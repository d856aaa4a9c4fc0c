/*
 * Returns the view model class's Java name as the key, e.g. "a.b.Outer$Inner" for a nested class.
 */
package cn.pelvidor.cashier.widget.printer.ui

import kotlin.reflect.KClass

/**
 * viewModel key
 */
class ActivityViewModelKeyName(
    private val viewModelClass: KClass<*>,
) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
