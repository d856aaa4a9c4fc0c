/*
 * Builds signed request maps for member, recharge, stored-value and aggregate-payment endpoints,
 * and sends each as a coroutine POST that returns a Deferred<BaseResponse3>. Each endpoint
 * function puts its business fields in a map and passes it to buildMemberRequestParams, which
 * serializes them into one "data" string, adds the shared terminal fields, signs the whole map and
 * hands it to the gson extension as the body. Callers must await the Deferred themselves.
 * queryMemberActivityRecord is the one suspending function: it reads cached promotion activities,
 * awaits queryUserUseCount and returns a copy of the member with the use counts stored as JSON.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository

import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UserUseCountData
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberUserIdType
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Description:会员repo
 */

internal fun buildMemberRequestParams(
    businessParams: Map<String, Any?>? = null,
    vararg extraParams: Pair<String, Any?>
): MutableMap<String, Any?> {
    // These shared fields go on every request, and trace_no is regenerated on each call. The
    // top-level "user_id" here comes from InitCache; a business map's own "user_id" ends up nested
    // inside "data" and does not replace it.
    val params = mutableMapOf<String, Any?>(
        "api_ver" to "130",
        "sign_type" to "4",
        "pos_no" to InitCache.posNo,
        "trace_no" to traceNo(),
        "user_id" to InitCache.userId,
    )
    // The business map becomes one JSON string under "data". When it is null, as in
    // queryMemberLevel and queryMemberRechargeRule, no "data" key is sent at all.
    businessParams?.let { params["data"] = it.toGsonString() }
    // Extra pairs go at the top level and are added after the shared fields, so a pair with the
    // same key would overwrite that field. Callers use this for "terminal_no".
    params.putAll(extraParams)
    // The signature is computed last, over every entry added above, together with the POS access
    // token. Any key added to the map after this line would be sent but not covered by key_sign.
    params["key_sign"] =
        RequestParamUtil.alphabetOrderSign(params, AESUtils.posAccessToken())
    return params
}

// ============================ 会员查询/注册 ============================

fun CoroutineScope.getMemberList(
    phoneOrNameOrNo: String?,
    level: String?,
    status: String?,
    pageNumber: Int,
    pageSize: Int
) = Post<BaseResponse3>(Api.MEMBER_LIST) {
    // The signed map is handed to the gson extension inside the Post block. Null filter values are
    // placed in the business map unchanged.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "phoneOrNameOrNo" to phoneOrNameOrNo,
                "level" to level,
                "status" to status,
                "page_size" to pageSize,
                "page_number" to pageNumber
            )
        )
    )
}

fun CoroutineScope.registerMember(
    phone: String,
    nickName: String?,
    sex: String?,
    birthday: String?,
    remark: String?,
    physicalCardNo: String?,
    level: String?,
) = Post<BaseResponse3>(Api.MEMBER_REGISTER) {
    // merchant_no and the fixed sendSmsFlag "1" go inside "data", while terminal_no is a top-level
    // extra and is therefore covered by the signature as a sibling of key_sign.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "birthday" to birthday,
                "merchant_no" to InitCache.merchantNo,
                "nick_name" to nickName,
                "phone" to phone,
                "sex" to sex,
                "remark" to remark,
                "physicalCardNo" to physicalCardNo,
                "sendSmsFlag" to "1",
                "level" to level
            ),
            "terminal_no" to InitCache.terminalNo
        )
    )
}

/**
 * openMember and stopMember send the same body, containing only the member id. The endpoint alone
 * decides whether the member is enabled or stopped.
 */
fun CoroutineScope.openMember(memberId: String?) =
    Post<BaseResponse3>(Api.MEMBER_ENABLE) {
        gson(buildMemberRequestParams(hashMapOf("id" to memberId)))
    }

fun CoroutineScope.stopMember(memberId: String?) =
    Post<BaseResponse3>(Api.MEMBER_STOP) {
        gson(buildMemberRequestParams(hashMapOf("id" to memberId)))
    }

