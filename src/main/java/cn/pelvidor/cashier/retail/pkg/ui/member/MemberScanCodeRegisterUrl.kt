/*
 * Builds the scan-to-register address for the current store, reading the cached store code again
 * on each call.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.lib.common.mmkv.InitCache

internal object MemberScanCodeRegisterUrl : () -> String {

    override fun invoke(): String {
        return "https://order.example/cashier/dispatcher?type=register&platform=retail&store_code=${InitCache.storeCode}"
    }
}
