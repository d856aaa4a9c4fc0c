/*
 * Request setup function that swaps a request's converter for the Net library's default converter.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.convert.NetConverter
import com.drake.net.request.UrlRequest

private object HolidayJsonConfig : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.converter = NetConverter.DEFAULT
    }
}
