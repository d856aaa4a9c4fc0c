package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.base.log.logI
import com.drake.net.scope.AndroidScope

/**
 * 查询打印机错误
 */
internal val QueryPrintDevicesError: (AndroidScope, Throwable) -> Unit
    get() = { _, e -> logI("打印机查询错误： ${e.message}") }
