/*
 * Captures MemberShiftStatisticsBean as a Gson TypeToken so its full type survives erasure.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import com.google.gson.reflect.TypeToken

class MemberShiftStatisticsTypeToken : TypeToken<MemberShiftStatisticsBean>() {

}
