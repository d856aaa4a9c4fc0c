package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.base.log.logI
import com.drake.net.scope.AndroidScope

/**
 * 云打印机机测试打印错误
 */
internal val QueryPrinterTestError: (AndroidScope, Throwable) -> Unit
    get() = { _, e -> logI("云打印机机测试打印错误： ${e.message}") }
