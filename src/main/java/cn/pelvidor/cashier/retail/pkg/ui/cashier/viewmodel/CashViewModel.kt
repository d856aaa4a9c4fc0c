/*
 * Drives the cashier screen: it loads categories and paged goods from the local database into
 * CashState, and forwards cart edits (rows, prices, gifts, promotions, order adjustments) to the
 * checkout session whose id is held in checkoutSessionId. createNewOrder opens one session per
 * order, first closing the previous session and cancelling the job bound to it; onCleared closes
 * the last one. allowStock checks local inventory and product-contact relations before an item is
 * added, and asks the server to unbox stock for single products when auto-unpack is on.
 * stockDeduct later reduces local inventory for each line returned by getXOrderItem and returns
 * the updated inventory rows.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutAdjustment
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutGiftSelection
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutRounding
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.config.SortType
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.PackageType
import cn.pelvidor.cashier.retail.pkg.db.entity.ProductType
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.net.bean.AutoUnBoxingReq
import cn.pelvidor.cashier.retail.pkg.net.bean.AutoUnBoxingRes
import cn.pelvidor.cashier.retail.pkg.net.repository.stock.StockCommonRepo
import cn.pelvidor.cashier.retail.pkg.ui.cashier.IOrderController
import cn.pelvidor.cashier.retail.pkg.ui.cashier.IOrderControllerImpl
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.defaultErrorMsg
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.GsonHelper
import com.airbnb.mvrx.MavericksViewModel
import com.drake.channel.sendEvent
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * Mavericks view model for the cashier page; IOrderController calls go to a new
 * IOrderControllerImpl instance, except createNewOrder and clearOrder, which are overridden here
 * so they also manage the checkout session.
 */
