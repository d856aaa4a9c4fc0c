/*
 * Extension functions for the cashier app's views. They bind ViewPager2 pages to fragments, open
 * and close a popup list from a click, load images through Glide, constrain decimal text entry,
 * mark labels with asterisks, scale text sizes, widen touch areas and render a view to a bitmap.
 * Each function acts only on its receiver. configureDecimalInput keeps its watcher in a view tag,
 * so calling it again replaces the earlier watcher instead of adding another. bindPopupList keeps
 * the current dialog in a variable that every click on the view shares.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.pelvidor.cashier.retail.pkg.ui.home.HomeFragment
import cn.pelvidor.cashier.retail.pkg.ui.mine.MineFragment
import cn.pelvidor.cashier.retail.pkg.ui.order.OrderFragment
import cn.pelvidor.lib.common.dialog.CommonListDialog
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.common.extension.pxInt
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.uikit.R

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import razerdp.basepopup.BasePopupWindow

/**
 * The adapter reads the given list by position every time, so createFragment hands back the
 * fragment instance stored in the list instead of building a new one.
 */
fun ViewPager2.init(
    activity: FragmentActivity,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 = this.apply {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
}

/**
 * Sets up exactly three pages with swiping turned off, so pages change only by code. An offscreen
 * limit of 3 keeps all three fragments alive, and any position past 2 falls back to HomeFragment.
 */
fun ViewPager2.initMain(activity: FragmentActivity): ViewPager2 = apply {
    isUserInputEnabled = false
    offscreenPageLimit = 3
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> OrderFragment()
                2 -> MineFragment()
                else -> HomeFragment()
            }
        }
    }
}

/**
 * A click while the dialog is showing only dismisses it. Any other click builds a new dialog from
 * a fresh listProvider() result, so the list always reflects the data at the moment of the click.
 */
inline fun <T, reified VB : ViewBinding> View.bindPopupList(
    noinline listProvider: () -> List<T>,
    noinline show: (VB, T) -> Unit,
    noinline itemSelect: (BasePopupWindow, T) -> Unit,
    noinline showOrClose: ((Boolean) -> Unit)? = null,
    noinline layout: (LayoutInflater, ViewGroup?) -> VB,
    anchorView: View? = null
) {
    // This variable is captured by the click lambda, so it outlives a single click and holds the
    // most recently created dialog.
    var popupWindow: CommonListDialog<T, VB>? = null
    setOnClickListenerFilterFast {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
                return@setOnClickListenerFilterFast
            }
        }
        val dialog = CommonListDialog<T, VB>(
            context,
            listProvider(),
            layout,
            show
        ) {
            // popupWindow is assigned before the dialog is shown, so it already holds this dialog
            // when the user picks an item.
            popupWindow?.let { popupWindow ->
                itemSelect.invoke(popupWindow, it)
            }
            showOrClose?.invoke(false)
        }
        dialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                showOrClose?.invoke(false)
            }
        })
        dialog.setOnPopupWindowShowListener {
            showOrClose?.invoke(true)
        }
        popupWindow = dialog
        // The popup is anchored to anchorView when one is given, otherwise to the clicked view
        // itself.
        popupWindow?.showPopupWindow(anchorView?:this)
    }
}

fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholderRes: Int = R.drawable.uikit_icon_goods,
    @DrawableRes errorRes: Int = R.drawable.uikit_icon_goods,
    cornerRadiusDp: Int = getDimenDp(2)
) {
    // A null or empty url sets the placeholder directly and never starts a Glide request.
    if (url.isNullOrEmpty()) {
        setImageResource(placeholderRes)
        return
    }
    
    // A radius of zero or less gives a plain CenterCrop, and rounding is applied only after the
    // crop.
    val transformations = if (cornerRadiusDp > 0) {
        arrayOf(CenterCrop(), RoundedCorners(cornerRadiusDp))
    } else {
        arrayOf<BitmapTransformation>(CenterCrop())
    }
    
    val options = RequestOptions()
        .placeholder(placeholderRes)
        .error(errorRes)
        .transform(*transformations)
    
    // The path goes through toFullImagePath before loading.
    Glide.with(context)
        .load(url.toFullImagePath())
        .apply(options)
        .into(this)
}

