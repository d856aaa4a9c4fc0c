package cn.pelvidor.cashier.widget.printer.utils

/** Addresses of the built-in Bluetooth printers of the supported terminals. */
enum class BluetoothAddress(val address: String) {
    INNER_PRINTER("00:11:22:33:44:55"),
    ALPS_PRINTER("00:AA:11:BB:22:CC")
}
