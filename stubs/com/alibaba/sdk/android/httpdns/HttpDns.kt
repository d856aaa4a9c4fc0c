// Stand-in for Aliyun HttpDNS, a cloud SDK no registry serves: resolves hosts with the system resolver.
package com.alibaba.sdk.android.httpdns

import android.content.Context
import java.net.Inet4Address
import java.net.InetAddress
import java.util.UUID

object HttpDns {
    @JvmStatic
    fun getService(context: Context, accountId: String, secretKey: String) = HttpDnsService()
}

class HttpDnsService {
    val sessionId: String = UUID.randomUUID().toString()
    fun setHTTPSRequestEnabled(enabled: Boolean) {}
    fun setPreResolveHosts(hosts: ArrayList<String>) {}
    fun getIPv4ForHostAsync(host: String): String? =
        runCatching { InetAddress.getAllByName(host).firstOrNull { it is Inet4Address }?.hostAddress }.getOrNull()
}
