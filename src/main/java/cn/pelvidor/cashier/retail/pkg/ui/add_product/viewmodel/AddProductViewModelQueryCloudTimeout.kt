/*
 * Caps the cloud barcode lookup at 5000 ms. Past that, withTimeout throws
 * TimeoutCancellationException and the holder keeps its earlier value.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref

internal suspend fun queryCloudWithTimeout(good: Ref.ObjectRef<CloudGoods?>, barCode: String) {
    withTimeout(5000) {
        queryCloudInto(good, barCode)
    }
}
