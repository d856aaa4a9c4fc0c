/*
 * Contract for a queued print job: implementors put their work in execute. The default helpers
 * send either N8 command lists through InvokerController or raw bytes to the running
 * FindPrinterService.
 */
package cn.pelvidor.lib.common.devices.printer

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.PrinterInvokeImpl
import cn.pelvidor.lib.common.devices.printer.n8.PrintCommand
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.service.FindPrinterService
import java.util.Vector

interface PrintTask {

    suspend fun execute()

    fun n8Printer(data: List<PrintCommand>) {
        InvokerController.instance.invoke(PrinterInvokeImpl(data))
    }

    suspend fun printer(
        data: Vector<Byte>,
        deviceIp:String,
        connectionType: String,
        deviceSn: String? = null,
        cloudData: String = "",
    ) {
        // With no running printer service, the job only shows a toast and sends nothing.
        if(FindPrinterService.instance == null){
            toastBlack("未发现打印机")
        }else {
            FindPrinterService.instance?.printOrder(
                data.toByteArray(),
                cloudData,
                deviceIp,
                connectionType,
                deviceSn
            )
            logD("order print test", "${data.size}")
        }
    }
}
