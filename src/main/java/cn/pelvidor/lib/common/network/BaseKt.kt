/*
 * Helpers for per-request values: a 32-character hex trace number built from a random UUID with
 * its dashes removed, and the current time formatted as a 14-digit string.
 */
package cn.pelvidor.lib.common.network

import com.blankj.utilcode.util.TimeUtils

import java.util.Date
import java.util.UUID

/**
 * 生成交易流水号
 * 随机生产32位
 */
fun traceNo(): String {
    val uuid = UUID.randomUUID().toString()
    return uuid.replace("-", "")
}

/**
 * 生成终端日期时间
 * yyyyMMddHHmmss
 */
fun terminalTime(): String {
    return TimeUtils.date2String(Date(), "yyyyMMddHHmmss")
}
