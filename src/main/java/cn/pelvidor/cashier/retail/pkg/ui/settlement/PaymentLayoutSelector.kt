/*
 * Chooses each payment row's layout: when isN8() is true, position 0 gets the NFC payment layout
 * and every other position the standard list layout; otherwise every row uses the list layout.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.network.bean.CombinePayMode

internal object PaymentLayoutSelector : (CombinePayMode, Int) -> Int {
    override fun invoke(item: CombinePayMode, position: Int): Int {
        return if (isN8()) {
            when (position) {
                0 -> R.layout.item_nfc_payment
                else -> R.layout.item_settlement_payment_list
            }
        } else {
            R.layout.item_settlement_payment_list
        }
    }
}
