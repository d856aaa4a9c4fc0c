/*
 * Drives a built-in printer through PrinterSdk. openPort asks the SDK for its default printer;
 * when the callback delivers a non-null one, it is stored, the printer is marked connected and the
 * listener is told. print sends raw ESC bytes through that stored printer's command API, so it
 * works only after that callback. closePort destroys the SDK instance and reports disconnection.
 */
package cn.pelvidor.lib.device.printer.internal.sunmi

import android.content.Context
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.log.SdkLog
import cn.pelvidor.lib.device.printer.IPrinterListener
import cn.pelvidor.lib.device.printer.internal.InternalPrinter
import com.sunmi.printerx.PrinterSdk

class SunmiPrinter(
    override var protocol: IPrinter.Protocol = IPrinter.Protocol.ESC,
    override var printerListener: IPrinterListener? = null,
    override var isConnected: Boolean = false,
    override var isConnecting: Boolean = false,
    override var tag: String? = null
) : InternalPrinter() {

    var selectPrinter: PrinterSdk.Printer? = null
    val TAG: String = SunmiPrinter::class.java.simpleName

    /**
     * 通过该API 将ESC指令集数据发送到打印机
     * @param content ESC指令集数据
     * @return 0  没有错误
     *         -99 异常错误
     */
    override suspend fun print(content: ByteArray): Int {
        // Any failure, including a missing printer or command API, is logged and returned as -99
        // instead of thrown, so callers must check the result.
        return try {
            val printer = this.selectPrinter ?: throw IllegalStateException("商米内置打印机未初始化")
            val commandApi = printer.commandApi() ?: throw IllegalStateException("商米内置打印机未初始化")
            commandApi.sendEscCommand(content)
            0
        } catch (e: Exception) {
            val message = "商米内置打印机发送ESC指令集数据失败"
            SdkLog.e(TAG, message, e)
            -99
        }
    }

    override suspend fun openPort(ctx: Context) {
        // openPort sets no state itself; connection is signalled only from the callback below.
        if (this.isConnected) return
        PrinterSdk.getInstance()
            .getPrinter(ctx, object : PrinterSdk.PrinterListen {
                override fun onDefPrinter(printer: PrinterSdk.Printer?) {
                    // With a null default printer, isConnected stays false and the listener hears
                    // nothing.
                    printer ?: return
                    SdkLog.d(TAG, "onDefPrinter() called with: printer = [$printer]")
                    this@SunmiPrinter.selectPrinter = printer
                    this@SunmiPrinter.isConnected = true
                    this@SunmiPrinter.printerListener?.onPrinterConnected(this@SunmiPrinter)
                }

                // The printer list is ignored; only the default printer is used.
                override fun onPrinters(printers: MutableList<PrinterSdk.Printer>?) {
                }
            })
    }

    override fun closePort() {
        PrinterSdk.getInstance().destroy()
        this.isConnected = false
        this.printerListener?.onPrinterDisconnect(this)
    }

    override val deviceID: String get() {
        // Taken from the stored printer's toString(); before connection this is the text null.
        val deviceID = this.selectPrinter.toString()
        SdkLog.d(TAG, "deviceID = $deviceID")
        return deviceID
    }

}
