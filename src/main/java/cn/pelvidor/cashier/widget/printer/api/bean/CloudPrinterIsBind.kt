/*
 * CloudPrinterIsBindResp deserializes its data into this to read terminalNo.
 */
package cn.pelvidor.cashier.widget.printer.api.bean

internal class CloudPrinterIsBind(
    val terminalNo: String
)
