package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.convert.NetConverter
import com.drake.net.request.UrlRequest

/**
 * Request setup that makes the request convert its response with NetConverter.DEFAULT.
 */
object SetDefaultConverter: (UrlRequest) -> Unit {
    override fun invoke(urlRequest: UrlRequest) {
        urlRequest.converter = NetConverter.DEFAULT
    }
}
