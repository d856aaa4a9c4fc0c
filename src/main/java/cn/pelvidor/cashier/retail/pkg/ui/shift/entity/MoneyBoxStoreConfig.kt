package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 此类描述的是：钱箱配置信息
 */
@Parcelize
data class MoneyBoxStoreConfig(
    //是否开启钱箱管控
    val openCashboxControl: Int = 0,
    //退货是否需要主管参与
    val refundVerifyStatus: Int? = null,
) : Parcelable
