package cn.pelvidor.lib.device.printer

import cn.pelvidor.lib.device.IPrinter

/**
 * Connected fires only on a real connection, not on port open; after a disconnect the printer must
 * not be used.
 */
interface IPrinterListener {

    /**
     * 打印机连接完成
     * 不是开启端口，而是成功连接
     */
    fun onPrinterConnected(printer: IPrinter)

    /**
     * 某台打印机连接断开了，这里抛出事件
     * 同时也表明当前 [printer] 不可使用。
     */
    fun onPrinterDisconnect(printer: IPrinter)

}
