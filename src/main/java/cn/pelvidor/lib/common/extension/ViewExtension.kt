/*
 * Kotlin extension functions on View that switch visibility, write layout-param sizes, throttle
 * clicks, run code once a layout has happened, and widen a view's touch area through its parent's
 * TouchDelegate. ensureCall picks between running its block at once and deferring it through
 * globalLayoutListener, based on isShownOnScreen. The size setters only write the layout-param
 * field and make no requestLayout call here.
 */
package cn.pelvidor.lib.common.extension

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import cn.pelvidor.lib.base.util.ClickUtil
import com.blankj.utilcode.util.ColorUtils

/**
 * @param duration 过滤间隔
 */
fun View.setOnClickListenerFilterFast(
    duration: Long = 500, block: (v: View) -> Unit
) {
    // block runs only when ClickUtil.isValidClick, given this view's id and duration, returns
    // true.
    setOnClickListener { if (ClickUtil.isValidClick(id, duration)) block(this) }
}


//设置view显示，占用空间
fun View.show() {
    visibility = View.VISIBLE
}

//设置view隐藏，占用空间
fun View.hide() {
    visibility = View.INVISIBLE
}

//设置view隐藏，不占用空间
fun View.gone() {
    visibility = View.GONE
}

fun View.showOrGone(isShow: Boolean) {
    if (isShow) {
        show()
    } else {
        gone()
    }
}

fun View.showOrInvisible(isShow: Boolean) {
    if (isShow) {
        show()
    } else
        invisible()
}

//显示view
fun View.visible() {
    visibility = View.VISIBLE
}

//隐藏view 占位
fun View.invisible() {
    visibility = View.INVISIBLE
}

//判断view是否已经显示，如果不是false
fun View.isShow(): Boolean = visibility == View.VISIBLE

fun View.widthMatchParent() {
    // The ?. skips the write when the view has no layout params yet.
    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
}

fun View.widthWrapContent() {
    layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
}

/**
 * 设置View的宽
 */
fun View.widthValue(value: Int) {
    layoutParams?.width = value
}

fun View.heightMatchParent() {
    layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
}

fun View.heightWrapContent() {
    layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
}

fun View.heightValue(value: Int) {
    layoutParams?.height = value
}

fun View.backgroundColorId(id: Int) {
    setBackgroundColor(ColorUtils.getColor(id))
}

//监听是否绘制到界面上
fun View.globalLayoutListener(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            block.invoke()
            // Removing itself after the first callback makes block run once, not on every later
            // layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}


fun onClick(vararg views: View, duration: Long = 500, function: (View) -> Unit) {
    // One timestamp is shared by all views in this call, so a click on any of them blocks the
    // others; with duration 500, clicks at 1000 and 1300 ms run only the first, as 300 is not >
    // 500.
    var temTime = 0L
    val onClickListener = View.OnClickListener { v ->
        if (System.currentTimeMillis() - temTime > duration) {
            temTime = System.currentTimeMillis()
            function(v)
        }
    }
    views.forEach {
        it.setOnClickListener(onClickListener)
    }
}

/***
 * 判断这个View是否在屏幕上显示
 */
fun View.isShownOnScreen(): Boolean {
    // Returns false when no part of the view is visible in the window; the Rect is discarded.
    return getGlobalVisibleRect(Rect())
}

/**
 * 返回参数 View 的确定调用，因为一些 View 需要在视图树绘制到界面上时才能有正确的数据维度
 */
fun View.ensureCall(block: View.() -> Unit) = when (isShownOnScreen()) {
    // Runs block synchronously when visible; otherwise it waits for the next global layout.
    true -> block()
    else -> globalLayoutListener { block() }
}


fun View.int_(id: Int): Int {
    return this.context.resources.getInteger(id)
}


/**
 * 点击区域扩大
 *
 * @param padding 扩大的区域，分别为：left, top, right, bottom
 */
fun View.bindBiggerClick(padding: IntArray = intArrayOf(10, 10, 10, 10)): View {
    // The as cast throws when the parent is null or not a View.
    val parent = parent as View
    // Posted so the hit rect, in parent coordinates, is read after the parent's pending layout.
    parent.post {
        val hitRect = Rect()
        // 获取扩大前View响应区域
        getHitRect(hitRect)
        hitRect.left -= pxInt(padding[0])
        hitRect.top -= pxInt(padding[1])
        hitRect.right += pxInt(padding[2])
        hitRect.bottom += pxInt(padding[3])
        // 把扩大后的区域加入到父布局中 setTouchDelegate()
        val touchDelegate = TouchDelegate(hitRect, this)
        // A parent holds one TouchDelegate, so binding another child of the same parent replaces
        // this one.
        parent.touchDelegate = touchDelegate
    }
    return this
}

/**
 * 切换 view 可见性：可见时设为 GONE，否则设为 VISIBLE
 */
fun View.toggleVisibility() {
    // INVISIBLE also becomes VISIBLE; only VISIBLE turns to GONE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
