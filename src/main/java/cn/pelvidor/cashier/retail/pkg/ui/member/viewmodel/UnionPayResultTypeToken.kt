/*
 * Carries the full UnionPayResult type for Gson deserialization.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import com.google.gson.reflect.TypeToken

class UnionPayResultTypeToken : TypeToken<UnionPayResult>() {}
