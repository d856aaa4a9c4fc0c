package cn.pelvidor.cashier.widget.printer.event

/**
 * 打印机数量 变化 event
 */
class IPrintDeviceCountEvent : IPrintDeviceEvent
