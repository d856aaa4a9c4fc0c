/*
 * Adds the query parameter deviceType=1 to a URL request, nothing else.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import com.drake.net.request.UrlRequest

object RefreshTokenBlock : ((UrlRequest) -> Unit) {
    override fun invoke(request: UrlRequest) {
        request.addQuery("deviceType", "1")
    }

}
