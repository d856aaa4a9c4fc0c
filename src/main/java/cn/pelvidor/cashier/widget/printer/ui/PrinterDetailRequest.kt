/*
 * Fetches a printer's detail by device id, suspending until the async request returns, and gives
 * back that response.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetailResp
import cn.pelvidor.cashier.widget.printer.api.repo.printDeviceDetail

import kotlinx.coroutines.CoroutineScope

/// 请求打印机详情
/// 内部的协程需要使用await方法获取异步请求值
private suspend fun CoroutineScope.requestPrinterDetail(deviceId: String): PrintDeviceDetailResp {
    return printDeviceDetail(deviceId).await()
}
