/*
 * View, drawable, number and JSON helpers. The touch helpers each install the view's single
 * OnTouchListener, so calling alphaWhenPress and then expandTouchArea on one view leaves only the
 * second active. Size helpers either scale dp by display density or look up dimen resources named
 * uikit_dp_N or uikit_sp_N. Number text goes through proToBigDecimal, then Double, then
 * DecimalFormat, and any parse or format error is printed and becomes null.
 */
package cn.pelvidor.lib.common.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

// View 按压透明度扩展
fun View.alphaWhenPress(pressedAlpha: Float = 0.5f) {
    // Alpha drops on DOWN and goes back to 1.0 on UP or CANCEL, so a view whose resting alpha was
    // not 1.0 ends at 1.0 after a press.
    setOnTouchListener { v, event ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时设置指定透明度
                v?.alpha = pressedAlpha
                false // 继续传递事件
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 抬起或取消时恢复为不透明
                v?.alpha = 1.0f
                false
            }
            else -> false
        }
    }
}

fun View.expandTouchArea(extraPadding: Int) {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            // The visible rect grows on every side: with extraPadding 10, a 100x40 rect becomes
            // 120x60.
            rect.left -= extraPadding
            rect.right += extraPadding
            rect.top -= extraPadding
            rect.bottom += extraPadding

            rect.contains(event.rawX.toInt(), event.rawY.toInt())
        }
        false
    }
}

fun View.dp2px(dp: Number): Float {
    val scale = resources.displayMetrics
    // applyDimension multiplies by the density, so 16 dp at density 2.75 gives 44.0.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), scale)
}

fun View.dp2pxInt(dp: Number): Int {
    val scale = resources.displayMetrics
    // toInt truncates, so 15 dp at density 2.625 (39.375) gives 39.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), scale
    ).toInt()
}

fun View?.value(value: Any?) {
    // This overwrites any tag set earlier, and a null view ignores the call.
    this?.tag = value
}

inline fun <reified T> View?.value(): T? {
    return this?.tag as? T
}

private fun Context.parseDPId(dimen: Number): Int {
    // Any Float or Double truncates and gets a _5 suffix, so 12.5 and even 12.0 map to
    // uikit_dp_12_5, while an Int 12 maps to uikit_dp_12.
    val dimenStr = when(dimen){
        is Float,
        is Double -> "uikit_dp_${dimen.toInt()}_5"
        else -> "uikit_dp_${dimen.toInt()}"
    }
    // getIdentifier returns 0 when the dimen does not exist, and the getDimension calls below then
    // throw.
    return resources.getIdentifier(
        dimenStr, "dimen", packageName
    )
}

private fun Context.parseSPId(dimen: Number): Int {
    val dimenStr = when(dimen){
        is Float,
        is Double -> "uikit_sp_${dimen.toInt()}_5"
        else -> "uikit_sp_${dimen.toInt()}"
    }
    return resources.getIdentifier(
        dimenStr, "dimen", packageName
    )
}

fun View.sp(dimen: Number): Float {
    return resources.getDimension(
        context.parseSPId(dimen)
    )
}

fun View.px(dimen: Number): Float {
    return resources.getDimension(
        context.parseDPId(dimen)
    )
}

/**
 * getDimensionPixelSize rounds to whole pixels and keeps any nonzero size at least 1 px.
 */
fun View.pxInt(dp: Number): Int {
    return resources.getDimensionPixelSize(
        context.parseDPId(dp)
    )
}

fun Context.pxInt(dp: Number): Int {
    return resources.getDimensionPixelSize(
        parseDPId(dp)
    )
}

// 根据颜色值查找 uikit_ 前缀的颜色资源 id
private fun View.parseColorId(color: String): Int {
    val name = color.replace("#", "").lowercase()
    return resources.getIdentifier(
        "uikit_$name",
        "color",
        context.packageName
    )
}

/**
 * @param fillColor 填充颜色,默认透明
 * @param cornerRadius 圆角半径,默认0
 * @param strokeWidth 描边宽度,不传则不显示描边
 * @param strokeColor 描边颜色,默认透明
 * @param gradientColors 渐变颜色数组,不传则使用单一颜色
 * @param gradientOrientation 渐变方向,默认左右渐变
 */
fun createRoundedRectDrawable(
    fillColor: Int = Color.TRANSPARENT,
    cornerRadius: Number = 0f,
    strokeWidth: Int = 0,
    strokeColor: Int = Color.TRANSPARENT,
    gradientColors: IntArray? = null,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): GradientDrawable {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE

        // 渐变配置
        gradientColors?.let {
            // When gradientColors is given, fillColor is ignored.
            orientation = gradientOrientation
            colors = it
        } ?: run {
            setColor(fillColor)
        }

        // 圆角
        setCornerRadius(cornerRadius.toFloat())

        // 描边
        if (strokeWidth > 0) {
            setStroke(strokeWidth, strokeColor)
        }
    }
    return drawable
}

