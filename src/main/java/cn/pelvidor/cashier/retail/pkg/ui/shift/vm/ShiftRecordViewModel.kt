/*
 * Drives the shift-handover record screen in MVI style: all screen data lives in ShiftRecordState
 * and is changed only through setState, while coroutine work reads the latest snapshot with
 * awaitState. loadFilterDay and queryCashierList fill the two filter lists. Picking a date or
 * cashier resets paging and reloads. loadShiftLogsByPage does nothing until a checkDate exists.
 * Each page of records is grouped by day into a flat list in which a header row (a ShiftRecord
 * with empty shiftNo and the day in endTime) precedes that day's records. Later pages go through
 * appendWithTailMerge so that a day split across two pages keeps a single header.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DateRangeType
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.CashierDataBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.DateDataBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRecord
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftRecordState
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.ShiftRepo
import cn.pelvidor.cashier.retail.pkg.view.date.getDateRangeWithTime
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.log.logW
import cn.pelvidor.lib.common.extension.parseState2
import cn.pelvidor.lib.common.mmkv.InitCache
import kotlinx.coroutines.launch

/**
 * 交接班记录ViewModel
 */
class ShiftRecordViewModel(initialState: ShiftRecordState) : BaseMviViewModel<ShiftRecordState>(initialState) {
    // 繁忙任务标识：由 BaseMviViewModel 提供 showLoading() / hideLoading()

    /**
     * 数据源
     */
    private val shiftRepo: ShiftRepo by lazy {
        // Created on first use, so the repository is not built until a query or cashier lookup
        // runs.
        ShiftRepo()
    }

    /**
     * Lets the base class's showLoading/hideLoading store the busy flag inside this screen's state
     * copy.
     */
    override fun setLoadingState(state: ShiftRecordState, loading: Loading) = state.copy(loading = loading)

    /**
     * 选中时间
     */
    fun updateCheckTime(checkDate: DateDataBean) {
        logI("[RecordVM] updateCheckTime: type=${checkDate.key}, range=${checkDate.startTimeYMD} ~ ${checkDate.endTimeYMD}")
        // Resetting pageNumber to 1 makes the following load rebuild the list from scratch instead
        // of appending to it.
        setState { copy(checkDate = checkDate, pageNumber = 1) }
        loadShiftLogsByPage()
    }

    /**
     * 更新过滤类型
     *
     * @param filterType 过滤类型
     */
    fun updateFilterType(filterType: Int) {
        logD("[RecordVM] updateFilterType: $filterType")
        // Only stores the value; unlike the other filter setters it triggers no reload.
        setState { copy(filterType = filterType) }
    }

    /**
     * 选中时间过滤
     */
    fun setCheckFilterTime(position: Int, check: Boolean) {
        viewModelScope.launch {
            val state = awaitState()
            val dateDataList = state.dateDataList
            // Positions outside the current list are ignored, so a stale tap cannot index out of
            // range.
            if (position !in dateDataList.indices) return@launch
            val cloneDateDataList = ArrayList<DateDataBean>()
            // Single choice with toggle: only an unchecked tapped item can become checked, and
            // every other item is cleared. Tapping an already checked item therefore leaves all
            // items unchecked, but checkDate is still set to that item below.
            cloneDateDataList.addAll(dateDataList.mapIndexed { index, dateData ->
                if (position == index && !dateDataList[index].isChecked) {
                    dateData.copy(isChecked = check)
                } else {
                    dateData.copy(isChecked = false)
                }
            })
            logI("[RecordVM] setCheckFilterTime: position=$position, selected=${cloneDateDataList[position].key}")
            setState {
                copy(
                    checkDate = cloneDateDataList[position],
                    dateDataList = cloneDateDataList.toList(),
                    pageNumber = 1
                )
            }
            loadShiftLogsByPage()
        }
    }

    /**
     * 重置记录过滤时间
     */
    fun resetCheckFilterTime() {
        // Clears only the check marks; checkDate, pageNumber and the loaded records stay as they
        // are.
        viewModelScope.launch {
            val state = awaitState()
            val cloneDateDataList: List<DateDataBean> =
                state.dateDataList.map { dateData -> dateData.copy(isChecked = false) }
            logD("[RecordVM] resetCheckFilterTime: 全部清除")
            setState {
                copy(
                    dateDataList = cloneDateDataList
                )
            }
        }
    }

