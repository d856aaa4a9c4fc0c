package cn.pelvidor.cashier.widget.printer.ui.bluetooth

/**
 * Property reference to isBluetoothFailed; invoking it on a state returns that flag.
 */
internal val bluetoothFailedProperty = SearchBluetoothPrinterState::isBluetoothFailed
