// Stand-in for the Aliyun OSS SDK utils, a cloud SDK no registry serves: URL-encodes a map as a query string.
package com.alibaba.sdk.android.oss.common.utils

import java.net.URLEncoder

object OSSUtils {
    @JvmStatic
    fun paramToQueryString(params: Map<String, String>, charset: String): String =
        params.entries.joinToString("&") { URLEncoder.encode(it.key, charset) + "=" + URLEncoder.encode(it.value, charset) }
}
