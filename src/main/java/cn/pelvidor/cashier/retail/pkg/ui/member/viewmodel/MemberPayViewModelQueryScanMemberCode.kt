/*
 * Looks up a member by a scanned dynamic code, then logs that member into the checkout session or,
 * if the same member is already logged in, refreshes its data and triggers payment. The query runs
 * in viewModelScope. After the reply, the result is dropped if the sessionId is no longer found in
 * CheckoutSessionManager or the member bound at request time has changed. A different logged-in
 * member is refused with a toast. When the session's order has an adjustment, login waits for
 * checkMemberAdjusted to call onPositive.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberUserIdType
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberActivityRecord
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberInfoLoginIn
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.toastBlack
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

internal fun MemberPayViewModel.queryScanMemberCode(
    cardNo: String,
    sessionId: String,
    // 发起查询时绑定的会员；用于原单会话/会员未变化校验
    memberAtRequest: MemberInfo?,
    memberBinding: CheckoutMemberBinding,
    allowPayment: Boolean,
    onNeedPay: (suspend () -> Unit)?,
    fragmentManager: FragmentManager?,
    onLoginInSuccess: ((MemberInfo) -> Unit)?
) {
    viewModelScope.launch {
        // runCatching wraps both the request and await, so a thrown network or await error goes to
        // onFailure below instead of escaping the coroutine.
        val response = runCatching {
            queryMemberInfoLoginIn(cardNo, MemberUserIdType.DYNAMICCODE).await()
        }

        response.onSuccess { response3 ->
            if (response3.code != 200) {
                logI("[MemberPay] 会员信息查询失败，code = ${response3.code}，msg = ${response3.message}")
                toastBlack(response3.message ?: "查询失败")
                // A reply with any code other than 200 ends here and shows its message, or a
                // fallback text when the message is null; the binding is left untouched.
                return@launch
            }

            logD("BaseResponse3 data=${response3.data} ")
            // Malformed data is logged and turned into null rather than thrown.
            val parsedMember: MemberInfo? = try {
                GsonUtils.fromJson<MemberInfo>(response3.data, object : TypeToken<MemberInfo>() {}.type)
            } catch (e: Exception) {
                logD("BaseResponse3 catch e=${e} ")
                e.printStackTrace()
                null
            }
            // queryMemberActivityRecord receives the parsed value even when it is null, so member
            // may be null from here on.
            val member = queryMemberActivityRecord(parsedMember)

            // 网络请求返回后重新校验：原单会话必须仍然有效，
            // 且发起查询时绑定的会员必须未变化；否则丢弃结果。
            if (CheckoutSessionManager.find(sessionId) == null || (memberAtRequest != null && !memberBinding.isSameMember(memberAtRequest))) {
                // When memberAtRequest was null, only the session's presence is checked, so a
                // member bound during the request does not cause a discard here.
                logI("[MemberPay] 原订单会话或会员已变化，丢弃查询结果 sessionId=$sessionId")
                return@launch
            }

            logI("[MemberPay] 会员信息查询成功，memberNo = ${member?.memberNo}，当前登录状态 = ${memberBinding.isLoginMember()}")
            // 检查是否已经登录了会员
            if (memberBinding.isLoginMember()) {
                logI("[MemberPay] 已有会员登录，检查是否为同一会员")
                // 已登录会员，检查是否是同一个会员
                if (!memberBinding.isSameMember(member)) {
                    logI("[MemberPay] 不是同一会员，拒绝重复登录")
                    toastBlack("已登录会员")
                    return@launch
                }

                logI("[MemberPay] 同一会员，准备执行支付，allowPayment = $allowPayment")
                // 同一个会员，判断是否需要执行支付
                if (allowPayment) {
                    logI("[MemberPay] 条件满足，触发支付")
                    // 更新会员信息，保留当前绑定会员的支付设置
                    val oldMember = memberBinding.member ?: return@launch
                    // The freshly queried member replaces the bound one, but the four payment
                    // fields are copied from the old member, so balance, points and discount
                    // choices already made at this checkout carry over.
                    memberBinding.member = member?.copy(
                        balancePaid = oldMember.balancePaid,
                        scorePaid = oldMember.scorePaid,
                        scoreAmtPaid = oldMember.scoreAmtPaid,
                        isOpenMemberDiscount = oldMember.isOpenMemberDiscount
                    )
                    // 触发支付逻辑（购物车不为空）
                    onNeedPay?.invoke()
                } else {
                    logI("[MemberPay] 购物车为空，不允许支付")
                    toastBlack("请先扫码添加商品")
                }
            } else {
                logI("[MemberPay] 未登录会员，执行会员登录")
                // 未登录会员，执行登录逻辑
                val doLogin: () -> Unit = {
                    if (CheckoutSessionManager.find(sessionId) != null && member != null) {
                        // The session is looked up again when doLogin runs, because it can also be
                        // invoked from the later onPositive callback; login needs both a live
                        // session and a non-null member.
                        MemberLoginCallback(member, sessionId, onLoginInSuccess)()
                    }
                }
                // 订单存在改价时，先校验会员改价再登录
                if (CheckoutSessionManager.find(sessionId)?.state?.value?.orderAdjustment != null) {
                    fragmentManager.checkMemberAdjusted(
                        true,
                        onPositive = {
                            if (CheckoutSessionManager.find(sessionId) != null) {
                                doLogin()
                            }
                        }
                    )
                } else {
                    doLogin()
                }
            }
        }.onFailure { error ->
            logI("[MemberPay] 会员信息查询异常，error = ${error.errMsg()}")
            toastBlack(error.errMsg())
        }
    }
}
