/*
 * OkHttp DNS resolver that first asks an optional HTTPDNS service, set through setHttpDns, for an
 * IPv4 address. It falls back to the system resolver when no service is set or the service answers
 * null.
 */
package cn.pelvidor.lib.common.network

import com.alibaba.sdk.android.httpdns.HttpDnsService

import java.net.InetAddress

import okhttp3.Dns

import timber.log.Timber

object OkHttpDns : Dns {
    private var httpDns: HttpDnsService? = null

    fun setHttpDns(service: HttpDnsService?) {
        httpDns = service
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val ip = httpDns?.getIPv4ForHostAsync(hostname)
        Timber.d("hostname:$hostname, ip:$ip")
        return if (ip != null) {
            // The returned value is an IP literal, so getAllByName parses it without another
            // lookup.
            val inetAddresses = InetAddress.getAllByName(ip).toList()
            Timber.e("inetAddresses:$inetAddresses")
            inetAddresses
        } else {
            Dns.SYSTEM.lookup(hostname)
        }
    }
}