fun EditText.configureDecimalInput(
    maxDigitsAfterDecimal: Int = 2,
    maxDigitsBeforeDecimal: Int = 8,
    maxValue: Double = 999999.999,
    textChange: (() -> Unit)? = null
) {
    // 移除旧的监听器
    (getTag(cn.pelvidor.lib.common.R.id.common_keyboard_tag_key) as? TextWatcher)?.let {
        removeTextChangedListener(it)
    }
    
    // 创建并添加文本监听器
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Each pass applies at most one correction and then returns. Editing the Editable fires
        // this method again, so the checks repeat on the corrected text until none of them
        // applies. textChange runs on every change, including when the text becomes empty.
        override fun afterTextChanged(editable: Editable?) {
            textChange?.invoke()
            if (editable.isNullOrEmpty()) return
            
            val s = editable.toString()
            
            // 当maxDigitsAfterDecimal为0时，不允许输入小数点
            if (maxDigitsAfterDecimal == 0) {
                if (s.contains(".")) {
                    val dotIndex = s.indexOf(".")
                    editable.replace(dotIndex, s.length, "")
                    return
                }
            }
            
            // 检查是否有多个小数点
            var dotCount = 0
            for (i in s.indices) {
                if (s[i] == '.') {
                    dotCount++
                }
            }
            // Text is cut from the last dot, so "1.2.3" becomes "1.2".
            if (dotCount > 1) {
                val lastDotIndex = s.lastIndexOf(".")
                editable.delete(lastDotIndex, s.length)
                return
            }
            
            // 以负号开头时，检查是否有多个负号
            if (s.startsWith("-")) {
                var minusCount = 0
                for (i in s.indices) {
                    if (s[i] == '-') {
                        minusCount++
                    }
                }
                // indexOf finds the leading minus at 0, so a second minus clears the whole text,
                // for example "-5-" becomes "".
                if (minusCount > 1) {
                    val replaceStart = s.indexOf("-")
                    editable.replace(replaceStart, s.length, "")
                    return
                }
            }
            
            // 检查是否以0开头，除非是0.或-0.
            if (s.startsWith("0") && s.length > 1 && 
                !s.startsWith("0.") && !s.startsWith("-0.")) {
                editable.replace(0, 1, "")
                return
            }
            
            // 限制最大值
            try {
                // Input that can't be parsed yet, such as "-" or ".", throws here and skips the
                // range check. "1." parses as 1.0.
                val value = s.toDouble()
                if (value > maxValue) {
                    val maxStr = maxValue.toString()
                    // setText replaces the whole text instead of editing it, the cursor is moved
                    // to the end, and the watcher runs again on the new text.
                    setText(maxStr)
                    setSelection(maxStr.length)
                    return
                }
            } catch (e: NumberFormatException) {
                // 忽略错误
            }
            
            // 限制小数位数
            if (s.contains(".")) {
                val afterDecimal = s.substringAfter(".")
                if (afterDecimal.length > maxDigitsAfterDecimal) {
                    // Removes only the last character, so "1.234" with 2 decimals becomes "1.23".
                    // A longer pasted fraction shrinks one character per pass.
                    editable.delete(s.length - 1, s.length)
                    return
                }
            }
        }
    }
    
    // The watcher is stored under the tag key so the next call can find it and remove it.
    addTextChangedListener(textWatcher)
    // 记录监听器，便于下次配置时移除
    setTag(cn.pelvidor.lib.common.R.id.common_keyboard_tag_key, textWatcher)
    
    // 移除旧的输入过滤器，添加新的
    val filters = filters.toMutableList()
    
    // 移除所有现有的DecimalInputFilter实例
    filters.removeAll { it is DecimalInputFilter }
    
    // 添加新的DecimalInputFilter
    filters.add(DecimalInputFilter(maxDigitsBeforeDecimal, maxDigitsAfterDecimal, maxValue))
    
    // Only DecimalInputFilter instances are swapped out. Other filters keep their order, and the
    // new filter goes at the end.
    this.filters = filters.toTypedArray()
}