class CashViewModel(cashState: CashState) : MavericksViewModel<CashState>(cashState),
    IOrderController by IOrderControllerImpl() {

    /**
     * Coroutine launched for the current session in createNewOrder; it is cancelled before a new
     * session opens and in onCleared, so work tied to a closed session does not keep running.
     */
    private var checkoutSessionJob: Job? = null

    /**
     * Resolved on first use through DbProviderLambda, then reused by every query in this class.
     */
    private val db: AppDataBase by lazy {
        DbProviderLambda()
    }

    /**
     * Rows per goods page; the query offset is pageNo * pageSize, so page 2 starts at row 120, and
     * a page returning exactly 60 rows means more may follow.
     */
    private val pageSize = 60

    /**
     * Shared by fetchSingleGoods and searchGoods, so only one of those queries and its callback
     * runs at a time; the callbacks run while the lock is held, and Mutex is not reentrant, so a
     * callback must not wait on another locked call.
     */
    val mutex = Mutex()

    /**
     * Empty until init runs createNewOrder; every session lookup in this class goes through this
     * id, and a lookup that finds nothing makes most forwarding methods do nothing.
     */
    var checkoutSessionId: String = ""
        private set

    /**
     * Opens the first order and session as soon as the view model exists.
     */
    init {
        createNewOrder()
    }

    /** Lets the session collector hand its reducer to setState. */
    internal fun applyState(reducer: (CashState) -> CashState) = setState(reducer)

    /**
     * Builds a new binding object on each call, always for the session that is current at that
     * moment.
     */
    fun getMemberBinding(): CheckoutMemberBinding = CheckoutMemberBinding(checkoutSessionId)

    /**
     * Returns null when no session is registered under the current id, for example after it was
     * closed.
     */
    fun getCurrentCheckoutState(): CheckoutSessionState? {
        return CheckoutSessionManager.find(checkoutSessionId)?.state?.value
    }

    /**
     * Order matters: the new order is created first so its orderNo can be passed to the new
     * session, and the old job is cancelled before its session is closed; the blank check skips
     * the close on the first call from init.
     */
    override fun createNewOrder() {
        // Replaces the order in OrderManager; its orderNo, or an empty string, becomes the new
        // session's order number.
        OrderManager.createNewOrder()
        checkoutSessionJob?.cancel()
        if (checkoutSessionId.isNotBlank()) {
            CheckoutSessionManager.close(checkoutSessionId)
        }
        val session = CheckoutSessionManager.openCashierSession(OrderManager.xOrder?.orderNo.orEmpty(), null)
        // Stored before the launch so every call made from here on targets the new session.
        checkoutSessionId = session.state.value.sessionId
        checkoutSessionJob = viewModelScope.launch {
            createNewOrder(session)
        }
    }

    /**
     * Clears the order in OrderManager, then pushes an empty product list to the session so its
     * cart is emptied too.
     */
    override fun clearOrder() {
        OrderManager.clearOrder()
        updateShopping(mutableListOf())
    }

    /**
     * Stops the session job and releases the session before the Mavericks teardown.
     */
    override fun onCleared() {
        checkoutSessionJob?.cancel()
        CheckoutSessionManager.close(checkoutSessionId)
        super.onCleared()
    }

    /**
     * Resets the state, loads top-level categories and puts a synthetic "全部" entry at index 0;
     * goods and hung orders are then loaded from inside the same coroutine, after the category
     * state is set.
     */
    fun fetchMainCategory() {
        reset()
        viewModelScope.launch {
            val list = db.xProductCategoryDao().loadCategories().toMutableList()
            // The synthetic entry has no id; the external flag marks it as added here and not
            // loaded from the table.
            list.add(0, XProductCategory().apply {
                pcName = "全部"
                external = true
            })
            setState(FetchMainCategoryLambda(list))
            fetchGoods()
            queryHangOrder()
        }
    }

    /**
     * 查询子类
     */
    fun fetchSubCategory(xProductCategory: XProductCategory?) {
        viewModelScope.launch {
            // Selecting a main category clears the sub-category, and selectedSubCategory(null)
            // also starts fetchGoods, so the goods list refreshes even when there are no
            // sub-categories.
            selectedMainCategory(xProductCategory)
            selectedSubCategory(null)
            val id = xProductCategory?.id
            // A null category, or the synthetic entry that has no id, clears the sub-category list
            // and stops here.
            if (id == null) {
                setState(ClearSubCategoryLambda)
                return@launch
            }
            val list =
                db.xProductCategoryDao()
                    .loadSubCategories(id).toMutableList()
            list.add(0, XProductCategory().apply {
                pcName = "全部"
                external = true
            })
            setState(FetchSubCategoryLambda(list))
        }
    }

    /**
     * Barcode lookup run under the mutex; onResult gets null when no product matches and runs
     * while the lock is still held.
     */
    fun fetchSingleGoods(barcode: String, onResult: suspend (MultipleQueryProduct?) -> Unit) {
        viewModelScope.launch {
            mutex.withLock {
                db.xSaleProductDao().queryOneProductByCode(barcode).let {
                    onResult(it)
                }
            }
        }
    }

    /**
     * 重置
     */
    fun reset() {
        setState(CashViewModelResetLambda)
    }

    fun selectedMainCategory(xProductCategory: XProductCategory?) {
        setState(CashViewModelSelectedMainCategoryLambda(xProductCategory))
    }

    /**
     * fetchGoods reads the selection through awaitState, which waits for queued reducers, so it
     * sees the category set here.
     */
    fun selectedSubCategory(xProductCategory: XProductCategory?) {
        setState(CashViewModelSelectedSubCategoryLambda(xProductCategory))
        fetchGoods()
    }

    /**
     * Chooses the query by selection: no main category loads all products, a main category with
     * pcType "1" loads its labels, a chosen sub-category loads only that sub-category, and
     * otherwise the main category plus all its sub-categories is loaded.
     */
    fun fetchGoods() {
        viewModelScope.launch {
            val list: List<MultipleQueryProduct>
            //1.查询指定类别的商品
            when {
                // Every branch excludes the same two codes and reads the state again through
                // awaitState before querying.
                awaitState().selectedFl == null -> {
                    list = db.xSaleProductDao()
                        .loadPListByCList(
                            mutableListOf("999999", "999998"),
                            emptyList(), false,
                            SortType.CUSTOM.type,
                            awaitState().pageNo * pageSize,//第几页开始
                            pageSize
                        )
                }

                awaitState().selectedFl?.pcType == "1" -> {
                    list = db.xSaleProductDao()
                        .loadLabelListByCid(
                            mutableListOf("999999", "999998"),
                            awaitState().selectedFl?.id ?: "",
                            false,
                            awaitState().pageNo * pageSize,//第几页开始
                            pageSize
                        )
                }

                awaitState().selectedSubFl != null -> {
                    val categoryIds = mutableListOf<String>()
                    categoryIds.add(awaitState().selectedSubFl?.id ?: "")
                    list = db.xSaleProductDao()
                        .loadPListByCList(
                            mutableListOf("999999", "999998"),
                            categoryIds, false,
                            SortType.CUSTOM.type,
                            awaitState().pageNo * pageSize,
                            pageSize
                        )
                }

                else -> {
                    // For a main category A with sub-categories B and C, categoryIds becomes [A,
                    // B, C].
                    val categoryIds = mutableListOf<String>() //选中的父类ID
                    categoryIds.add(awaitState().selectedFl?.id ?: "")
                    val subList = db.xProductCategoryDao()
                        .loadSubCategories(awaitState().selectedFl?.id ?: "")
                    subList.forEach {
                        categoryIds.add(it.id)
                    }
                    list = db.xSaleProductDao()
                        .loadPListByCList(
                            mutableListOf("999999", "999998"),
                            categoryIds, false, SortType.CUSTOM.type,
                            awaitState().pageNo * pageSize,//第几页开始
                            pageSize
                        )
                }
            }
            //2.刷新商品列表和页面状态
            if (awaitState().pageNo == 0) {
                updateGoods(list)
            } else {
                val currentList = awaitState().goods.toMutableList()
                currentList.addAll(list)
                updateGoods(currentList)
            }
            // A full page (60 rows) means another page may exist; a shorter page, including an
            // empty one, ends paging.
            if (list.size == pageSize) {
                //还有更多可以加载
                setState(FetchGoodsNextPageLambda)
            } else {
                //没有加载更多
                setState(FetchGoodsResetLambda)
            }
        }
    }

    /**
     * Name search under the shared mutex; onResult gets the full result list, which may be empty,
     * while the lock is held.
     */
    fun searchGoods(any: String, onResult: suspend (List<MultipleQueryProduct>) -> Unit) {
        viewModelScope.launch {
            mutex.withLock {
                db.xSaleProductDao()
                    .queryProductsByNameBuildQuery(SortType.CUSTOM.type, any).let {
                        onResult(it)
                    }
            }
        }
    }

    /**
     * notifyUpdate picks between two reducers; pass false to replace the goods without the tagged
     * update.
     */
    fun updateGoods(products: List<MultipleQueryProduct>, notifyUpdate: Boolean = true) {
        if (notifyUpdate) {
            setState(CashViewModelUpdateGoodsWithTag(products))
        } else {
            setState(CashViewModelUpdateGoodsProducts(products))
        }
    }

    /**
     * Cart changes go to the session and not to CashState directly; nothing happens if the session
     * is gone.
     */
    fun updateShopping(products: List<MultipleQueryProduct>) {
        CheckoutSessionManager.find(checkoutSessionId)?.updateProducts(products)
    }

    /**
     * Forwards a price edit for one row, identified by its source line id and its quantity before
     * the edit, to the current session.
     */
    fun updateRowPrice(
        rowSourceLineId: String,
        rowOriginalQuantity: BigDecimal,
        adjustedRow: MultipleQueryProduct
    ) {
        CheckoutSessionManager.find(checkoutSessionId)?.updateRowPrice(
            rowSourceLineId,
            rowOriginalQuantity,
            adjustedRow
        )
    }

    fun removeRow(rowSourceLineId: String, rowQuantity: BigDecimal) {
        CheckoutSessionManager.find(checkoutSessionId)?.removeRow(rowSourceLineId, rowQuantity)
    }

    /**
     * Copies each row of rawShopGoods, so callers can change the list and its rows without
     * touching the objects held in state.
     */
    suspend fun currentProductsForUpdate(): MutableList<MultipleQueryProduct> {
        return awaitState().rawShopGoods.map { it.copy() }.toMutableList()
    }

    /**
     * Throws IllegalArgumentException when the session no longer exists, and a timeout exception
     * if the session does not produce its final products within 15 seconds.
     */
    suspend fun currentProductsForHang(): MutableList<MultipleQueryProduct> {
        val session =
            CheckoutSessionManager.find(checkoutSessionId) ?: throw IllegalArgumentException("结算会话已失效")
        return withTimeout(15_000) { currentProductsForHang(session) }.finalProducts.map { it.copy() }
            .toMutableList()
    }

    fun restoreTakenOrder(
        products: MutableList<MultipleQueryProduct>,
        member: MemberInfo?,
        originalOrder: XOrder,
        discounts: List<XOrderDiscount>
    ) {
        // The first discount with activity type 3, 4 or 5 becomes the order adjustment; an amount
        // that does not parse, such as "abc", becomes zero.
        val adjustment =
            discounts.firstOrNull { it.activityType == "3" || it.activityType == "4" || it.activityType == "5" }
                ?.let {
                    CheckoutAdjustment(
                        type = it.activityType,
                        amount = it.discAmt.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    )
                }
        // The first discount with activity type 1 or 2 becomes the rounding entry, with the same
        // zero fallback for its amount.
        val rounding =
            discounts.firstOrNull { it.activityType == "1" || it.activityType == "2" }?.let {
                CheckoutRounding(
                    type = it.activityType,
                    amount = it.discAmt.toBigDecimalOrNull() ?: BigDecimal.ZERO
                )
            }
        // Unlike the other forwarding methods, restoring a taken order fails loudly when the
        // session is missing.
        val session =
            CheckoutSessionManager.find(checkoutSessionId) ?: throw IllegalArgumentException("结算会话已失效")
        session.restoreTakenOrder(
            products = products,
            member = member,
            orderNoSell = originalOrder.orderNo,
            autoSwitch = originalOrder.autoSwitch,
            memo = originalOrder.memo,
            adjustment = adjustment,
            rounding = rounding
        )
    }

    /**
     * Replaces the session's gift selections; ignored when the session is gone.
     */
    fun updateGiftSelections(selections: List<CheckoutGiftSelection>) {
        CheckoutSessionManager.find(checkoutSessionId)?.updateGiftSelections(selections)
    }

    fun removeGiftSelection(productSaleNo: String) {
        CheckoutSessionManager.find(checkoutSessionId)?.removeGiftSelection(productSaleNo)
    }

    /**
     * Passing null for both arguments clears the order-level adjustment in the session.
     */
    fun cancelOrderAdjustment() {
        CheckoutSessionManager.find(checkoutSessionId)
            ?.updateOrderAdjustment(null, null)
    }

    fun calculateGift(activity: ActivityStatusRes) {
        CheckoutSessionManager.find(checkoutSessionId)?.calculateGift(activity)
    }

    fun useRecommendedPromotion() {
        CheckoutSessionManager.find(checkoutSessionId)?.useRecommendedPromotion()
    }

    /**
     * Suspends in the caller's coroutine; unlike the other loaders here, it launches nothing
     * itself.
     */
    suspend fun queryTemporaryGoods() {
        db.xSaleProductDao().queryNoCodeProductByCode(mutableListOf("999999", "999998")).let {
            //查询临时商品
            setState(CashViewModelQueryTemporaryGoodsLambda(it))
        }
    }

    /**
     * Loads hung orders for the store id held in InitCache.
     */
    fun queryHangOrder() {
        viewModelScope.launch {
            val findHangOrder = db.xOrderDao().findHangOrder(InitCache.storeId)
            setState(QueryHangOrderLambda(findHangOrder))
        }
    }

    /**
     *
     * 根据当前库存和提供的商品数量判断所有商品购买是否充足
     *
     * @param existGoods 仅用于将组合商品/非主属性的单规格商品关联的其它商品统一计算
     * @param product 当前点击的商品
     *
     */
    suspend fun allowStock(
        existGoods: MutableList<MultipleQueryProduct>,
        product: MultipleQueryProduct
    ): Pair<Boolean, String?> {
        // Returns (allowed, message); the message is null when the item may be added. Branch order
        // decides which rule applies, so a combined product is never checked by the single-product
        // or oversell rules.
        logI(
            """allowStock() called with: pName = ${product.pName} invNum = ${product.invNum} overSellFlag = ${product.overSellFlag} pType = ${product.pType} packageType = ${product.packageType} specType = ${product.specType}"""
        )
        when {
            // Combined product: each child with an oversell flag of "0" must cover its own cart
            // amount plus slaveNum per combined unit; with slaveNum 2, stock 10, 1 child in cart,
            // 3 combos in cart and 1 more added, 2*(3+1)+1 = 9 passes, while adding 2 gives 11 and
            // fails.
            product.isCombine() -> {
                //组合商品
                //查询子商品
                val findSlaveByPid = db.xProductContactDao().findSlaveByPid(product.id)
                //查询已选商品该规格数量
                val existNum =
                    existGoods.filter { it.specId == product.specId }.sumOf { it.amount }
                val pNum = product.amount
                //需要与子商品库存进行比较
                findSlaveByPid.forEach { xProductContact ->
                    db.xProductExtraDao().findOverSellFlagBySpecId(xProductContact.slaveSpecId)
                        .let {
                            if (it != "0") {
                                // This only moves on to the next child; the checks of the other
                                // children still run.
                                return@forEach//一个子商品超卖即可跳过下面的判断
                            }
                        }
                    //查询子商品库存
                    val stockNum =
                        db.xProductInventoryDao().fetchHasStock(xProductContact.slaveSpecId, xProductContact.slaveId).toBigDecimalWithScale()
                    val slaveNum = xProductContact.slaveNum.toBigDecimal()

                    val existSlaveNum =
                        existGoods.filter { it.specId == xProductContact.slaveSpecId }
                            .sumOf { it.amount }

                    logI("组合商品子商品: stockNum = $stockNum slaveNum = $slaveNum existNum = $existNum pNum = $pNum existSlaveNum = $existSlaveNum")
                    if ((slaveNum + existSlaveNum) > stockNum || slaveNum * (existNum + pNum) + existSlaveNum > stockNum) {
                        return false to "子商品库存不足"
                    }
                }
                return true to null
            }

            // Single product with auto-unpack on: when need exceeds stock, only the shortfall is
            // requested from the server; with stock 5, 3 in cart and 4 added, need is 7 and 2 are
            // requested.
            product.isSingleProduct() && XCache.autoUnpack == 1 -> {
                val stockNum =
                    db.xProductInventoryDao().fetchHasStock(product.specId, product.id).toBigDecimalWithScale()
                val existNum = existGoods.filter { it.specId == product.specId }.sumOf { it.amount }
                val pNum = product.amount
                val needNum = existNum + pNum
                logI("箱单商品单品: stockNum = $stockNum existNum = $existNum pNum = $pNum needNum = $needNum")
                if (needNum > stockNum) {
                    return autoUnboxing(product, needNum - stockNum)
                }
                return true to null
            }
            // A slave spec has no stock of its own here: it draws on its master's inventory, so a
            // missing master denies the item and a master oversell flag other than "0" allows it.
            product.isSlaveProduct() -> {//是从商品
                val findMasterBySlaveSpecId =
                    db.xProductContactDao().findMasterBySlaveSpecId(product.specId)
                        ?: return false to "主商品不存或已删除"
                val overSell =
                    db.xProductExtraDao().findOverSellFlagBySpecId(findMasterBySlaveSpecId.masterSpecId)
                if (overSell != "0") {
                    return true to null
                }
                val stockNum =
                    db.xProductInventoryDao().fetchHasStock(findMasterBySlaveSpecId.masterSpecId, findMasterBySlaveSpecId.masterId)
                        .toBigDecimalWithScale()
                val existMasterNum =
                    existGoods.filter { it.specId == findMasterBySlaveSpecId.masterSpecId }
                        .sumOf { it.amount }
                val pNum = product.amount
                // Collects the cart amounts of this spec and of every other slave spec of the same
                // master, since they all draw on one stock.
                var existNum = existGoods.filter { it.specId == product.specId }.sumOf { it.amount }
                //查询该主商品的全部从商品数量
                val findSlaveSpecIdsByMasterSpecId =
                    db.xProductContactDao().findSlaveSpecIdsByMasterSpecId(findMasterBySlaveSpecId.masterSpecId)
                findSlaveSpecIdsByMasterSpecId.forEach {
                    if (it != product.specId) {
                        existNum += existGoods.filter { g -> g.specId == it }
                            .sumOf { it.amount }
                    }
                }
                logI("多规格子商品: stockNum = $stockNum existMasterNum = $existMasterNum existNum = $existNum pNum = $pNum ")
                // With master stock 10, 2 master units, 5 slave units in cart and 4 added, 2 + 5 +
                // 4 = 11 > 10 and the item is refused.
                if (existMasterNum + existNum + pNum > stockNum) {
                    return false to "主商品库存不足"
                }
                return true to null
            }
            // Master product: unless oversell is allowed, its own cart amount plus all its slave
            // specs' cart amounts must fit in its stock.
            product.isMasterProduct() -> {//是主商品
                if (product.isOverSell()) {//是否允许超卖
                    return true to null
                }
                val stockNum =
                    db.xProductInventoryDao().fetchHasStock(product.specId, product.id).toBigDecimalWithScale()
                val pNum = product.amount
                var existNum = existGoods.filter { it.specId == product.specId }.sumOf { it.amount }
                val findSlaveSpecIdsByMasterSpecId =
                    db.xProductContactDao().findSlaveSpecIdsByMasterSpecId(product.specId)
                findSlaveSpecIdsByMasterSpecId.forEach {
                    existNum += existGoods.filter { g -> g.specId == it }.sumOf { it.amount }
                }
                logI("多规格主商品: stockNum = $stockNum  existNum = $existNum pNum = $pNum ")
                if (existNum + pNum > stockNum) {
                    // compareTo ignores scale, so a stock of 0.00 still counts as zero and gives
                    // the sold-out message instead of the shortage message.
                    return if (stockNum.compareTo(BigDecimal.ZERO) == 0) {
                        false to "该商品已售罄"
                    } else {
                        false to "商品库存不足"
                    }
                }
                return true to null
            }
            // Reached only for products that matched none of the branches above.
            product.isOverSell() -> {//允许超卖
                return true to null
            }
            else -> {
                //标品
                //标品不允许超卖判断库存是否充足
                val stockNum =
                    db.xProductInventoryDao().fetchHasStock(product.specId, product.id).toBigDecimalWithScale()
                val existNum =
                    existGoods.filter { it.specId == product.specId }//非主属性单规格可能也会存在多份
                        .sumOf { it.amount }
                val pNum = product.amount
                //查询已选商品是否存在主商品,存在则判断和主商品的关系
                val findMaster = db.xProductContactDao().findMasterByPid(product.id)
                if (findMaster != null) {

                    val existMasterNum =
                        existGoods.filter { it.specId == findMaster.masterSpecId }
                            .sumOf { it.amount }
                    val slaveNum = findMaster.slaveNum.toBigDecimal()

                    logI("标品不允许超卖有主商品: stockNum = $stockNum slaveNum = $slaveNum existNum = $existNum existMasterNum = $existMasterNum pNum = $pNum ")
                    // With slaveNum 3, 2 master units, 1 unit in cart and 1 added against stock 7,
                    // 6 + 2 = 8 > 7 and the item is refused.
                    if (existMasterNum * slaveNum + (existNum + pNum) > stockNum) {
                        return if (stockNum.compareTo(BigDecimal.ZERO) == 0) {
                            false to "该商品已售罄"
                        } else {
                            false to "商品库存不足"
                        }
                    }
                } else {
                    logI("标品不允许超卖没有主商品: stockNum = $stockNum existNum = $existNum pNum = $pNum")
                    if (existNum + pNum > stockNum) {
                        return if (stockNum.compareTo(BigDecimal.ZERO) == 0) {
                            false to "该商品已售罄"
                        } else {
                            false to "商品库存不足"
                        }
                    }
                }
            }
        }
        // Reached by the standard-product branch when the stock is enough.
        return true to null
    }

    suspend fun allowStockExcludingRow(
        rowSourceLineId: String,
        rowId: String,
        rowSpecId: String,
        adjustedRow: MultipleQueryProduct
    ): Pair<Boolean, String?> {
        // Removes the row being edited, by source line id when it is set or by matching id and
        // spec, so its old quantity is not counted next to adjustedRow; every row with the same id
        // and spec is removed too.
        val filteredShopGoods = currentProductsForUpdate().filterNot { shopGood ->
            (rowSourceLineId.isNotBlank() && shopGood.sourceLineId == rowSourceLineId) ||
                (shopGood.id == rowId && shopGood.specId == rowSpecId)
        }.toMutableList()
        return allowStock(filteredShopGoods, adjustedRow)
    }

    /**
     * 需要从服务端获取库存
     * 自动拆箱
     */
    suspend fun autoUnboxing(
        product: MultipleQueryProduct,
        needNum: BigDecimal
    ): Pair<Boolean, String?> = coroutineScope{
        // The loading state is set first; a failed request ends with the stop-loading state, and
        // any response ends with the done state before success is checked.
        setState(AutoUnboxingLoadingLambda)
        kotlin.runCatching {
            StockCommonRepo().autoUnboxing(AutoUnBoxingReq(product.id, product.specId, needNum.toString())).await()
        }.getOrElse {
            setState(AutoUnboxingStopLoadingLambda)
            return@coroutineScope false to it.message.defaultErrorMsg()
        }.run {
            setState(AutoUnboxingDoneLambda)
            // A null success counts as failure and returns the server message, or the default
            // text.
            if (success == true) {
                //成功
                GsonHelper.fromJson(data, AutoUnBoxingRes::class.java).run {
                    // Updates local inventory from the server's numbers (slave added, master
                    // reduced); missing ids become empty strings and missing or unparseable
                    // amounts become 0.0.
                    val stock = db.xProductInventoryDao().unboxingUpdateStockAndReturnInventory(
                        this.slaveProductSpecId ?: "",
                        this.masterSpecId ?: "",
                        this.slaveProductAddNum?.toDoubleOrNull() ?: 0.0,
                        this.masterReduceNum?.toDoubleOrNull() ?: 0.0
                    )
                    // Broadcasts the updated inventory so other screens can refresh their stock.
                    sendEvent(AppEvent.StockUpdateEvent(stock))
                    return@coroutineScope true to null
                }
            } else {
                //失败
                return@coroutineScope false to this.message.defaultErrorMsg()
            }
        }
    }

    /**
     * 订单内的商品扣减库存
     */
    suspend fun stockDeduct(): MutableList<XProductInventory> {
        // Collects the inventory rows that each deduction returns; a deduction that returns null
        // adds nothing.
        val newStock = mutableListOf<XProductInventory>()
        getXOrderItem().forEach {
            if (it.productType == ProductType.COMBINE.type) {
                //组合商品
                val findSlaveByPid = db.xProductContactDao().findSlaveByPid(it.productId)
                findSlaveByPid.forEach { contact ->
                    //子商品扣减数量 = 子商品数量 * 购买数量
                    val slaveNum = contact.slaveNum.toBigDecimalWithScale()
                    val pNum = it.quantity.toBigDecimalWithScale()
                    // A combined line of quantity 3 with slaveNum 2 takes 6 from the child's
                    // inventory.
                    val needNum = slaveNum * pNum
                    val inventory = db.xProductInventoryDao().stockDeductAndReturnInventory(contact.slaveSpecId, contact.slaveId, needNum.toDouble())
                    inventory?.let { i ->
                        newStock.add(i)
                    }
                }
            } else if (it.specType == PackageType.SLAVE.type) {
                //多规格从商品
                val findMasterBySlaveSpecId = db.xProductContactDao().findMasterBySlaveSpecId(it.specId)
                // A slave line with no master found deducts nothing; otherwise its quantity comes
                // off the master's stock, and a quantity that does not parse deducts 0.0.
                if (findMasterBySlaveSpecId != null) {
                    //扣减主商品库存
                    val inventory = db.xProductInventoryDao().stockDeductAndReturnInventory(
                        findMasterBySlaveSpecId.masterSpecId,
                        findMasterBySlaveSpecId.masterId,
                        it.quantity.toDoubleOrNull() ?: 0.0
                    )
                    inventory?.let { i ->
                        newStock.add(i)
                    }
                }
            } else {
                val inventory =
                    db.xProductInventoryDao().stockDeductAndReturnInventory(it.specId, it.productId, it.quantity.toDoubleOrNull() ?: 0.0)
                inventory?.let { i ->
                    newStock.add(i)
                }
            }
        }
        return newStock
    }

    suspend fun queryMemberInfo(cardNo: String): MemberInfo? {
        return coroutineScope {
            this.queryMemberInfo(cardNo)
        }
    }
}
