/*
 * Subclassing TypeToken keeps MemberRechargeRule as a generic type that Gson can read at runtime.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeRule

import com.google.gson.reflect.TypeToken

class MemberRechargeRuleTypeToken : TypeToken<MemberRechargeRule>() {}
