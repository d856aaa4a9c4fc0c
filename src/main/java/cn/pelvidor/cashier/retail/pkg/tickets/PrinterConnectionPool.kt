/*
 * Produces a print result by passing receipt rows and a device to the template that
 * TemplateCommandFactory creates. Null content is treated as an empty mutable list.
 */
package cn.pelvidor.cashier.retail.pkg.tickets

import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand
import cn.pelvidor.widget.ticktes.PrintRowEntity

object PrinterConnectionPool {

    fun getReceiptPrintContent(
        content: List<PrintRowEntity>? = null,
        device: PrintDevice,
    ): BasePrintTemplateCommand.PrintResult {
        return TemplateCommandFactory.createTemplate().getPrintResult(content.orEmpty().toMutableList(), device)
    }
}
