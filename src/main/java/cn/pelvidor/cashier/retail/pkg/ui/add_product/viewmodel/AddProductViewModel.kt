/*
 * Backs a screen for adding a product. It can look up a barcode in a cloud catalogue, preload the
 * default category and a unit, and let the UI pick a unit from a popup or set a category. To save,
 * it posts a request to the server and, on success, writes the product into the local Room
 * database inside a transaction. Categories and units are cached in nullable fields that are
 * filled lazily, and finalData keeps the last state passed to save. autoPutRecord chains these
 * steps: a cloud lookup, a unit and category match, then save.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import androidx.room.withTransaction

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.addProduct
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.AddProductReq
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.PrimaryKeys
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.map2ProductCategoryItem
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.ProductCategoryItem
import cn.pelvidor.cashier.retail.pkg.ui.add_product.entity.AddProductBaseInfoState
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.emptyToNull
import cn.pelvidor.lib.common.extension.dateUnitStr
import cn.pelvidor.lib.common.extension.catchExcludeCancellation
import cn.pelvidor.lib.common.utils.GsonHelper

import com.drake.net.scope.AndroidScope
import com.drake.net.utils.withIO
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductCategoryRepo
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductUnitRepo
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.queryCloudGood
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddProductViewModel : BaseViewModel() {
    /**
     * Built on first access, so creating the ViewModel does not open the database; only the save
     * paths below touch it.
     */
    private val db: AppDataBase by lazy {
        DatabaseProvider()
    }
    /**
     * Scope of the latest autoPutRecord run, kept so a newer call can cancel an older one still in
     * flight.
     */
    private var queryScope: AndroidScope? = null
    private val _cloudGoods: MutableLiveData<CloudGoods?> = MutableLiveData()
    val cloudGoods: LiveData<CloudGoods?> get() = _cloudGoods
    fun queryCloud(barCode: String) {
        logD("queryCloud barCode=$barCode")
        // The result leaves the coroutine through this holder, so the finally block can post
        // whatever was found, or null if nothing was set.
        val good = Ref.ObjectRef<CloudGoods?>()
        showLoading()
        scopeLife {
            queryCloudWithTimeout(good, barCode)
        }.finally {
            _cloudGoods.postValue(good.element)
            hideLoading()
        }.catchExcludeCancellation {
            hideLoading()
            logD("CLOUD_GOODS e=$it")
        }
    }

    //商品分类
    var categoryList: List<ProductCategoryItem>? = null
    private val _currentCategory: MutableLiveData<ProductCategoryItem?> = MutableLiveData()
    val currentCategory: LiveData<ProductCategoryItem?> get() = _currentCategory

    fun setDefaultCategory() {
        scopeLife {
            // The map and also calls bind tighter than the elvis operator, so only freshly loaded
            // data is mapped to items and logged; a cached list is used unchanged.
            val list = categoryList ?: withIO {
                loadDefaultCategories()
            }.map {
                it.map2ProductCategoryItem()
            }.also {
                logD("loadAllCategory l=$it")
            }
            // Posts the first item flagged default, or null if none is, which clears the current
            // category.
            _currentCategory.postValue(list.firstOrNull { it.isDefault })
        }
    }

    //商品单位
    var unitList: List<Pair<String, String>>? = null
    /**
     * Filled once by setProductUnit and reused by showUnitPop.
     */
    var unitListAll: List<XProductUnit>? = null
    private val _currentUnit: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val currentUnit: LiveData<Pair<String, String>> get() = _currentUnit
    private val _showUnitPop: MutableLiveData<Unit> = MutableLiveData()
    val showUnitPop: LiveData<Unit> get() = _showUnitPop

    fun setProductUnit(unitName: String) {
        scopeLife {
            if (unitListAll == null) {
                unitListAll = withIO {
                    setProductUnitLoad()
                }
            }
            // Falls back to the unit named "个". For example, unitName "箱" with no such unit picks
            // "个"; if neither exists, nothing is posted and the current unit stays.
            val unit = unitListAll?.firstOrNull { it.puName == unitName } ?: unitListAll?.firstOrNull { it.puName == "个" }
            if (unit != null) {
                _currentUnit.postValue(unit.id to unit.puName)
            }
        }
    }

    fun setCurrentUnit(unit: Pair<String, String>) {
        _currentUnit.postValue(unit)
    }

    fun setCurrentCategory(categoryItem: ProductCategoryItem) {
        _currentCategory.postValue(categoryItem)
    }
    fun showUnitPop(){
        scopeLife {
            // A list loaded here is not stored in unitListAll, so each call loads again until
            // setProductUnit fills the cache.
            val list = unitListAll ?: withIO {
                showUnitPopLoad()
            }
            // Pairs of id and name, the same shape as currentUnit, so a popup choice can go
            // straight to setCurrentUnit.
            unitList = list.map { it.id to it.puName }
            // Posted only after unitList is ready, so the observer can build the popup from it.
            _showUnitPop.postValue(Unit)
        }
    }
    /**
     * Set before the request is sent, so it holds the last attempt even when the save fails.
     */
    var finalData: AddProductBaseInfoState = AddProductBaseInfoState()
    fun save(
        barCode: String,
        name: String,
        price: String,
        vipPrice: String,
        unit: Pair<String, String>?,
        category: ProductCategoryItem?,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Starts from a fresh default state, so only the fields passed in come from the caller;
        // all others keep their defaults.
        val preData = AddProductBaseInfoState()
        val codes = preData.codes.toMutableList() //可能修改条码
        // The barcode goes into the first code entry whose first is -1. For example, [(-1,"")]
        // becomes [(-1,barCode)]; if no entry has -1, the barcode is not used.
        val firstIndex = codes.indexOfFirst { it.first == -1 }
        if (firstIndex != -1) {
            codes[firstIndex] = codes[firstIndex].copy(second = barCode)
        }
        //合并
        val realData = preData.copy(
            name = name,
            sellPrice = price,
            category = category,
            unit = unit,
            codes = codes,
            memberPrice = vipPrice,
        )
        finalData = realData
        saveOrUpdate(
            realData
        ) {
            // On success a FlowEvent is sent before the caller's callback runs.
            if (it) {
                sendEvent(FlowEvent.Success())
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }
        }
    }

    private fun saveOrUpdate(
        info: AddProductBaseInfoState,
        action: ((Boolean) -> Unit)? = null
    ) {
        // The server is written first, and the local database only after the server accepts the
        // product.
        scopeLife {
            showLoading()
            val productResult = runCatching {
                addProduct(
                    info.map2AddProductReq()
                ).await()
            }
            // On a request failure it reports false, shows the error text, hides loading and
            // leaves the coroutine.
            val productRes = productResult.getOrElse {
                action?.invoke(false)
                showToast(it.errMsg())
                hideLoading()
                return@scopeLife
            }
            // A success flag that is false or null counts as failure; the server message is shown,
            // or a fixed text if there is none.
            if (productRes.success != true){
                action?.invoke(false)
                showToast(productRes.message?:"服务异常")
                return@scopeLife
            }
            logD(" it.data=${productRes.data}")
            val data = productRes.data
            // A response without data is handled as an update with no keys.
            if (data == null) {
                updatePreProduct(info.map2AddProductReq(), info)
            } else {
                // The data is parsed as a JSON array of PrimaryKeys.
                val keys: List<PrimaryKeys> =
                    GsonHelper.fromJsonToList(
                        data,
                        Array<PrimaryKeys>::class.java,
                    )
                // No productId means a new product, which is created with the returned keys;
                // otherwise the existing one is updated with them.
                if (info.productId == null) {
                    createPreProduct((keys to info.map2AddProductReq()), info)
                } else {
                    updatePreProduct(info.map2AddProductReq(), info, keys)
                }
            }
            // Reports true only after the local transaction has finished.
            action?.invoke(true)


        }.finally {
            // The finally hook passes its argument to onSaveOrUpdateError in a new coroutine,
            // whatever the outcome.
            launch {
                onSaveOrUpdateError(it)
            }
        }

    }

    private suspend fun updatePreProduct(
        productReq: AddProductReq,
        info: AddProductBaseInfoState,
        keys: List<PrimaryKeys>? = null
    ) {
        // Room's withTransaction commits every write in the block together or rolls all of them
        // back.
        db.withTransaction {
            updatePreProductBlock(
                db, productReq, keys, info
            )
        }

    }

    private suspend fun createPreProduct(
        pair: Pair<List<PrimaryKeys>, AddProductReq>,
        info: AddProductBaseInfoState
    ) {
        val keys = pair.first
        val productReq = pair.second
        // Maps each tableName to its dataId; if a tableName repeats, the last entry wins.
        val keysMap = keys.associate { it.tableName to it.dataId }.toMutableMap()
        //新增
        db.withTransaction {
            savePreProduct(
                db, keysMap, info, productReq
            )
        }
    }


    private fun AddProductBaseInfoState.map2AddProductReq(): AddProductReq {
        return AddProductReq(
            productTypeEnum = if (this.isStandard) "COMMON" else "UNCOMMON",
            pName = this.name,
            categoryId = this.category?.id ?: "",
            categoryName = this.category?.name ?: "",
            salePrice = this.sellPrice,
            unitId = this.unit?.first ?: "",
            unitName = this.unit?.second ?: "",
            barCodeList = this.codes.filter { it.second.isNotEmpty() }.map { it.second },
            timePriceFlag = if (this.isStandard || !this.isTimePrice) "0" else "1",  //普通时价1、普通0
            weightWay = if (this.isStandard) null else this.sellType,  //商品计量方式：WEIGHING 计重
            purPrice = this.purchasePrice,
            invNum = this.stock,
            vipPrice = this.memberPrice.emptyToNull(),
            mallSalePrice = this.ePrice?.emptyToNull(),
            mallVipPrice = this.eMemberPrice.emptyToNull(),
            productionDate = this.producedDate?.trim()?.emptyToNull(),
            expireDays = this.validDate,
            expireType = this.validType.dateUnitStr(),
            barcodeLabel = this.productNo,
            brandId = this.brand?.id,
            brandName = this.brand?.name,
            goodsSpec = if (this.isStandard || this.sellType != "WEIGHING") this.spec else null,
            goodsUnitId = if (this.isStandard || this.sellType != "WEIGHING") this.specUnit?.first else null,
            productArea = this.place,
            productId = this.productId
        )
    }


    fun autoPutRecord(barCode: String, callback: (Boolean, CloudGoods?, Boolean) -> Unit) {
        // Cancels the previous run, so only the newest barcode's callback should report a result.
        queryScope?.cancel()
        showLoading()
        queryScope = scopeLife {
            autoPutRecordBody(barCode, this@AddProductViewModel, callback)
        }

    }
}

