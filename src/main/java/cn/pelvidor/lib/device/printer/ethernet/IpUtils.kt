/*
 * Derives the local IPv4 subnet prefix from the link addresses of the active network. It returns
 * null when there is no active network, no link properties, or no usable IPv4 address.
 */
package cn.pelvidor.lib.device.printer.ethernet

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address

object IpUtils {

    // 获取本机所在的网段前缀 (e.g., "192.168.1.")
    fun getSubnetPrefix(context: Context): String? {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return null
        val linkProperties = cm.getLinkProperties(network) ?: return null
        
        // The first IPv4 address with a non-empty host address wins; IPv6 entries and null host
        // addresses are skipped.
        for (linkAddress in linkProperties.linkAddresses) {
            val address = linkAddress.address
            if (address is Inet4Address) {
                val ip = address.hostAddress ?: continue
                if (ip.isNotEmpty()) {
                    // 获取到最后一个点为止的部分 (e.g., "192.168.1.")
                    return ip.substring(0, ip.lastIndexOf(".") + 1)
                }
            }
        }
        return null
    }

}