fun CoroutineScope.editMember(
    memberId: String?,
    phone: String,
    nickName: String?,
    sex: String?,
    birthday: String?,
    remark: String?,
) = Post<BaseResponse3>(Api.MEMBER_INFO_EDIT) {
    // Unlike registerMember, this body carries no level, physicalCardNo or sendSmsFlag, and sends
    // no terminal_no extra.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "id" to memberId,
                "phone" to phone,
                "nick_name" to nickName,
                "sex" to sex,
                "birthday" to birthday,
                "remark" to remark
            )
        )
    )
}

fun CoroutineScope.getMemberDetail(memberId: String?) =
    Post<BaseResponse3>(Api.QUERY_MEMBER_DETAIL) {
        // The body has the same shape as openMember's: only the member id inside "data".
        gson(buildMemberRequestParams(hashMapOf("id" to memberId)))
    }

/**
 * This is the only endpoint here typed as a nullable BaseResponse3. With no business map, the body
 * holds just the shared fields and key_sign.
 */
fun CoroutineScope.queryMemberLevel() = Post<BaseResponse3?>(Api.MEMBER_LEVEL_LIST) {
    gson(buildMemberRequestParams())
}

fun CoroutineScope.queryMemberRechargeRule() = Post<BaseResponse3>(Api.MEMBER_CHARGE_ACTIVITY) {
    // Like queryMemberLevel, this sends no "data" key.
    gson(buildMemberRequestParams())
}

// ============================ 会员中心 ============================

fun CoroutineScope.queryMemberManageSummary(memberId: String?) =
    Post<BaseResponse3>(Api.QUERY_MEMBER_SUMMARY) {
        // The member id is sent the same way as in getMemberDetail; only the endpoint differs.
        gson(buildMemberRequestParams(hashMapOf("id" to memberId)))
    }

// 充值
fun CoroutineScope.memberRechargeBarcodePay(
    totalFee: String,
    authNo: String,
    memberNo: String,
    terminalTime: String,
    terminalTrace: String
) = Post<BaseResponse3>(Api.MEMBER_CHARGE_PAY_BARCODE) {
    // The caller supplies terminalTime and terminalTrace, and they travel inside "data". They are
    // separate from the top-level trace_no that buildMemberRequestParams generates for each
    // request.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "totalFee" to totalFee,
                "authNo" to authNo,
                "memberNo" to memberNo,
                "terminalTime" to terminalTime,
                "terminalTrace" to terminalTrace,
                // 发送短信/订单来源标记
                "sendSmsFlag" to "1",
                "order_source" to "2"
            )
        )
    )
}

/**
 * This matches the barcode recharge except that pmSign and pmSignName replace authNo.
 */
fun CoroutineScope.memberRechargeCashPay(
    totalFee: String,
    pmSign: String,
    pmSignName: String,
    memberNo: String,
    terminalTime: String,
    terminalTrace: String
) = Post<BaseResponse3>(Api.MEMBER_CHARGE_PAY_CASH) {
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "totalFee" to totalFee,
                "pmSign" to pmSign,
                "pmSignName" to pmSignName,
                "memberNo" to memberNo,
                "terminalTime" to terminalTime,
                "terminalTrace" to terminalTrace,
                // 发送短信/订单来源标记
                "sendSmsFlag" to "1",
                "order_source" to "2"
            )
        )
    )
}

/**
 * Looks up a recharge by tradeNo together with the caller's terminal time and trace. Like the
 * other recharge calls, it adds no terminal_no extra.
 */
fun CoroutineScope.memberRechargeQuery(tradeNo: String, terminalTime: String, terminalTrace: String) =
    Post<BaseResponse3>(Api.MEMBER_CHARGE_PAY_RESULT) {
        gson(
            buildMemberRequestParams(
                hashMapOf(
                    "tradeNo" to tradeNo,
                    "terminalTime" to terminalTime,
                    "terminalTrace" to terminalTrace
                )
            )
        )
    }

// ============================ 会员收银 ============================

/** 查询会员列表 */
fun CoroutineScope.queryMemberListLoginIn(keyword: String) = Post<BaseResponse3>(Api.MEMBER_LOGIN_LIST) {
    // The search keyword goes inside "data", and terminal_no is added at the top level.
    gson(
        buildMemberRequestParams(
            hashMapOf("keyword" to keyword),
            "terminal_no" to InitCache.terminalNo
        )
    )
}