/**
 * Callback arguments are: whether the product was saved, the parsed cloud goods, and whether the
 * run ended by cancellation.
 */
private suspend fun CoroutineScope.autoPutRecordBody(
    barCode: String, vm: AddProductViewModel, callback: (Boolean, CloudGoods?, Boolean) -> Unit
) { with(vm) {
        try {
            val d = queryCloudGood(barCode).await()
            logD("BaseResponse3 data=${d.data} ")
            // Unparseable data becomes null and is then handled like a missing product.
            val cloudGoods: CloudGoods? = try {
                GsonUtils.fromJson(d.data, object : TypeToken<CloudGoods>() {}.type)
            } catch (e: Exception) {
                logD("BaseResponse3 catch e=$e ")
                e.printStackTrace()
                null
            }
            // A product is added automatically only if it has both a price and a non-empty name.
            if (cloudGoods == null || cloudGoods.price == null || cloudGoods.name.isNullOrEmpty()) {
                callback(false, cloudGoods, false)
                return
            }
            //找单位
            val allUnits = ProductUnitRepo().loadAllUnit()
            val unit =
                allUnits.find { it.puName == cloudGoods.unit } ?: allUnits.find { it.puName == "个" }
            if (unit == null) {
                callback(false, cloudGoods, false)
                return
            }
            //找类别
            val allCategory = ProductCategoryRepo().loadAllCategory()
            val allCategoryItems = allCategory.map { it.map2ProductCategoryItem() }
            val category =
                allCategoryItems.find { it.name == cloudGoods.category } ?: allCategoryItems.find { it.isDefault }
            if (category != null) {
                // save starts its own coroutine and returns at once, so the finally below hides
                // loading before the save ends; saveOrUpdate shows loading again.
                save(
                    barCode = barCode, name = cloudGoods.name, price = cloudGoods.price.toString(),
                    vipPrice = "", unit = Pair(unit.id, unit.puName), category = category
                ) {
                    callback(it, cloudGoods, false)
                }
            } else {
                callback(false, cloudGoods,false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The third flag is true for a CancellationException, for example when a newer
            // autoPutRecord cancels this run.
            callback(false, null, e is CancellationException)
        } finally {
            hideLoading()
        }
}}
