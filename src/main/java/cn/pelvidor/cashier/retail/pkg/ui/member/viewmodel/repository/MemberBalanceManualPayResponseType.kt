/*
 * Captures BaseResponse3 as the type that responses are parsed into.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository

import cn.pelvidor.lib.base.BaseResponse3

import com.drake.net.reflect.TypeToken

class MemberBalanceManualPayResponseType : TypeToken<BaseResponse3>()
