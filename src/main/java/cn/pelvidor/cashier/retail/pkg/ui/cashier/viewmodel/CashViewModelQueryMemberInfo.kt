/*
 * Looks up a member by card number: a failed request or a code other than 200 yields null,
 * otherwise the data string is parsed into MemberInfo and passed to queryMemberActivityRecord,
 * whose result is returned.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberActivityRecord
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberInfoLoginIn
import cn.pelvidor.lib.base.log.logD
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.queryMemberInfo(cardNo: String): MemberInfo? {

    val sourceData = runCatching {
        val apiFlow = queryMemberInfoLoginIn(cardNo)
        apiFlow.await()
    }.getOrElse {

        // Non-local return from queryMemberInfo itself, allowed because getOrElse is inline.
        return null
    }

    if (sourceData.code == 200) {

        logD("BaseResponse3 data=${sourceData.data} ")

        var memberInfo:MemberInfo? = null
        try {
            memberInfo = GsonUtils.fromJson<MemberInfo>(sourceData.data,
                object : TypeToken<MemberInfo?>() {}.type);
        }catch (e:java.lang.Exception){


            logD("BaseResponse3 catch e=${e} ")

            e.printStackTrace()


        }


        // Reached even when parsing threw, so memberInfo may still be null here.
        return queryMemberActivityRecord(memberInfo)

    }

    return null
}
