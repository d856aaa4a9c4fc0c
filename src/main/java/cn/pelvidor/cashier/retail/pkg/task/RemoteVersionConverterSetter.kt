package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.convert.NetConverter
import com.drake.net.request.UrlRequest

/**
 * One shared instance; as the last setup step it fixes DEFAULT for conversion.
 */
internal object RemoteVersionConverterSetter:(UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.converter = NetConverter.DEFAULT
    }
}