/**
 * The JvmName is needed because the top-level function below has the same JVM parameter list.
 */
@JvmName("createRoundedDrawableWithCornersOfInt")
fun Int.createRoundedDrawableWithCorners(
    topLeft: Number = 0f,
    topRight: Number = 0f,
    bottomRight: Number = 0f,
    bottomLeft: Number = 0f
): GradientDrawable = createRoundedDrawableWithCorners(this, topLeft, topRight, bottomRight, bottomLeft)

fun createRoundedDrawableWithCorners(
    fillColor: Int = Color.TRANSPARENT,
    topLeft: Number = 0f,
    topRight: Number = 0f,
    bottomRight: Number = 0f,
    bottomLeft: Number = 0f
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        // GradientDrawable reads eight values, an x and a y radius per corner, clockwise from
        // top-left, in pixels.
        val radii = floatArrayOf(
            topLeft.toFloat(), topLeft.toFloat(),  // 左上角
            topRight.toFloat(), topRight.toFloat(),  // 右上角
            bottomRight.toFloat(), bottomRight.toFloat(),  // 右下角
            bottomLeft.toFloat(), bottomLeft.toFloat()  // 左下角
        )
        cornerRadii = radii
    }
}

/**
 * "1234.5678" with (0, 3) gives "1234.568", or "1234.567" when isHalfUp is false. Digits beyond
 * Double precision are lost.
 */
fun String?.toFormatOrNull(minimumFractionDigits: Int, maximumFractionDigits: Int, isHalfUp: Boolean? = true): String? {
    this ?: return null
    return this.proToDoubleOrNull()
        ?.toFormatOrNull(minimumFractionDigits,maximumFractionDigits, isHalfUp)
}

/**
 * Whitespace or non-numeric text such as " 1.5" fails the BigDecimal parse and gives null.
 */
fun String?.proToDoubleOrNull(): Double? {
    return proToBigDecimal()?.toDouble()
}

fun String?.blankToNull(): String? {
    return if(isNullOrBlank()) null else this
}

inline fun <reified T> String?.json2T(): T? {
    var result: T?
    try {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full reified type, so a generic target such
        // as List<Item> keeps its element type. Malformed JSON is caught and gives null.
        result = gson
            .fromJson<T>(this,
                object : TypeToken<T>() {}.type
            )
    } catch (e: Exception) {
        e.printStackTrace()
        result = null
    }
    return result
}

fun Any?.proToBigDecimal(): BigDecimal?{
    if(null == this){
        return null
    }
    // Going through toString makes a Double 0.1 become exactly BigDecimal 0.1, not its binary
    // expansion.
    val str = this.toString()
    if(TextUtils.isEmpty(str)){
        return null
    }
    return try {
        BigDecimal(str)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Number?.toFormatOrNull(minimumFractionDigits: Int, maximumFractionDigits: Int, isHalfUp: Boolean? = true): String? {
    this ?: return null
    return try {
        val decimalFormat = DecimalFormat()
        // With grouping off, 1234567 stays "1234567". The default locale may still make the
        // decimal separator a comma.
        decimalFormat.isGroupingUsed = false

        // Null counts as half-up, while false truncates toward zero: 2.3456 with (2, 2) gives
        // "2.35" or "2.34", and 5 gives "5.00".
        val roundingMode = when {
            isHalfUp == null || (isHalfUp == true) -> RoundingMode.HALF_UP
            else -> RoundingMode.DOWN
        }
        decimalFormat.roundingMode = roundingMode

        decimalFormat.minimumFractionDigits = minimumFractionDigits
        decimalFormat.maximumFractionDigits = maximumFractionDigits
        decimalFormat.format(this.toDouble())
    }catch (e: Exception){
        e.printStackTrace()
        null
    }?.takeUnless {
        it.isNullOrEmpty()
    }
}

fun Any?.any2Json(): String? {
    var result = try {
        val gson = Gson()
        gson.toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    return result
}

fun String?.toNormalQuantity(): String? {
    // Up to three decimals with trailing zeros dropped: "2.50" gives "2.5" and "1.23456" gives
    // "1.235".
    return this.toFormatOrNull(0, 3)
}

fun Number?.toNormalQuantity(): String? {
    return this.toFormatOrNull(0, 3)
}
