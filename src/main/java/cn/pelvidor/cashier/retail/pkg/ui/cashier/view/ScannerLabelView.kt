/*
 * Shows a draggable scan prompt whose visibility follows a scanner switch in XCache, or its
 * home-screen variant when is_home is set, and which also stays hidden while
 * PromotionGuideVisibility reports the guide as showing. A long press turns on drag mode, and
 * touch moves then shift the view by the finger's raw offset until release. While attached, the
 * view may register a guide listener that reapplies visibility. That listener removes itself once
 * the guide has been shown and is no longer showing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionGuideVisibility
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.dimenPx2sp

import com.blankj.utilcode.util.ColorUtils

class ScannerLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Raw screen touch point and view position recorded on ACTION_DOWN; a drag adds the finger's
     * offset from here to the recorded view position.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var initialViewX = 0f
    private var initialViewY = 0f
    /**
     * Set only by the long-click listener, so ACTION_MOVE moves nothing until a long press has
     * fired.
     */
    private var isDragging = false

    /**
     * Read once from the is_home attribute; it chooses which XCache scanner flag drives
     * visibility.
     */
    private var isHome = false
    /**
     * Guards against adding the guide listener twice or removing one that was never added.
     */
    private var listeningToGuide = false

    /**
     * Runs on every guide visibility change: visibility is always reapplied, and listening stops
     * once the guide is hidden and already recorded as shown.
     */
    private val guideVisibilityListener: (Boolean) -> Unit = { isShowing ->
        applyVisibility()
        if (!isShowing && XCache.hasShownPromotionModifyGuide) {
            stopListenGuide()
        }
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.ScannerLabelView, 0, 0)
        isHome = array.getBoolean(R.styleable.ScannerLabelView_is_home, false)
        array.recycle()
        // Applied during construction so the first layout already reflects the cache, before any
        // attach or refresh.
        applyVisibility()

        // 设置背景和样式
        setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_shape_black_28)
        layoutParams = LayoutParams(
            140.dimenDp,
            45.dimenDp
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // 添加扫码图标
        val icon = ImageView(context).apply {
            setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_scan)
            layoutParams = LayoutParams(
                20.dimenDp,
                20.dimenDp
            )
        }
        addView(icon)

        // 添加文字
        val label = TextView(context).apply {
            text = "扫码加购/支付"
            textSize = 18.dimenPx2sp
            setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white)) // 白色文字
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(8.dimenDp, 0, 0, 0)
            }
        }
        addView(label)



        // 设置长按触摸监听
        setOnLongClickListener {
            // Enables dragging for the rest of this gesture; the enlarged, faded look stays until
            // ACTION_UP or ACTION_CANCEL restores it.
            isDragging = true
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // 添加一些视觉反馈效果
            animate()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .alpha(0.7f)
                .setDuration(150)
                .start()
            true
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                initialViewX = this.x
                initialViewY = this.y
                // 确保DOWN事件被传递到长按监听器
                super.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, a view at x=100 dragged from rawX=300 to rawX=350 moves to x=150;
                // both axes come from the ACTION_DOWN snapshot.
                if (isDragging) {
                    val deltaX = event.rawX - initialTouchX
                    val deltaY = event.rawY - initialTouchY
                    
                    // 直接移动控件
                    x = initialViewX + deltaX
                    y = initialViewY + deltaY
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    // 恢复视觉效果
                    animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1.0f)
                        .setDuration(150)
                        .start()
                    return true
                }
            }
        }
        // Moves and ups outside a drag go to the default handling, which keeps normal click and
        // long-press detection working.
        return super.onTouchEvent(event)
    }

    /**
     * Lets callers reapply visibility after the XCache scanner flags change, since nothing here
     * observes them.
     */
    fun refresh() {
        applyVisibility()
    }

    private fun applyVisibility() {
        val shouldDisplay = if (isHome) {
            XCache.isMainOpenScanner
        } else {
            XCache.isOpenScanner
        }
        // A showing guide hides the label even when the scanner switch is on.
        visibility = if (shouldDisplay && !PromotionGuideVisibility.isGuideShowing) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listening starts before visibility is applied, so a guide change from here on is not
        // missed.
        startListenGuideIfNeeded()
        applyVisibility()
    }

    override fun onDetachedFromWindow() {
        stopListenGuide()
        super.onDetachedFromWindow()
    }

    private fun startListenGuideIfNeeded() {
        if (listeningToGuide) return
        // No listener is needed when the guide was already shown and is not on screen now.
        if (XCache.hasShownPromotionModifyGuide && !PromotionGuideVisibility.isGuideShowing) {
            return
        }
        PromotionGuideVisibility.addListener(guideVisibilityListener)
        listeningToGuide = true
    }

    private fun stopListenGuide() {
        if (!listeningToGuide) return
        PromotionGuideVisibility.removeListener(guideVisibilityListener)
        listeningToGuide = false
    }
}
