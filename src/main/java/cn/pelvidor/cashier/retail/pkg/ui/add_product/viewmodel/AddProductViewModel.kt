package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import androidx.lifecycle.viewModelScope
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductCategoryRepo
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductUnitRepo
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.queryCloudGood
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.map2ProductCategoryItem
import cn.pelvidor.lib.base.log.logD

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class AddProductViewModel : PelviDorBaseViewModel() {
    /**
     * @param barCode 条形码
     * @param callback 回调，第一个参数表示是否已保存到本地
     */
    fun autoPutRecord(barCode: String, callback: (Boolean, CloudGoods?, Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val d = queryCloudGood(this, barCode).await()
                logD("BaseResponse3 data=${d.data} ")
                // Unparseable data becomes null here instead of reaching the outer catch.
                val cloudGoods: CloudGoods? = try {
                    GsonUtils.fromJson(d.data, object : TypeToken<CloudGoods>() {}.type)
                } catch (e: Exception) {
                    logD("BaseResponse3 catch e=$e ")
                    e.printStackTrace()
                    null
                }
                // Goods lacking a price or name cannot be saved, so the parsed goods, possibly
                // null, are returned unsaved.
                if (cloudGoods == null || cloudGoods.price == null || cloudGoods.name.isNullOrEmpty()) {
                    callback(false, cloudGoods, false)
                    return@launch
                }
                //找单位
                val allUnits = ProductUnitRepo().loadAllUnit()
                // Falls back to the unit named "个"; with neither match, nothing is saved.
                val unit =
                    allUnits.find { it.puName == cloudGoods.name } ?: allUnits.find { it.puName == "个" }
                if (unit == null) {
                    callback(false, cloudGoods, false)
                    return@launch
                }
                //找类别
                val allCategory = ProductCategoryRepo().loadAllCategory()
                val allCategoryItems = allCategory.map { it.map2ProductCategoryItem() }
                // Falls back to the default category; with none, nothing is saved.
                val category =
                    allCategoryItems.find { it.name == cloudGoods.category } ?: allCategoryItems.find { it.isDefault }
                if (category != null) {
                    save(
                        barCode = barCode, name = cloudGoods.name, price = cloudGoods.price.toString(),
                        imgPath = "", unit = Pair(unit.id, unit.puName), category = category
                    ) {
                        callback(it, cloudGoods, false)
                    }
                } else {
                    callback(false, cloudGoods,false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The third callback argument is true only when the coroutine was cancelled; any
                // other failure reports false with no goods.
                callback(false, null, e is CancellationException)
            } finally {
                // Runs on every path, including the early returns and cancellation.
                hideLoading()
            }
        }
    }
}