/**
 * When txt is null, the current text is reused, so calling this twice without txt adds a second
 * star. With addOrNot false, txt is set as given.
 */
fun TextView.addLeftRedStar(txt: String? = null, addOrNot: Boolean = true) {
    if (addOrNot) {
        text = SpanUtils()
            .append("*")
            .setForegroundColor(color(R.color.uikit_red_f14841))
            .appendSpace(1)
            .append(txt ?: this.text)
            .create()
    } else {
        text = txt
    }
}

/**
 * A transparent star and a space take up the same width as a red star, which keeps this label
 * aligned with starred labels.
 */
fun TextView.addLeftSpanStar() {
    text = SpanUtils()
        .append("*")
        .setForegroundColor(color(R.color.uikit_transparent))
        .appendSpace(1)
        .append(this.text)
        .create()
}
fun TextView.addRightRedStar(txt: String? = null, addOrNot: Boolean = true) {
    // toString drops any spans already in the current text.
    val content = txt ?: this.text.toString()
    if (addOrNot) {
        text = SpanUtils()
            .append(content)
            .appendSpace(1)
            .append("*")
            .setForegroundColor(color(R.color.uikit_red_f14841))
            .create()
    } else {
        text = content
    }
}

fun TextView.setFontSize(fontSize: String?) {
    // "0" maps to 6, "1" to 8 and "2" to 10. Null and any other value fall back to the same size
    // as "0".
    val sp = when (fontSize ?: "") {
        "0" -> getDimenSp(6)
        "1" -> getDimenSp(8)
        "2" -> getDimenSp(10)
        else -> {
            getDimenSp(6)
        }
    }
    this.textSize = sp
}

/**
 * Walks every descendant depth-first, so TextView subclasses such as EditText and Button are
 * resized as well.
 */
fun ViewGroup.setTextSizeForChildTextViews(fontSize: String?) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        when (child) {
            is TextView -> {
                // 为TextView设置字体大小
                child.setFontSize(fontSize)
            }
            is ViewGroup -> {
                // 递归处理子ViewGroup
                child.setTextSizeForChildTextViews(fontSize)
            }
        }
    }
}
/**
 * The receiver must already have a parent View for the cast to succeed. Padding is read as left,
 * top, right, bottom, each converted with pxInt.
 */
fun View.bindBiggerClick(padding: IntArray = intArrayOf(10, 10, 10, 10)): View {
    val parentView = this.parent as View
    // Posting waits until after layout, so getHitRect returns the view's real position inside the
    // parent.
    parentView.post {
        val bounds = Rect()
        this.getHitRect(bounds)
        bounds.left -= this.pxInt(padding[0])
        bounds.top -= this.pxInt(padding[1])
        bounds.right += this.pxInt(padding[2])
        bounds.bottom += this.pxInt(padding[3])

        val touchDelegate = TouchDelegate(bounds, this)

        // A parent holds a single delegate, so using this on a sibling later replaces this
        // enlarged area.
        parentView.touchDelegate = touchDelegate
    }
    return this
}

/**
 * Returns null before layout or for a zero-size view. Otherwise the bitmap has the view's current
 * size in ARGB_8888 and belongs to the caller.
 */
fun View.toBitmap(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val background = this.background

    if (background != null) {
        background.draw(canvas)
    } else {
        canvas.drawColor(Color.TRANSPARENT)
    }

    this.draw(canvas)
    return bitmap
}
