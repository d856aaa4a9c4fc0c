/*
 * Builds a full image URL from a relative path using the login's image base URL; absolute http(s)
 * URLs are returned unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import cn.pelvidor.lib.common.mmkv.InitCache

fun String.toFullImagePath(): String {
    if (startsWith("http://") || startsWith("https://")) return this
    return "${InitCache.loginInfo?.imageOssUrl?.trimEnd('/')}/${trimStart('/')}"
}
