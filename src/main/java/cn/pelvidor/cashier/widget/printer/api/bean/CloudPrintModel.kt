/*
 * Pairs a nullable printer equipment model with a nullable broadcast model.
 */
package cn.pelvidor.cashier.widget.printer.api.bean

class CloudPrintModel{
    var printerEquipment: PrinterEquipmentModel? = null
    var printBroadcast: PrintBroadcastModel? = null
}
