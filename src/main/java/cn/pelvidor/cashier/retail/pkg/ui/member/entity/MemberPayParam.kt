/*
 * Parcelable bundle of member-payment inputs: session, total fee, order number, discounts, pay
 * modes and two flags. Because it is Parcelable, it can be put into an Intent or Bundle whole.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

import android.os.Parcelable
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberPayParam(
    val sessionId: String? = null,
    val totalFee: String? = null,
    val orderNo: String? = null,
    val discountList: List<DiscountBean>? = null,
    val payModes: List<CombinePayMode>? = null,
    val stillCashPay: Boolean = false,
    val isWriteOffSwitchOpen: Boolean = false,
) : Parcelable
