/*
 * Drives a paged product-sales list for one shift. loadShiftData stores the shift and an optional
 * shift number. loadGoodSaleDetail then reads the shift, shift number, page and sort from state,
 * picks one of two repository queries, and writes items, isMore and a bumped itemsVersion back.
 * The sort methods reset to page 1 and reload, and loadNextPageData moves one page on and reloads.
 * Until loadShiftData stores a non-null shift, every load is skipped.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftGoodSaleDetailState
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.ShiftRepo
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import kotlinx.coroutines.launch

/**
 * 商品销量查询引擎 ViewModel（MVI 架构）。
 */
class ShiftGoodSaleDetailViewModel(initialState: ShiftGoodSaleDetailState) :
    BaseMviViewModel<ShiftGoodSaleDetailState>(initialState) {

    /** 仓库层：懒加载 */
    private val shiftRepo: ShiftRepo by lazy { ShiftRepo() }

    /**
     * Lets the base class set the loading flag through the state's copy, so this state type needs
     * no other loading handling.
     */
    override fun setLoadingState(state: ShiftGoodSaleDetailState, loading: Loading): ShiftGoodSaleDetailState {
        return state.copy(loading = loading)
    }

    // ---------- 核心：加载数据（统一处理时间范围和班次号两种模式） ----------

    /**
     * 加载某个班次的营业 shiftInfo 数据
     *
     * 仅保存数据，不自动触发查询，需手动调用 [loadGoodSaleDetail]。
     */
    fun loadShiftData(shiftInfo: ShiftInfo?, shiftNo: String? = null) {
        logI("[GoodSaleDetailVM] loadShiftData: shiftNo=$shiftNo, cashierId=${shiftInfo?.cashierId}")
        // Only stores the values, and page and sort stay as they are, so a caller that switches
        // shifts should also trigger a load.
        setState { copy(shiftNo = shiftNo, shiftInfo = shiftInfo) }
    }

    /**
     * 加载商品销量明细（统一入口）
     *
     * 根据状态中 shiftNo 自动切换数据源：
     * - shiftNo 为空 → 时间范围查询（queryProductSaleSummaryPagedFromOrder）
     * - shiftNo 有值 → 班次号查询（queryProductSaleSummaryPagedFromShiftItem）
     *
     * 第 1 页替换列表，后续页追加到已有列表。
     */
    fun loadGoodSaleDetail() {
        viewModelScope.launch {
            // 从内部状态获取 shiftInfo
            val shiftInfo = awaitState().shiftInfo
            // A null shift ends the coroutine before showLoading, so no loading indicator is left
            // showing.
            if (shiftInfo == null) {
                logI("[GoodSaleDetailVM] loadGoodSaleDetail: shiftInfo 为空, 跳过加载")
                return@launch
            }

            val shiftNo = awaitState().shiftNo
            val pageNumber = awaitState().pageNumber
            val sort = awaitState().sort

            // Only the first page shows the loading indicator, but hideLoading in finally runs for
            // every page, whether it succeeds or fails.
            if (pageNumber == 1) {
                showLoading()
            }
            logI("[GoodSaleDetailVM] loadGoodSaleDetail: 开始查询, " +
                    "mode=${if (shiftNo.isNullOrEmpty()) "时间范围" else "班次号"}, shiftNo=$shiftNo, " +
                    "page=$pageNumber, sort=${sort.first}/${sort.second}")

            try {
                val pageSize = 20
                // An empty or null shiftNo selects the order-based query, keyed by the stored
                // shift's own shiftNo and cashierId. Otherwise the shift-item query is keyed by
                // the state's shiftNo alone.
                val data: List<GoodSaleDetailItem> = if (shiftNo.isNullOrEmpty()) {
                    // 时间范围模式
                    shiftRepo.queryProductSaleSummaryPagedFromOrder(
                        shiftNo = shiftInfo.shiftNo,
                        cashierId = shiftInfo.cashierId,
                        sortBy = sort.first,
                        sortType = sort.second,
                        pageNumber = pageNumber,
                        pageSize = pageSize,
                        totalCount = ""
                    )
                } else {
                    // 班次号模式
                    shiftRepo.queryProductSaleSummaryPagedFromShiftItem(
                        shiftNo = shiftNo,
                        sortBy = sort.first,
                        sortType = sort.second,
                        pageNumber = pageNumber,
                        pageSize = pageSize
                    )
                }

                logI("[GoodSaleDetailVM] loadGoodSaleDetail: 查询返回${data.size}条")

                // Page 1 replaces the list. A later page is appended to the items held at that
                // moment, so 20 existing items plus 20 new ones give 40.
                val incomeData = if (pageNumber == 1) {
                    data
                } else {
                    val merged = awaitState().items.toMutableList()
                    merged.addAll(data)
                    merged
                }

                setState {
                    // isMore is true only for a full page. 20 rows give true and 13 give false,
                    // and a last page of exactly 20 leads to one more request that returns none.
                    copy(
                        isMore = data.size == pageSize,
                        items = incomeData,
                        itemsVersion = itemsVersion + 1,
                    )
                }
            } catch (e: Exception) {
                logE("[RecordVM] loadShiftLogsByPage: 加载异常：$e")
                setState {
                    // A failed page above 1 steps the page back, for example from 3 to 2, so the
                    // next loadNextPageData asks for page 3 again. This happens only if the state
                    // still holds that page, so a sort that reset to page 1 meanwhile is kept.
                    if (pageNumber > 1 && this.pageNumber == pageNumber) copy(pageNumber = pageNumber - 1) else this
                }
            } finally {
                hideLoading()
            }
        }
    }

    // ---------- 排序操作 ----------

    /** 按销售数量排序 */
    fun sortByQuantity(type: Int) {
        // Type 1 means descending and type 2 ascending, and any other value falls back to time,
        // descending.
        val sortPair = when (type) {
            1 -> Pair("quantity", "desc")
            2 -> Pair("quantity", "asc")
            else -> Pair("time", "desc")
        }
        logI("[GoodSaleDetailVM] sortByQuantity: type=$type → sortBy=${sortPair.first}, sortOrder=${sortPair.second}")

        // The page goes back to 1 so the reload replaces the list instead of appending results in
        // the new order.
        setState {
            copy(
                pageNumber = 1,
                sort = sortPair
            )
        }

        loadGoodSaleDetail()
    }

    /** 按销售额排序 */
    fun sortByAmount(type: Int) {
        // Uses the same type mapping as sortByQuantity, with amount as the sort key.
        val sortPair = when (type) {
            1 -> Pair("amount", "desc")
            2 -> Pair("amount", "asc")
            else -> Pair("time", "desc")
        }
        logI("[GoodSaleDetailVM] sortByAmount: type=$type → sortBy=${sortPair.first}, sortOrder=${sortPair.second}")

        setState {
            copy(
                pageNumber = 1,
                sort = sortPair
            )
        }

        loadGoodSaleDetail()
    }

    // ---------- 分页 ----------

    /** 加载下一页数据 */
    fun loadNextPageData() {
        // 递增页码
        setState {
            // The load reads pageNumber from state, so the increment must happen before
            // loadGoodSaleDetail is called.
            copy(
                pageNumber = pageNumber + 1
            )
        }

        loadGoodSaleDetail()
    }
}