    /**
     * 设置收银员
     */
    fun setCheckCashier(position: Int, check: Boolean) {
        viewModelScope.launch {
            val state = awaitState()
            val cashierDataList =  state.cashierDataList
            if (position !in cashierDataList.indices) return@launch
            val cloneDateDataList = ArrayList<CashierDataBean>()
            // Same toggle rule as the time filter: a second tap on the checked cashier clears
            // every check mark.
            cloneDateDataList.addAll(cashierDataList.mapIndexed { index, cashierData ->
                if (position == index && !cashierDataList[index].isChecked) {
                    cashierData.copy(isChecked = check)
                } else {
                    cashierData.copy(isChecked = false)
                }
            })
            val uname = cloneDateDataList[position].uname
            logI("[RecordVM] setCheckCashier: position=$position, name=$uname")
            // The tapped bean becomes checkCashierData even when it was toggled off, and its id is
            // what the next query filters by.
            setState {
                copy(
                    checkCashierData = cloneDateDataList[position],
                    cashierDataList = cloneDateDataList.toList(),
                    pageNumber = 1
                )
            }
            loadShiftLogsByPage()
        }
    }

    /**
     * 获取过滤时间
     */
    fun loadFilterDay() {
        logI("[RecordVM] loadFilterDay: 初始化时间筛选列表")
        // Each call returns a pair used as the start and end day of the range.
        val todayDate = DateRangeType.TODAY.getDateRangeWithTime()
        val yesterdayDate = DateRangeType.YESTERDAY.getDateRangeWithTime()
        val weekDate = DateRangeType.THIS_WEEK.getDateRangeWithTime(true)
        val monthDate = DateRangeType.THIS_MONTH.getDateRangeWithTime(true)
        val dateDataList: MutableList<DateDataBean> = mutableListOf()
        // The list order is TODAY, YESTERDAY, THIS_WEEK, THIS_MONTH, and the positions passed to
        // setCheckFilterTime index into this order.
        dateDataList.add(DateDataBean(DateRangeType.TODAY, todayDate.first, todayDate.second, false))
        dateDataList.add(DateDataBean(DateRangeType.YESTERDAY, yesterdayDate.first, yesterdayDate.second, false))
        dateDataList.add(DateDataBean(DateRangeType.THIS_WEEK, weekDate.first, weekDate.second, false))
        dateDataList.add(DateDataBean(DateRangeType.THIS_MONTH, monthDate.first, monthDate.second, false))
        val cloneDateDataList = dateDataList.toList()
        setState {
            copy(
                dateDataList = cloneDateDataList
            )
        }
    }

