package cn.pelvidor.cashier.widget.printer.event

/**
 * 打印机模块的 event
 */
interface IPrintDeviceEvent
