package cn.pelvidor.cashier.retail.pkg.printer.tickets

import cn.pelvidor.cashier.retail.pkg.tickets.ShiftCommand
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean

/**
 * 打印交班小票: the rows come from ShiftCommand and go to every stored printer (printToAllPrinters).
 */
suspend fun ShiftPrintBean.receiptShiftPrint() {
    val rows = ShiftCommand().getShiftData(this)
    printToAllPrinters(rows)
}
