/*
 * Network printer address; the port defaults to 9100 when it is not given.
 */
package cn.pelvidor.lib.device.printer.ethernet

data class IpPort(
    val ip: String,
    val port: Int = 9100,
)
