package cn.pelvidor.cashier.widget.printer.ui.bluetooth

/**
 * Property reference to searchFinished; invoking it on a state returns that flag.
 */
internal val searchFinishedProperty = SearchBluetoothPrinterState::searchFinished
