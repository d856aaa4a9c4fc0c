/*
 * Carries one payment method's sign, name, count, amount and type as nullable strings, parcelable
 * so it can be passed between Android components.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcelable
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.PayTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayItem(
    val pmSign: String? = null,
    val payName: String? = null,

    val payCount: String? = null,
    val payAmt: String? = null,
    val payType: String? = null,
) : Parcelable {
    fun getPayNewName() = PayTypeEnum.toPayName(payType, payName)
}
