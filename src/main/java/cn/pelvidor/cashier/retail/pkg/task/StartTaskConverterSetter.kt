package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.convert.NetConverter
import com.drake.net.request.UrlRequest

/**
 * Passed as the block, which runs after the request defaults, so DEFAULT replaces the converter.
 */
internal object StartTaskConverterSetter:(UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.converter = NetConverter.DEFAULT
    }
}
