/*
 * Base for network printers whose device ID is the IP alone, without the port.
 */
package cn.pelvidor.lib.device.printer.ethernet

import cn.pelvidor.lib.device.AbsPrinter

abstract class BaseEthernetPrinter(open val ipPort: IpPort) : AbsPrinter() {

    override val deviceID: String
        get() = ipPort.ip

}
