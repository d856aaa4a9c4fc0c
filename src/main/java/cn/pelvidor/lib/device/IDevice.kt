/*
 * Declares a device's fixed ID, an optional tag and mutable connection-state flags.
 */
package cn.pelvidor.lib.device

interface IDevice {
    val deviceID: String

    /** 额外的描述 */
    var tag: String?
    var isConnected: Boolean
    var isConnecting: Boolean
}
