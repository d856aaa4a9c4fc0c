/*
 * Reads uikit_dp_ and uikit_sp_ dimen resources by name through the application context, and adds
 * density and two-decimal helpers.
 */
package cn.pelvidor.lib.common.extension

import android.content.res.Resources
import cn.pelvidor.lib.base.log.logE
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import java.math.BigDecimal

val Int.dimenDp: Int
    get() {
        // A missing resource is logged and gives 0. The pixel value is truncated, so 12.75 gives
        // 12.
        try {
            return Utils.getApp().getResources()
                .getDimension(ResourceUtils.getDimenIdByName("uikit_dp_" + this))
                .toInt()
        }catch (e: Exception){
            logE("dimenDp $this")
            return 0
        }
    }

val String.dimenDp: Int
    get() {
        try {
            return Utils.getApp().getResources()
                .getDimension(ResourceUtils.getDimenIdByName("uikit_dp_" + this))
                .toInt()
        }catch (e: Exception){
            logE("dimenDp $this")
            return 0
        }
    }

val Int.dimenSp: Float
    get() {
        // Unlike dimenDp, a missing uikit_sp_ resource throws here.
        return Utils.getApp().getResources()
            .getDimension(ResourceUtils.getDimenIdByName("uikit_sp_" + this))
    }

val Int.dimenPx2sp: Float
    get() = ConvertUtils.px2sp(this.dimenSp).toFloat()

/**
 * Dots become underscores, so 12.5 looks up uikit_dp_12_5, while the Double 12.0 looks up
 * uikit_dp_12_0.
 */
@JvmName("getDimenDpOf")
fun getDimenDp(value: Any): Int = value.toString().replace('.', '_').dimenDp
@JvmName("getDimenDpOfNumber")
fun Number.getDimenDp(): Int = getDimenDp(this)
/**
 * Without its JvmName, this would compile to the same getDimenDp(String) signature as the
 * String.dimenDp getter.
 */
@JvmName("getDimenDpOfString")
fun String.getDimenDp(): Int = dimenDp
@JvmName("getDimenSpOf")
fun getDimenSp(value: Int): Float = value.dimenSp
@JvmName("getDimenSpOfInt")
fun Int.getDimenSp(): Float = dimenSp
@JvmName("getDimenPx2spOf")
fun getDimenPx2sp(value: Int): Float = value.dimenPx2sp
@JvmName("getDimenPx2spOfInt")
fun Int.getDimenPx2sp(): Float = dimenPx2sp

val Number.px: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.density).toInt()

fun BigDecimal.format2Scale(): String {
    // Formats to two decimals using the default locale's separator.
    return String.format("%.2f", this.toDouble())
}
