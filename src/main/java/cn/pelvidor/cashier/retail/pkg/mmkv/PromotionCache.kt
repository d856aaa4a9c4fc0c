/*
 * Holds the promotion activity list as JSON in a multi-process MMKV store, with a parsed copy kept
 * in memory. The stored JSON is parsed again only when it differs from the string that was last
 * parsed. Reads and writes lock on the object.
 */
package cn.pelvidor.cashier.retail.pkg.mmkv

import cn.pelvidor.cashier.retail.pkg.entity.ActivityBean
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

@SerializeConfig(mmapID = "promotion_cache", mode = MMKV.MULTI_PROCESS_MODE)
object PromotionCache {
    private var cachedActivityJson: String? = null
    private val gson = Gson()
    private val activityListType = object : TypeToken<List<ActivityBean>>() {}.type
    private var cachedActivities: List<ActivityBean> = mutableListOf()
     private var promotionActivityJson: String by serial("")

    @Synchronized
    fun getPromotionActivity(): List<ActivityBean> {
         val currentJson = promotionActivityJson
        if (currentJson != cachedActivityJson) {
             val newData = try {
                gson.fromJson<List<ActivityBean>>(currentJson, activityListType)
            } catch (e: Throwable) {
                null 
            }
            // When parsing fails, the result is an empty list, and that result is remembered for
            // the same JSON, so the bad value is not parsed again until it changes.
            cachedActivities = newData ?: mutableListOf()
            cachedActivityJson = currentJson
        }
        // A copy is returned, so callers cannot change the cached list.
        return cachedActivities.toMutableList()
    }

    @Synchronized
    fun setPromotionActivity(value: List<ActivityBean>) {
        promotionActivityJson = gson.toJson(value, activityListType)
        // Clearing the remembered string makes the next read reparse, even if the new JSON matches
        // the old.
        cachedActivityJson = null 
    }

    fun reset() {
        setPromotionActivity(mutableListOf())
    }

}
