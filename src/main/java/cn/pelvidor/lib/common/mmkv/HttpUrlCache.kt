/*
 * Keeps each service's base URL in the MMKV store named by the annotation, and falls back to the
 * UAT configuration value until a URL is written. stored() looks for the property's name as a key
 * in that same store, so callers can tell a saved URL from the default.
 */
package cn.pelvidor.lib.common.mmkv

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty0

/**
 * This ID must match the one hard-coded in stored(). If they differ, stored() checks a different
 * store.
 */
@SerializeConfig(mmapID = "http_url_cache")
object HttpUrlCache {
    var loginUrl by serial(TestUrlConstants.UAT_CONFIG.loginUrl)
    var apiUrl by serial(TestUrlConstants.UAT_CONFIG.baseUrl)
    var newApiUrl by serial(TestUrlConstants.UAT_CONFIG.baseNewUrl)
    var payUrl by serial(TestUrlConstants.UAT_CONFIG.payUrl)
    var orderUrl by serial(TestUrlConstants.UAT_CONFIG.orderUrl)
    var fcUrl by serial(TestUrlConstants.UAT_CONFIG.fcUrl)
    var h5RoutUrl by serial(TestUrlConstants.UAT_CONFIG.h5RoutUrl)
    var coreUrl by serial(TestUrlConstants.UAT_CONFIG.coreUrl)
    var ossUrl by serial(TestUrlConstants.UAT_CONFIG.ossUrl)
    var crmUrl by serial(TestUrlConstants.UAT_CONFIG.crmUrl)
    var marketUrl by serial(TestUrlConstants.UAT_CONFIG.marketUrl)
    var webhookUrl by serial("https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY")

    /** The stored URL, or null while none has been written for this property. */
    fun stored(url: KProperty0<String>): String? =
        url.get().takeIf { MMKV.mmkvWithID("http_url_cache").containsKey(url.name) }
}
