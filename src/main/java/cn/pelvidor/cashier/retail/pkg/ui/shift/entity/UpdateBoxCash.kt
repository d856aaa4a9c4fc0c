package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 钱箱数据的修改记录
 */
@Parcelize
data class UpdateBoxCash(
    val originAmt: String? = null,

    val updateAmt: String? = null,

    val updateTime: String? = null,

    val updateUser: String? = null,

    val updateReason: String? = null,
) : Parcelable
