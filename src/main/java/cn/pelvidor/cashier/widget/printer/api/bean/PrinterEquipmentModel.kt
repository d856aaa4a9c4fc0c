/*
 * Holds a nullable printer number and device id, both mutable.
 */
package cn.pelvidor.cashier.widget.printer.api.bean

class PrinterEquipmentModel{
    var printerNo: String? = null
    var deviceId: String? = null
}
