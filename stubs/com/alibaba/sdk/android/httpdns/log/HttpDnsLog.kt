// Stand-in for Aliyun HttpDNS logging, a cloud SDK no registry serves.
package com.alibaba.sdk.android.httpdns.log

object HttpDnsLog {
    @JvmStatic
    fun enable(enabled: Boolean) {}
}
