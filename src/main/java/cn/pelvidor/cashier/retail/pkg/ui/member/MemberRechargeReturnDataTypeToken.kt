/*
 * Subclassing Gson's TypeToken keeps MemberRechargeReturnData as the generic type at runtime, for
 * reflective reads.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData

import com.google.gson.reflect.TypeToken

class MemberRechargeReturnDataTypeToken :
    TypeToken<MemberRechargeReturnData>()
