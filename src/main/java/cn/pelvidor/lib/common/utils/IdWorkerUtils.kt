/*
 * Builds string identifiers for orders, terminal traces and product sales by joining a timestamp,
 * fixed code segments, InitCache.posNo and either a five-digit random number or an in-memory
 * counter. It also hands out worker IDs, UUID-based trace numbers and six-digit random serials.
 * nextIdSafe falls back to traceNo when the worker throws. The two counters live only in this
 * object, so they start at zero on each process start and wrap through modulo formatting.
 */
package cn.pelvidor.lib.common.utils

import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.mmkv.InitCache
import java.util.UUID
import kotlin.math.pow
import kotlin.random.Random

/**
 * 流水号生成工具
 * 雪花生成
 */
object IdWorkerUtils {

    // 雪花算法，防止ID重复
    private val worker: IdWorker = IdWorker(0, 0, 0)

    /**
     * 终端标记
     */
    enum class LsTerminalType(val value: String) {
        XS("XS"), // 销售单
        TH("TH"), // 退货单
        CZ("CZ"), // 充值单
        JB("JB"), // 经办单
        N7("N7"), // 7天无理由单据
    }

    /**
     * 线上唯一 ID
     */
    fun nextId(): String {
        return worker.getId().toString()
    }

    /**
     * 线上ID 安全方法，生成异常将使用 traceNo
     */
    fun nextIdSafe(): String {
        return try {
            nextId()
        } catch (e: Exception) {
            logE("IdWorkerUtils nextId 生成失败，降级使用 traceNo", e)
            // Any Exception from the worker is logged and replaced by a UUID trace number, so
            // callers always get a string.
            traceNo();
        }
    }

    fun traceNo(): String {
        val traceNo = UUID.randomUUID().toString()
        // A 36-character UUID string has four hyphens, so this leaves 32 hex characters.
        return traceNo.replace("-", "") // 去掉中间的-
    }

    /**
     * 生成一个六位数流水号
     */
    fun generateSixSerialNum(): String {
        val random = Math.random()
        // Math.random() is in [0,1), so random*9+1 is in [1,10); times 100000 and truncated, this
        // gives 100000..999999, always six digits.
        val num = ((random * 9 + 1) * 100000).toInt().toString()
        return num
    }

    // *****************************************************************************************
    // --------------------------------商户编码-----------------------------------------
    // *****************************************************************************************

    /**
     * 生成订单
     */
    fun generateOrderNo(): String {
        return buildOrderNumber()
    }

    /**
     * 生成终端交易流水
     */
    fun generateTerminalTrace(type: LsTerminalType): String {
        return buildTerminalNumber(type)
    }

    /**
     * 生成商品销售编码
     */
    fun generateProductSaleNo(): String {
        return buildProductSaleNumber()
    }

    // 生成商品销售编码
    private fun buildProductSaleNumber(): String {
        val currentTimeStr = DateUtil.getNowDateStr(DATE_FORMAT)
        return currentTimeStr + PRODUCT_PREFIX + InitCache.posNo + this.getLocalIncrement2()
    }

    // 生成订单
    private fun buildOrderNumber(): String {
        // Whole seconds since the epoch as plain decimal, not the DATE_FORMAT layout the other
        // builders use.
        val currentTimeStr: String = java.lang.Long.toString(System.currentTimeMillis() / 1000)
        // Layout: seconds, business "2", source "03", posNo, then a three-digit counter.
        return currentTimeStr + ORDER_BUSINESS_NO + ORDER_SOURCE + InitCache.posNo + this.getLocalIncrement()
    }

    private fun buildTerminalNumber(type: LsTerminalType): String {
        val currentTimeStr: String = DateUtil.getNowDateStr(DATE_FORMAT)
        val random: String = this.generateRandomNumber()
        // Layout: "LS", the type code, "A", the 12-digit timestamp, posNo, then five random
        // digits.
        return (PREFIX
                + type.value
                + ANDROID
                + currentTimeStr
                + InitCache.posNo
                + random)
    }

    private fun generateRandomNumber(): String {

        val start = 10.0.pow(4).toInt()
        val end = 10.0.pow(5).toInt()
        // The upper bound is exclusive, so the result is 10000..99999, always five digits.
        return Random.nextInt(start, end).toString()
    }

    private var localIncrement = 0


    private fun getLocalIncrement(): String {
        // Only the last three digits are kept: the 1000th call gives "000", the 1001st "001".
        localIncrement++
        return String.format("%03d", localIncrement % 1000)
    }


    private var localIncrement2 = 0

    private fun getLocalIncrement2(): String {
        // Same as above with four digits: 10000 gives "0000", 12345 gives "2345".
        localIncrement2++
        return String.format("%04d", localIncrement2 % 10000)
    }

    /**
     * Twelve digits with a two-digit year, down to the second.
     */
    private const val DATE_FORMAT = "yyMMddHHmmss"

    /**
     * 平台
     */
    private const val ANDROID = "A"
    private const val RANDOM_NUM_LENGTH = 5 // 随机数长度
    private const val PREFIX = "LS"

    /**
     * 业务类型
     */
    private const val ORDER_BUSINESS_NO = "2"

    /**
     * 来源
     */
    private const val ORDER_SOURCE = "03"

    /**
     * 商品编码
     */
    private const val PRODUCT_PREFIX = "041"


}
