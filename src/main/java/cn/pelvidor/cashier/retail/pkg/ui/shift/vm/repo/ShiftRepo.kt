/*
 * Collects the data behind the shift handover screens from two sources: local database queries and
 * signed network requests. The query methods replace null arguments with empty strings, log their
 * inputs and results, and pass the call to one of four DAOs that are opened on first use. The
 * paged queries turn a page number that starts at 1 into a limit and an offset. The network
 * methods build a parameter map, sign it with the POS access token, add the signature as key_sign
 * and send the map as a JSON POST body.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.CashierListData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleVarietyAndAmount
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.OrderSummary
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.PayTypeSummary
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRecord
import cn.pelvidor.lib.base.BaseResponse2
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toDateMillis
import cn.pelvidor.lib.common.extension.toDateTime
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

class ShiftRepo {

    /**
     * Opened lazily, so the database is only reached when the first DAO is used; each DAO below is
     * likewise created on its first call.
     */
    private val appDataBase: AppDataBase by lazy { AppDataBase.getDatabase() }

    private val orderDao by lazy { appDataBase.xOrderDao() }
    private val shiftLogDao by lazy { appDataBase.xShiftLogDao() }
    private val shiftFlowDao by lazy { appDataBase.xShiftFlowDao() }
    private val shiftItemDao by lazy { appDataBase.xShiftItemDao() }


    /**
     * 查询当前交接班班次记录
     * 通过员工（收银员）id，找到当前交班班次记录
     */
    suspend fun queryShiftLogByCashierId(cashierId: String?): XShiftLog? {
        logI("[ShiftRepo] 查询当前交班班次记录-通过cashierId查询没有交班日志")
        logI("[ShiftRepo] 查询参数：cashierId = $cashierId")

        // A null cashierId is sent as an empty string rather than skipping the query; the DAO
        // returns null when no log matches.
        val shiftLog = shiftLogDao.getShiftListByCashierIdAndNoUpload(cashierId.orEmpty())

        logI("[ShiftRepo] 查询结果：shiftLog = ${shiftLog.toGsonString()}")
        return shiftLog
    }

    /**
     * 查询交班记录
     * 通过交班班次，找到交班记录
     */
    suspend fun queryShiftLogByShiftNo(shiftNo: String?): XShiftLog? {
        logI("[ShiftRepo] 查询当前交班班次记录-通过交班班次")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo")

        val shiftLog = shiftLogDao.getShiftLogByShiftNo(shiftNo.orEmpty())

        logI("[ShiftRepo] 查询结果：shiftLog = ${shiftLog.toGsonString()}")
        return shiftLog
    }

    /**
     * 查询交班-收款对账-订单交易基本信息
     */
    suspend fun queryOrderSummary(
        shiftNo: String?,
        storeId: String?,
        cashierId: String?
    ): OrderSummary {
        logI("[ShiftRepo] 查询交班-收款对账-订单交易基本信息")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo, storeId = $storeId, cashierId = $cashierId")

        // The three filters arrive nullable but are always passed as strings, so a missing store
        // or cashier filters on the empty string rather than being ignored.
        val orderSummary = orderDao.getOrderSummary(shiftNo.orEmpty(), storeId.orEmpty(), cashierId.orEmpty())

        logI("[ShiftRepo] 查询结果：orderSummary = ${orderSummary.toGsonString()}")
        return orderSummary
    }

    /**
     * 查询交班-收款对账-订单支付方式相关数据
     */
    suspend fun querySaleRefundNetByPayType(
        shiftNo: String?,
        storeId: String?,
        cashierId: String?
    ): List<PayTypeSummary> {
        logI("[ShiftRepo] 查询交班-收款对账-订单支付方式相关数据")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo, storeId = $storeId, cashierId = $cashierId")

        val payTypeList = orderDao.getSaleRefundNetByPayType(shiftNo.orEmpty(), storeId.orEmpty(), cashierId.orEmpty())

        logI("[ShiftRepo] 查询结果：payTypeList.size = ${payTypeList.size}, 数据 = ${payTypeList.toGsonString()}")
        return payTypeList
    }

    /**
     * 查询交班-商品销售品种数与销售总额
     */
    suspend fun querySaleVarietyAndAmount(
        shiftNo: String?,
        storeId: String?,
        cashierId: String?,
    ): GoodSaleVarietyAndAmount {
        logI("[ShiftRepo] 查询交班-商品销售品种数与销售总额")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo, storeId = $storeId, cashierId = $cashierId")

        val varietyAndAmount = orderDao.getSaleVarietyAndAmount(shiftNo.orEmpty(), storeId.orEmpty(), cashierId.orEmpty())

        logI("[ShiftRepo] 查询结果：varietyAndAmount = ${varietyAndAmount.toGsonString()}")
        return varietyAndAmount
    }

    /**
     * 从订单中查询商品销售列表（分页）
     * @return 商品销售列表
     */
    suspend fun queryProductSaleSummaryPagedFromOrder(
        shiftNo: String?, cashierId: String?, sortBy: String?, sortType: String?,
        pageNumber: Int, pageSize: Int, totalCount: String?,
    ): List<GoodSaleDetailItem> {
        logI("[ShiftRepo] 查询商品销售明细列表（分页）")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo, cashierId = $cashierId, sortBy = $sortBy, sortType = $sortType, pageNumber = $pageNumber, pageSize = $pageSize, totalCount = $totalCount")

        // 计算OFFSET和LIMIT
        val storeId = InitCache.storeId
        val limit = pageSize.toString()
        // Offset comes from a page number that starts at 1: pageNumber 3 with pageSize 20 gives
        // offset 40, skipping rows 1–40; pageNumber 0 would give a negative offset. Both limit and
        // offset are passed to the DAO as strings.
        val offset = ((pageNumber - 1) * pageSize).toString()

        // totalCount is forwarded unchanged (null becomes an empty string); this method does not
        // compute or check it.
        val products = orderDao.getProductSaleSummaryPaged(
            shiftNo.orEmpty(), storeId, cashierId.orEmpty(), sortBy.orEmpty(), sortType.orEmpty(), limit, offset, totalCount.orEmpty()
        )

        logI("[ShiftRepo] 查询结果：products.size = ${products.size}, 数据 = ${products.toGsonString()}")
        return products
    }

    /**
     * 查询商品销售列表（分页）
     * @return 商品销售列表
     */
    suspend fun queryProductSaleSummaryPagedFromShiftItem(
        shiftNo: String?, sortBy: String?, sortType: String?,
        pageNumber: Int, pageSize: Int,
    ): List<GoodSaleDetailItem> {
        logI("[ShiftRepo] 查询商品销售明细列表（分页）")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo, sortBy = $sortBy, sortType = $sortType, pageNumber = $pageNumber, pageSize = $pageSize")

        // 计算OFFSET和LIMIT
        val limit = pageSize.toString()
        // Same offset rule as the order-based page query, but these rows come from the stored
        // shift items, filtered only by shift number, with no store or cashier filter.
        val offset = ((pageNumber - 1) * pageSize).toString()

        val products = shiftItemDao.getShiftItemSaleSummaryPaged(
            shiftNo.orEmpty(), sortBy.orEmpty(), sortType.orEmpty(), limit, offset
        )

        logI("[ShiftRepo] 查询结果：products.size = ${products.size}, 数据 = ${products.toGsonString()}")
        return products
    }
    /**
     * 查询交班（交接班-收钱-交接班-交班窗口）
     * 每页返回20条数据，通过页码参数实现分页
     * @param pageNumber 页码，从1开始
     */
    suspend fun queryShiftRecordsWithPayment(
        startTime: String?,
        endTime: String?,
        cashierId: String?,
        pageNumber: Int
    ): List<ShiftRecord> {
        // Null bounds become empty strings before toDateMillis, so the DAO is always queried with
        // millisecond values whatever the caller passes.
        val startTimeMillis = startTime.orEmpty().toDateMillis()
        val endTimeMillis = endTime.orEmpty().toDateMillis()
        logI("[ShiftRepo] 查询交班记录（含支付汇总聚合）")
        logI("[ShiftRepo] 查询参数：startTime = $startTime, startTimeMillis=$startTimeMillis, endTime = $endTime, endTimeMillis=$endTimeMillis, cashierId = $cashierId, pageNumber = $pageNumber, pageSize = $PAGE_SIZE")

        val storeId = InitCache.storeId
        val limit = PAGE_SIZE
        // Fixed page size of PAGE_SIZE rows: page 1 has offset 0, page 2 has offset 20 and covers
        // rows 21–40.
        val offset = (pageNumber - 1) * PAGE_SIZE

        val shiftRecords = shiftLogDao.getShiftRecordsWithPaymentSummary(
            startTimeMillis, endTimeMillis, storeId, cashierId.orEmpty(), limit, offset
        ).map {
            // Each record's start and end time is replaced by toDateTime of the value the query
            // returned, so callers get formatted times while the query works on millis.
            it.copy(
                startTime = it.startTime.toDateTime(),
                endTime = it.endTime.toDateTime()
            )
        }.toMutableList()

        logI("[ShiftRepo] 查询结果：size = ${shiftRecords.size}, 数据 = ${shiftRecords.toGsonString()}")
        return shiftRecords
    }

    /**
     * 查询交班记录对应的支付汇总项
     */
    suspend fun queryShiftFlowByShiftNo(shiftNo: String?): List<XShiftFlow> {
        logI("[ShiftRepo] 查询交班记录对应的支付汇总项")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo")

        val flowsList = shiftFlowDao.getShiftFlowsByShiftNo(shiftNo.orEmpty())

        logI("[ShiftRepo] 查询结果：itemsList.size = ${flowsList.size}, 数据 = ${flowsList.toGsonString()}")
        return flowsList
    }

    /**
     * 查询交班记录对应的商品销售汇总
     */
    suspend fun queryShiftItemsByShiftNo(shiftNo: String?): List<XShiftItem> {
        logI("[ShiftRepo] 查询交班记录对应的商品销售汇总")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo")

        val productsList = shiftItemDao.getShiftItemsByShiftNo(shiftNo.orEmpty())

        logI("[ShiftRepo] 查询结果：productsList.size = ${productsList.size}, 数据 = ${productsList.toGsonString()}")
        return productsList
    }

    /**
     * 查询订单的优惠总金额
     */
    suspend fun queryOrderDiscountTotalAmt(shiftNo: String?, cashierId: String?): String? {
        logI("[ShiftRepo] 查询订单的优惠总金额")
        logI("[ShiftRepo] 查询参数：shiftNo = $shiftNo, cashierId = $cashierId")

        val storeId = InitCache.storeId
        // The DAO takes cashierId first, then shiftNo, then storeId, an order unlike the other
        // order queries; keep it when changing this call.
        val totalDiscAmt = orderDao.getOrderDiscountTotalAmt(cashierId.orEmpty(), shiftNo.orEmpty(), storeId)

        logI("[ShiftRepo] 查询结果：totalDiscAmt = $totalDiscAmt")
        return totalDiscAmt
    }

    /**
     * 获取收银员列表
     */
    suspend fun queryCashierList(): Deferred<BaseResponse2<CashierListData>> {
        logI("[ShiftRepo] 获取收银员列表")

        // coroutineScope waits for every child it starts, so this call returns only after the
        // request has finished; the Deferred it returns is already complete. A failed request
        // cancels the scope and is thrown from this call.
        return coroutineScope {
            Post<BaseResponse2<CashierListData>>(RetailApi.QUERY_CASHIER_LIST) {
                // Must be a mutable map because key_sign is added after signing. Only page 1 with
                // 100 entries is requested, so at most that many cashiers come back.
                val params = mutableMapOf(
                    "api_ver" to "131",
                    "trace_no" to traceNo(),
                    "sign_type" to "4",
                    "pos_no" to InitCache.posNo,
                    "pageNum" to "1", // 页码，从1开始
                    "pageSize" to "100", // 每页返回条数
                    "user_id" to InitCache.userId // 设备已登录的店家账号id
                )
                // The signature covers every entry in params at this point. Any parameter added or
                // changed after this line would not be part of the signature, so key_sign must be
                // added last.
                val signKey = RequestParamUtil.alphabetOrderSign(params, AESUtils.posAccessToken())
                params["key_sign"] = signKey
                // The full map, signature included, becomes the JSON request body.
                gson(params)
            }
        }
    }
    /**
     * 会员充值统计接口
     */
    suspend fun queryMemberStatisticsRecharge(
        startTime: String?,
        endTime: String?
    ): Deferred<BaseResponse3> {
        logI("[ShiftRepo] 获取会员充值统计")
        logI("[ShiftRepo] 查询参数：startTime = $startTime, endTime = $endTime")

        return coroutineScope {
            Post<BaseResponse3>(RetailApi.MEMBER_STATISTICS_RECHARGE) {
                // The query conditions are nested under "data" as a JSON string, not as a map, so
                // the signature covers that string like any other value.
                val params = hashMapOf(
                    "api_ver" to "130",
                    "data" to hashMapOf(
                        "beginTime" to startTime,
                        "endTime" to endTime
                    ).toGsonString(),
                    "sign_type" to "4",
                    "terminal_no" to InitCache.terminalNo,
                    "pos_no" to InitCache.posNo,
                    "trace_no" to traceNo(),
                    "user_id" to InitCache.userId // 设备已登录的店家账号id
                )
                // Signed in the same way as the cashier list request, but this map also carries
                // terminal_no and the serialized data field.
                val signKey = RequestParamUtil.alphabetOrderSign(params, AESUtils.posAccessToken())
                params["key_sign"] = signKey
                gson(params)
            }
        }
    }

    /**
     * 会员余额交易统计数据接口
     */
    suspend fun queryMemberTradeBalanceData(startTime: String?, endTime: String?): Deferred<BaseResponse3> {
        logI("[ShiftRepo] 获取会员余额交易统计")
        logI("[ShiftRepo] 查询参数：startTime = $startTime, endTime = $endTime")

        return coroutineScope {
            // Same request shape as the recharge statistics request, but the time range is sent
            // under the keys settleTimeStart and settleTimeEnd instead of beginTime and endTime.
            Post<BaseResponse3>(RetailApi.MEMBER_TRADE_BALANCE_DATA) {
                val params = hashMapOf(
                    "api_ver" to "130",
                    "data" to hashMapOf(
                        "settleTimeStart" to startTime,
                        "settleTimeEnd" to endTime
                    ).toGsonString(),
                    "sign_type" to "4",
                    "terminal_no" to InitCache.terminalNo,
                    "pos_no" to InitCache.posNo,
                    "trace_no" to traceNo(),
                    "user_id" to InitCache.userId // 设备已登录的店家账号id
                )
                // Signing must come after the map is complete, and key_sign must be added after
                // signing, for the same reason as in the other two requests.
                val signKey = RequestParamUtil.alphabetOrderSign(params, AESUtils.posAccessToken())
                params["key_sign"] = signKey
                gson(params)
            }
        }
    }

    companion object {
        /**
         * Used only by queryShiftRecordsWithPayment; the other paged queries take their page size
         * from the caller.
         */
        const val PAGE_SIZE = 20
    }
}