/**
 * 根据 卡号/手机号 查询会员信息
 * @param [cardNo] 会员卡号
 * @param [userIdType] 查询类型，默认 CARDNO
 * @return [BaseResponse3] 接口请求结果
 */
fun CoroutineScope.queryMemberInfoLoginIn(
    cardNo: String?,
    userIdType: MemberUserIdType = MemberUserIdType.CARDNO
) = Post<BaseResponse3>(Api.QUERY_MEMBER) {
    // Here "user_id" carries the card number or phone inside "data", while the shared top-level
    // user_id still comes from InitCache. userIdType selects how the server reads that value and
    // defaults to CARDNO.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "user_id" to cardNo,
                "user_id_type" to userIdType.getType(),
            ),
            "terminal_no" to InitCache.terminalNo
        )
    )
}

fun CoroutineScope.queryUserUseCount(memberNo: String, activityIdList: List<String>) =
    Post<BaseResponse3>(RetailApi.GET_USER_USE_COUNT) {
        // activityIdList is serialized as part of the "data" JSON string, not as separate
        // top-level keys.
        gson(
            buildMemberRequestParams(
                hashMapOf(
                    "activityIdList" to activityIdList,
                    "memberNo" to memberNo
                ),
                "terminal_no" to InitCache.terminalNo
            )
        )
    }

// 查询会员在当前促销活动下的使用次数，结果以 JSON 写回会员信息；不满足查询条件时清空该记录。
suspend fun CoroutineScope.queryMemberActivityRecord(member: MemberInfo?): MemberInfo? {
    // A null member short-circuits to null without any request.
    val safeMember = member ?: return null
    val memberNo = safeMember.memberNo
    // Blank or null activity ids are dropped and duplicates removed, so cached ids ["A", "", "A",
    // "B"] become ["A", "B"].
    val activityIds = PromotionCache.getPromotionActivity()
        .mapNotNull { it.activityId.takeIf { id -> !id.isNullOrBlank() } }
        .distinct()

    // Only members with memberStatus 1, a memberNo and at least one activity are queried.
    // Otherwise the result still clears activityUseCountJson, so counts left from an earlier
    // lookup do not carry over.
    if (safeMember.memberStatus != 1 || memberNo.isNullOrBlank() || activityIds.isEmpty()) {
        PromotionLog.d(
            "跳过会员活动使用次数查询 memberStatus=${safeMember.memberStatus}, activities=${activityIds.size}",
            "MemberActivityRecord"
        )
        return safeMember.copy(activityUseCountJson = "")
    }

    PromotionLog.d("查询会员活动使用次数 activityIds=$activityIds", "MemberActivityRecord")
    val records = try {
        // The call suspends here until the POST finishes.
        val response = queryUserUseCount(memberNo, activityIds).await()
        // A null success counts as failure, the same as false.
        if (response.success == true) {
            logD("BaseResponse3 data=${response.data} ")
            val data: UserUseCountData? = try {
                // Parsing has its own try, so malformed data yields an empty list rather than
                // reaching the outer catch.
                GsonUtils.fromJson<UserUseCountData>(
                    response.data,
                    object : TypeToken<UserUseCountData>() {}.type
                )
            } catch (e: Exception) {
                logD("BaseResponse3 catch e=$e ")
                e.printStackTrace()
                null
            }
            if (data == null) {
                PromotionLog.w("会员活动使用次数解析失败", tag = "MemberActivityRecord")
            }
            data?.list.orEmpty()
        } else {
            PromotionLog.w(
                "会员活动使用次数查询失败 code=${response.code}, message=${response.message}",
                tag = "MemberActivityRecord"
            )
            emptyList()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PromotionLog.e("会员活动使用次数查询异常", e, "MemberActivityRecord")
        emptyList()
    }
    PromotionLog.d("会员活动使用次数查询完成 records=${records.size}", "MemberActivityRecord")

    // Empty results store "" rather than "[]", so a skipped query, a failed query and a query with
    // no records all leave the same value.
    return safeMember.copy(activityUseCountJson = if (records.isEmpty()) "" else records.toGsonString())
}

// 储值消费
fun CoroutineScope.memberBalanceManualPay(
    amount: String?, memberNo: String,
    password: String,
    score: String?, giveBalance: String?, payBalance: String?
) = Post<BaseResponse3>(Api.MEMBER_BALANCE_MANUAL_PAY) {
    // The password and the amount split into score, giveBalance and payBalance all travel inside
    // the signed "data" string. This is the only request here that also sends "version" "140" next
    // to the shared api_ver.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "amount" to amount,
                "password" to password,
                "memberNo" to memberNo,
                "score" to score,
                "giveBalance" to giveBalance,
                "payBalance" to payBalance,
                "sendSmsFlag" to "1",
                "version" to "140",
                "order_source" to "2"
            ),
            "terminal_no" to InitCache.terminalNo
        )
    )
}

