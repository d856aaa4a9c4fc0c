/*
 * Every createTemplate call returns a new BillTemplateCommand behind wildcard type parameters.
 */
package cn.pelvidor.cashier.retail.pkg.tickets

import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand

object TemplateCommandFactory {
    fun createTemplate(): BasePrintTemplateCommand<*,*> {
        return BillTemplateCommand()
    }
}
