/*
 * Returns keyClass's Java name as a key, independent of any view model class.
 */
package cn.pelvidor.cashier.widget.printer.ui

import kotlin.reflect.KClass

/**
 * viewModel key
 */
class FragmentViewModelKeyName(
    private val keyClass: KClass<*>
) : () -> String {
    override fun invoke(): String {
        return keyClass.java.name
    }
}
