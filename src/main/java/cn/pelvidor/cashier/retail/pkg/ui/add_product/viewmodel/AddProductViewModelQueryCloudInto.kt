/*
 * Looks up cloud goods for a barcode and stores the parsed CloudGoods in a shared Ref holder
 * instead of returning it, so callers read the outcome from good.element.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.queryCloudGood
import cn.pelvidor.lib.base.log.logD
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.queryCloudInto(
    good: Ref.ObjectRef<CloudGoods?>,
    barCode: String
) {
    // Only the parsing step below is wrapped in try, so an exception thrown while awaiting this
    // call reaches the caller.
    val data = queryCloudGood(barCode).await()
    logD("BaseResponse3 data=${data.data} ")
    good.element = try {
        // Parses the response payload; any failure leaves the result empty
        val type = object : TypeToken<CloudGoods>() {}.type
        GsonUtils.fromJson(data.data, type)
    } catch (e: Exception) {
        logD("BaseResponse3 catch e=$e ")
        e.printStackTrace()
        null
    }
}
