/*
 * Adapts a ready-made list of print commands to the PrintTask interface.
 */
package cn.pelvidor.cashier.retail.pkg.printer

import cn.pelvidor.lib.common.devices.printer.PrintTask
import cn.pelvidor.lib.common.devices.printer.n8.PrintCommand

/**
 * 支付成功后的打印
 * */
class N8PayOrderPrinterTask(private val printModel: List<PrintCommand>) : PrintTask {
    override suspend fun execute() {
        // Passes the constructor's list as is; nothing here filters or reorders it.
        n8Printer(printModel)
    }
}
