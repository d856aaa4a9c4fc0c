/*
 * Adds the cached fcToken as the request's token query parameter.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.common.mmkv.InitCache
import com.drake.net.request.UrlRequest

internal val refreshUploadTokenBlock: UrlRequest.() -> Unit
    get() = { addQuery("token", InitCache.fcToken) }
