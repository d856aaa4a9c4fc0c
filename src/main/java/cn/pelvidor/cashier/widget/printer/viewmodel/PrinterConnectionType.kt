package cn.pelvidor.cashier.widget.printer.viewmodel

/**
 * Use value, not ordinal: declaration order doesn't follow the codes.
 */
enum class PrinterConnectionType(val value: String) {
    /** 蓝牙 */
    BLUETOOTH("4"),

    /** 局域网 ip 打印机 */
    ETHERNET("2"),

    /** usb 打印机 */
    USB("1"),

    /** 云打印输出 3 */
    CLOUD3("3"),

    /** 云打印输出 5 */
    CLOUD5("5"),
    ;
}
