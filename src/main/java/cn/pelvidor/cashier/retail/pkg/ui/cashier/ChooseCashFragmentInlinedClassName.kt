package cn.pelvidor.cashier.retail.pkg.ui.cashier

import kotlin.reflect.KClass

/** Supplies the view model key: the class name of the view model. */
class ChooseCashFragmentInlinedClassName(
    private val inlinedViewModelClass: KClass<*>
) : () -> String {
    /**
     * This must match the key used by ChooseCashFragmentNavGraphViewModelFactory.
     */
    override fun invoke(): String {
        return inlinedViewModelClass.java.name
    }
}
