/*
 * Mutable print-job fields; copies, model and type default to 1 unless set otherwise.
 */
package cn.pelvidor.cashier.widget.printer.api.bean

class PrintBroadcastModel{
    var broadcastContent : String? = null
    var printCopies : Int = 1
    var printContent : String? = null
    var printTradeNo : String? = null
    var printModel : Int = 1
    var settleTime : String? = null
    var printType : Int = 1
}
