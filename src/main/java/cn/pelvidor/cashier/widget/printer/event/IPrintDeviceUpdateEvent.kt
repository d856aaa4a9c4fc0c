/*
 * Carries an optional device id; the no-argument constructor leaves it null.
 */
package cn.pelvidor.cashier.widget.printer.event

/**
 * 打印机更新 event
 */
class IPrintDeviceUpdateEvent : IPrintDeviceEvent {
    var deviceId: String? = null

    constructor()
    constructor(deviceId: String?) {
        this.deviceId = deviceId
    }
}
