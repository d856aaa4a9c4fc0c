/*
 * Parses a JSON array of cash box edits and sorts them newest first by updateTime, yielding an
 * empty list on blank or bad input.
 */
@file:JvmName("UpdateBoxCashKt")

package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.common.utils.GsonHelper
import com.google.gson.reflect.TypeToken

/**
 * 将 JSON 字符串转换为钱箱修改记录，按修改时间倒序排列
 */
fun String?.toCashModifyRecordList(): List<UpdateBoxCash> {
    return try {
        if (this.isNullOrBlank()) {
            return emptyList()
        }
        val fromJson = GsonHelper.fromJson<List<UpdateBoxCash>>(
            this,
            object : TypeToken<List<UpdateBoxCash>>() {}.type
        )
        fromJson.sortedByDescending {
            // A null updateTime is passed as an empty string to the millisecond conversion.
            DateUtil.getMillSecond(it.updateTime ?: "")
        }
    } catch (e: Exception) {
        logE(e)
        emptyList()
    }
}