// 储值
fun CoroutineScope.memberBalanceManualRecharge(
    amount: String?,
    memberNo: String,
    password: String,
    score: String?,
    giveBalance: String?,
    payBalance: String?
) = Post<BaseResponse3>(Api.MEMBER_BALANCE_MANUAL_CHARGE) {
    // The body is the same as memberBalanceManualPay's except that it has no "version" field and
    // goes to the charge endpoint.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "amount" to amount,
                "password" to password,
                "memberNo" to memberNo,
                "score" to score,
                "giveBalance" to giveBalance,
                "payBalance" to payBalance,
                "sendSmsFlag" to "1",
                "order_source" to "2"
            ),
            "terminal_no" to InitCache.terminalNo
        )
    )
}

// ============================ 会员收银-聚合支付 ============================

/**
 * 聚合支付
 * @param memberNo          会员电子卡号
 * @param memberCardNo      会员实体卡号
 * @param orderNo           订单编号
 * @param paidAmt           支付金额
 * @param terminalTime      终端时间
 * @param terminalTrace     终端流水号
 * @param basePayListInfoList 支付方式列表
 */
fun CoroutineScope.unionPay(
    memberNo: String?,
    memberCardNo: String?,
    orderNo: String?,
    paidAmt: String,
    terminalTime: String,
    terminalTrace: String,
    basePayListInfoList: List<UnionPayParam>? = null
) = Post<BaseResponse3>(Api.UNION_PAY) {
    // storeId and merchantNo come from InitCache inside "data". basePayListInfoList defaults to
    // null and is placed in the business map unchanged.
    gson(
        buildMemberRequestParams(
            hashMapOf(
                "basePayListInfoList" to basePayListInfoList,
                "memberNo" to memberNo,
                "memberCardNo" to memberCardNo,
                "orderNo" to orderNo,
                "paidAmt" to paidAmt,
                "terminalTime" to terminalTime,
                "terminalTrace" to terminalTrace,
                "storeId" to InitCache.storeId,
                "merchantNo" to InitCache.merchantNo,
            ),
            "terminal_no" to InitCache.terminalNo
        )
    )
}

/**
 * 聚合支付查询
 * @param terminalTime      终端时间
 * @param terminalTrace     终端流水号
 * @param orderNo           订单编号
 * @param memberCardNo      会员卡号
 */
fun CoroutineScope.unionPayQuery(
    orderNo: String? = null,
    memberCardNo: String? = null,
    terminalTime: String? = null,
    terminalTrace: String? = null
): Deferred<BaseResponse3> {
    // Only orderNo and terminalTrace are logged, before the request is built.
    logI("[Member] 聚合支付查询: orderNo=$orderNo, terminalTrace=$terminalTrace")
    // Every lookup field is optional and defaults to null, so the caller sends whichever
    // identifiers it has. Null entries still go into the business map.
    return Post<BaseResponse3>(Api.UNION_PAY_QUERY) {
        gson(
            buildMemberRequestParams(
                hashMapOf(
                    "orderNo" to orderNo,
                    "memberCardNo" to memberCardNo,
                    "terminalTime" to terminalTime,
                    "terminalTrace" to terminalTrace
                ),
                "terminal_no" to InitCache.terminalNo
            )
        )
    }
}
