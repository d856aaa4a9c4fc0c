/*
 * Exposes a nullable device identifier that each implementing type must provide.
 */
package cn.pelvidor.cashier.widget.printer

interface IPrinterEdit {

    val deviceId : String?

}
