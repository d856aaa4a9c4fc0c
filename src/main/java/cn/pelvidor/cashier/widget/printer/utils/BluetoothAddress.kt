package cn.pelvidor.cashier.widget.printer.utils

/** Addresses of the built-in Bluetooth printers the code names (PrinterManager, BasePrintTemplateCommand). */
enum class BluetoothAddress(val address: String) {
    SUNMI_PRINTER("00:01:02:03:0A:0B"),
    ALPS_PRINTER("00:AA:11:BB:22:CC")
}
