/*
 * On each call, returns the qualified JVM name of the view model class, which can serve as a view
 * model key.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddActivityState
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass

class ClassNameProvider(private val viewModelClass: KClass<out MavericksViewModel<PrinterAddActivityState>>) :
    () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