    /**
     * 加载交接班记录（分页查询）
     */
    fun loadShiftLogsByPage() {
        viewModelScope.launch {
            val state = awaitState()
            val checkDate = state.checkDate
            // Without a selected date range there is nothing to query, so no loading indicator is
            // shown and paging is left untouched.
            if (checkDate == null) {
                logW("[RecordVM] loadShiftLogsByPage: checkDate 为空, 跳过")
                return@launch
            }
            // Widens the day-only bounds to cover the first second of the start day through the
            // last second of the end day.
            val startTime = "${checkDate.startTimeYMD} 00:00:00"
            val endTime = "${checkDate.endTimeYMD} 23:59:59"
            val checkCashier: CashierDataBean? = state.checkCashierData
            // A cashier bean without an id, such as the "all cashiers" entry, yields null here.
            val cashierId = checkCashier?.id
            val pageNumber = state.pageNumber

            // 显示繁忙加载（仅第一页）
            if (pageNumber == 1) showLoading()

            // Only the first page shows the busy indicator, while the finally block hides it for
            // every page.
            logI("[RecordVM] loadShiftLogsByPage: time=$startTime ~ $endTime, cashierId=$cashierId, page=$pageNumber")
            try {
                val data = shiftRepo.queryShiftRecordsWithPayment(startTime, endTime, cashierId, pageNumber)
                logI("[RecordVM] loadShiftLogsByPage: 查询返回${data.size}条原始记录")
                // 按日期分组，头后跟子，转为扁平化结构：[日期头1, 记录1...] [日期头2, 记录2-1...]
                val groupedList = if (pageNumber == 1) {
                    // 第一页：全量处理
                    val grouped = data.groupBy {
                        // groupBy keeps keys in first-seen order, so day groups follow the order
                        // in which the repository returned the records.
                        it.endTime.toConversion("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                    }
                    val result = mutableListOf<ShiftRecord>()
                    // 遍历每个日期分组，日期头后跟该日期的记录
                    grouped.forEach { (date, records) ->
                        result.addAll(listOf(ShiftRecord(shiftNo = "", endTime = date)) + records)
                    }
                    result
                } else {
                    // >=2页：尾合并（跨页同日期合并）
                    appendWithTailMerge(awaitState().recordList, data)
                }
                // Header rows are recognised only by their empty shiftNo.
                val headerCount = groupedList.count { it.shiftNo.isEmpty() }
                logI("[RecordVM] loadShiftLogsByPage: 展平后共${groupedList.size}条 (含${headerCount}个日期头)")
                // Bumping recordListVersion marks each load as new. isMore assumes a full page
                // holds 20 rows: 20 rows returned gives true, and 13 gives false.
                setState {
                    copy(
                        recordList = groupedList,
                        recordListVersion = recordListVersion + 1,
                        isMore = data.size == 20
                    )
                }
            } catch (e: Exception) {
                // Failures are logged and the list stays; a failed later page steps pageNumber back so it is requested again.
                logE("[RecordVM] loadShiftLogsByPage: 加载异常：$e")
                // The check against the current pageNumber keeps a reset to page 1 that happened
                // meanwhile from being undone. Example: page 3 fails, the state goes back to 2,
                // and the next loadNextPageData asks for page 3 again.
                setState { if (pageNumber > 1 && this.pageNumber == pageNumber) copy(pageNumber = pageNumber - 1) else this }
            } finally {
                // 隐藏繁忙加载
                hideLoading()
            }
        }
    }

    // 尾合并：分页时处理新旧列表头+尾重叠合并
    private fun appendWithTailMerge(
        existingList: List<ShiftRecord>,
        newRawData: List<ShiftRecord>
    ): List<ShiftRecord> {
        // An empty page adds nothing and keeps the existing list unchanged.
        if (newRawData.isEmpty()) return existingList
        // 将新原始数据分组
        val newGrouped = newRawData.groupBy {
            it.endTime.toConversion("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        }
        val newGroupedList = mutableListOf<ShiftRecord>()
        newGrouped.forEach { (date, records) ->
            newGroupedList.addAll(listOf(ShiftRecord(shiftNo = "", endTime = date)) + records)
        }
        // 找到旧列表中最后一个日期头
        val oldLastHeader = existingList.findLast { it.shiftNo.isEmpty() }
        val oldLastHeaderIndex = existingList.indexOf(oldLastHeader)
        // If the existing list has no header row, the new groups replace it.
        if (oldLastHeader == null) {
            logW("[RecordVM] appendWithTailMerge: 旧列表无header, 直接使用新数据")
            return newGroupedList
        }
        val oldHeaderDate = oldLastHeader.endTime

        // 新分组中的第一个日期头
        val newFirstHeader = newGroupedList.firstOrNull { it.shiftNo.isEmpty() }

        // 3. 检测是否跨页同日期，执行合并
        if (newFirstHeader?.endTime == oldHeaderDate) {
            // Example: old [H d1, a, H d2, b] plus raw c (d2) and e (d3) groups into [H d2, c, H
            // d3, e]. The old list is cut before H d2, and a new H d2 is rebuilt with old child b.
            logI("[RecordVM] appendWithTailMerge: 检测到跨页同日期[$oldHeaderDate], 执行尾合并")
            // 4. 保留旧列表：截到最后一个header为止（不含该header和后续）
            val merged = existingList.subList(0, oldLastHeaderIndex).toMutableList()

            // 5. 处理旧header之后的旧子记录
            val oldChildrenAfterHeader = existingList.subList(oldLastHeaderIndex + 1, existingList.size)
                .filter { it.shiftNo.isNotEmpty() }

            // 6. 取出新grouped开头连续的子记录
            val newChildrenAfterFirstHeader = newGroupedList
                .takeWhile { it.shiftNo.isNotEmpty() }  // 取到第一个header为止

            // 7. 构建合并组：header + 旧子 + 新子
            val mergedGroup = mutableListOf<ShiftRecord>()
            mergedGroup.add(ShiftRecord(shiftNo = "", endTime = oldHeaderDate))
            mergedGroup.addAll(oldChildrenAfterHeader)
            // newGroupedList always starts with a header, so takeWhile yields no rows here.
            mergedGroup.addAll(newChildrenAfterFirstHeader)

            // 8. 添加合并组到旧列表末尾
            merged.addAll(mergedGroup)

            // 9. 跳过新grouped开头的header，添加剩余的新记录
            val remainingNewGroups = newGroupedList.dropWhile {
                // Only the leading header is dropped, because child endTime values are full
                // timestamps and never equal the day string. The first group's children (c in the
                // example) therefore arrive here, giving [H d1, a, H d2, b, c, H d3, e].
                it.shiftNo.isEmpty() || it.endTime == oldHeaderDate
            }
            merged.addAll(remainingNewGroups)
            return merged
        }

        // 10. 不同日期：直接追加新分组到旧列表
        val mergedList = existingList.toMutableList()
        // When the days differ, the new groups, each with its own header, are appended unchanged.
        mergedList.addAll(newGroupedList)
        return mergedList
    }

    /**
     * 上拉下次获取数据
     */
    fun loadNextPageData() {
        // The increment is written before the load, which reads pageNumber back through
        // awaitState.
        setState {
            copy(
                pageNumber = this.pageNumber + 1
            )
        }
        loadShiftLogsByPage()
    }

    /**
     * 查询用户/全部收银员列表
     */
    fun queryCashierList() {
        logI("[RecordVM] queryCashierList: 开始获取收银员列表")
        // The "all cashiers" entry has no id, starts checked, and is always placed at index 0.
        val allCashierData = CashierDataBean(uname = "全部收银员", isChecked = true)
        // 登录信息中缓存的用户列表
        val accntList: MutableList<CashierDataBean> =
            InitCache.loginInfo?.userList?.map {
                // Builds beans from the user list cached in the login info, keeping the user id,
                // merchant number and account name.
                CashierDataBean(it.userId, uno = it.merchantNo, uname = it.accountName)
            }?.toMutableList() ?: mutableListOf()

        // An empty result, either from no login info or from an empty user list, falls through to
        // the remote request.
        if (accntList.isEmpty()) {
            // 本地无缓存时请求远程接口，失败时用「全部收银员」兜底
            logI("[RecordVM] queryCashierList: 本地无缓存, 请求远程接口")
            viewModelScope.launch {
                runCatching {
                    // runCatching turns an exception thrown while awaiting the request into the
                    // onFailure branch.
                    shiftRepo.queryCashierList().await()
                }.onSuccess { data ->
                    logI("[RecordVM] queryCashierList: 接口成功")
                    data.parseState2({
                        // 获取全部商户列表成功
                        val cashierDataList = it?.records ?: mutableListOf()
                        cashierDataList.add(0, allCashierData)  // 插入到头部
                        val newList = cashierDataList.toList()
                        logI("[RecordVM] queryCashierList: 远程返回${newList.size}个收银员")
                        setState { copy(cashierDataList = newList) }
                    }, { err ->
                        // 失败回调,插入全部收银员
                        logW("[RecordVM] queryCashierList: 接口业务异常, 使用兜底")
                        setState { copy(cashierDataList = listOf(allCashierData)) }
                    })
                }.onFailure { e ->
                    logW(e, "[RecordVM] queryCashierList: 接口网络异常, 使用兜底")
                    // When the network call fails, the list holds only the "all cashiers" entry,
                    // so filtering can still run without a cashier id.
                    setState { copy(cashierDataList = listOf(allCashierData)) }
                }
            }
        } else {
            accntList.add(0, allCashierData)  // 插入到头部
            logI("[RecordVM] queryCashierList: 使用本地缓存, 共${accntList.size}个收银员: ${accntList.map { it.uname }}")
            // Cached users follow the "all cashiers" entry in the order they appear in the login
            // info.
            setState { copy(cashierDataList = accntList) }
        }
    }
}
