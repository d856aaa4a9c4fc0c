/*
 * Source-retained annotation whose companion object holds the two integer cash modes, scan and
 * touch.
 */
package cn.pelvidor.cashier.retail.pkg.mmkv

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class CashMode {
    companion object {
        const val SCAN_CASH = 0
        const val TOUCH_CASH = 1
    }
}
