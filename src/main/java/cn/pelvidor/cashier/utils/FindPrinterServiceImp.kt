/*
 * Sends an order to a printer, either as a cloud print request or as raw bytes to a locally
 * connected printer, and looks up a cloud device id by serial number. printOrder chooses the path
 * from connectionType: "3" and "5" build a CloudPrintModel from cloudData, a fresh trace number,
 * the current time and the device identifiers, then wait for the cloud call. Any other type finds
 * the printer by printerIp in PrinterManager.connectedPrinters and sends data as a PrintJob. Both
 * paths report the outcome with a toast, not a return value. getCloudId searches the fetched
 * device list for a matching serial.
 */
package cn.pelvidor.cashier.utils

import cn.pelvidor.cashier.widget.printer.api.bean.CloudPrintModel
import cn.pelvidor.cashier.widget.printer.api.bean.PrintBroadcastModel
import cn.pelvidor.cashier.widget.printer.api.bean.PrinterEquipmentModel
import cn.pelvidor.cashier.widget.printer.api.repo.cloudOrderPrint
import cn.pelvidor.cashier.widget.printer.api.repo.printDeviceList
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.service.FindPrinterService
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.device.printer.PrintJob
import cn.pelvidor.lib.device.printer.PrinterManager
import com.blankj.utilcode.util.Utils
import com.therouter.inject.ServiceProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

@ServiceProvider
class FindPrinterServiceImp : FindPrinterService {

    override suspend fun printOrder(
        data: ByteArray,
        cloudData: String,
        printerIp: String,
        connectionType: String,
        deviceSn: String?
    ) {
        // Only these two type codes use the cloud; this path ignores data, and the local path
        // ignores cloudData.
        if (connectionType == "3" || connectionType == "5") {
            // The same trace number is sent as the print trade number and written to the final log
            // line, so a request can be matched to its log entry.
            val printerTraceNo = traceNo()

            try {

                val printerResult = coroutineScope {
                    val cloudPrintModel = CloudPrintModel()
                    cloudPrintModel.printBroadcast = PrintBroadcastModel().also { it1 ->
                        it1.printCopies = 1
                        it1.printTradeNo = printerTraceNo
                        it1.settleTime = DateUtil.getNowDateStr()
                        it1.printContent = cloudData
                    }
                    // printerIp is sent as the cloud deviceId here, not used as a network address.
                    cloudPrintModel.printerEquipment =
                        PrinterEquipmentModel().also {
                            it.printerNo = deviceSn
                            it.deviceId = printerIp

                        }
                    cloudOrderPrint(cloudPrintModel).await()
                }

                // success is nullable, so null counts as a failure, and the server message is
                // shown if present.
                if (printerResult.success == true) {
                    toastBlack(
                        Utils.getApp().applicationContext,
                        string(R.string.common_already_send_print_request),
                        cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_success
                    )
                } else {
                    toastBlack((printerResult.message
                        ?: string(R.string.common_print_fail)))
                }


            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's coroutine still cancels instead of
                // falling into the general catch and showing a failure toast.
                throw e
            } catch (e: java.lang.Exception) {
                toastBlack(
                    string(R.string.common_print_fail)
                )
            } finally {
                logD("cloudPrint: deviceSN: $deviceSn deviceId: $printerIp currentTraceNo: $printerTraceNo")
            }
            return
        }else{
            // No connection is attempted here, so the printer must already be in the connected map
            // under this key.
            val printer = PrinterManager.connectedPrinters[printerIp]
            if (printer == null) {
                toastBlack(string(R.string.common_print_not_connect))
                return
            }
            val response = coroutineScope {
                val printJob = PrintJob(data = data)
                PrinterManager.print(printer, printJob)
            }

            logD("orderTest", data.toString())
            // Every response other than SUCCESS gets the same generic failure toast.
            if (response == PrinterManager.PrinterResponse.SUCCESS) {
                toastBlack(
                    Utils.getApp().applicationContext,
                    string(R.string.common_already_send_print_request),
                    cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_success
                )
            } else {
                toastBlack(
                    string(R.string.common_print_fail)
                )
            }
        }

    }

    /**
     * Returns null both when no device has this serial and when the request throws; if serials
     * repeat, find returns the first match.
     */
    override suspend fun getCloudId(deviceSn: String) = try {
        coroutineScope {
            printDeviceList().await().deviceList()
                .find { it.deviceSn == deviceSn }?.deviceId
        }
    } catch (e: Exception) {
        logE("FindPrinterServiceImp getCloudId",e)
        null
    }

}
