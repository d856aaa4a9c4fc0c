/*
 * Hosts an expandable cart panel whose height is animated. Expanding shows the view, sets the
 * panel to the title height, and then posts a height animation toward the measured content height.
 * That height is the title plus the top section, an estimated list height and the bottom section,
 * capped at maxPanelHeight. Collapsing animates the panel to zero and then hides the view. A touch
 * that starts outside the panel triggers a collapse. heightAnimator, pendingExpandRunnable and
 * isCollapsing are shared state: each transition cancels the previous animation and any posted
 * expand before it starts.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ViewShoppingCartBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logW
import cn.pelvidor.lib.common.extension.dimenDp

import kotlin.math.max
import kotlin.math.min

private const val TAG = "ShoppingCartView"

class ShoppingCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewShoppingCartBinding

    /**
     * titleHeight is both the starting height of an expand and the fixed first term of the content
     * sum; maxPanelHeight caps the animation target.
     */
    private val titleHeight = 60.dimenDp
    private val maxPanelHeight = 440.dimenDp
    private var heightAnimator: ValueAnimator? = null
    /**
     * The posted step that starts the expand animation; it is kept so a later collapse or expand
     * can remove it before it runs.
     */
    private var pendingExpandRunnable: Runnable? = null
    /**
     * True from the start of a collapse animation until it reaches zero; toggleExpand and expand
     * treat this state as closed, so they re-expand.
     */
    private var isCollapsing = false

    init {
        binding = ViewShoppingCartBinding.inflate(LayoutInflater.from(context), this, true)

        // Keeps an open panel sized to its content when the top section reports a new height.
        binding.vCashProTop.onContentHeightChanged = {
            refreshExpandedHeight()
        }


    }

    fun toggleExpand() {
        // A view that is hidden or collapsing is expanded; otherwise it is collapsed.
        if (this.visibility != VISIBLE || isCollapsing) {
            expand(binding.clTouch)
        } else {
            collapse(binding.clTouch)
        }
    }

    fun expand() {
        // This is a no-op whenever the view is VISIBLE and not collapsing.
        if (this.visibility == VISIBLE && !isCollapsing) return

        expand(binding.clTouch)
    }

    /**
     * Any ACTION_DOWN outside the panel collapses it, and the event is still passed on as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val touchA = binding.clTouch
            if (!isPointInsideView(ev.rawX, ev.rawY, touchA)) {
                collapse(binding.clTouch)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Compares screen coordinates, with edges counted as inside.
        return x >= location[0] && x <= location[0] + view.width && y >= location[1] && y <= location[1] + view.height
    }

    private fun expand(view: View, duration: Long = 200) {
        // Cancelling the collapse animator stops it before it reaches 0, so its listener cannot
        // hide the view after this expand.
        cancelPendingExpand(view)
        heightAnimator?.cancel()
        isCollapsing = false
        this@ShoppingCartView.visibility = View.VISIBLE
        binding.nsvCart.scrollTo(0, 0)
        // Height is reset to the title and the animation is posted, so the content is measured
        // only after this layout request.
        view.layoutParams.height = titleHeight
        view.requestLayout()
        pendingExpandRunnable = Runnable {
            pendingExpandRunnable = null
            // A quickCollapse before this runs leaves the view hidden, so the animation is
            // skipped.
            if (this@ShoppingCartView.visibility != View.VISIBLE) return@Runnable
            animateToContentHeight(view, duration)
        }.also { view.post(it) }
    }

    /** 内容高度变化时调用，以动画过渡到新的内容高度 */
    fun refreshExpandedHeight(duration: Long = 200) {
        // Checked again inside the post because a collapse can begin between posting and running.
        if (this@ShoppingCartView.visibility != View.VISIBLE || isCollapsing) return
        val panel = binding.clTouch
        panel.post {
            if (this@ShoppingCartView.visibility != View.VISIBLE || isCollapsing) return@post
            animateToContentHeight(panel, duration)
        }
    }

    private fun animateToContentHeight(view: View, duration: Long) {
        // For example, a 60dp title, 100dp top, 5 rows of 80dp and 0 bottom gives 560dp, which is
        // capped to 440dp.
        val targetHeight = min(measureContentHeight(view), maxPanelHeight)
        // A panel not yet laid out reports height 0, so the animation starts from the title
        // height.
        val startHeight = if (view.height > 0) view.height else titleHeight
        logD(TAG, "animateToContentHeight start=$startHeight target=$targetHeight")
        if (startHeight == targetHeight) return
        cancelPendingExpand(view)
        heightAnimator?.cancel()

        heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight).apply {
            addUpdateListener {
                val v = it.animatedValue as Int
                view.layoutParams.height = v
                view.requestLayout()
            }
            this.duration = duration
            start()
        }
    }

    private fun cancelPendingExpand(view: View) {
        pendingExpandRunnable?.let { view.removeCallbacks(it) }
        pendingExpandRunnable = null
    }

    /**
     * 合并测量：标题 + vCashProTop + rv 内容高（按 item 行数累加） + vCashProBottom
     */
    private fun measureContentHeight(panel: View): Int {
        // Before the first layout the screen width stands in for the panel width when children are
        // measured.
        val width = if (panel.width > 0) panel.width else resources.displayMetrics.widthPixels
        val topH = measuredHeightWithMargin(binding.vCashProTop, width)

        // 使用 itemCount 乘单行高度估算列表高度
        val rvH = measureCartListHeight(binding.rv, width)

        val bottomH = measuredHeightWithMargin(binding.vCashProBottom, width)

        return titleHeight + topH + rvH + bottomH
    }

    private fun measuredHeightWithMargin(child: View, availableWidth: Int): Int {
        if (child.visibility != View.VISIBLE) return 0
        val lp = child.layoutParams
        val hMargin = if (lp is ViewGroup.MarginLayoutParams) lp.leftMargin + lp.rightMargin else 0
        val vMargin = if (lp is ViewGroup.MarginLayoutParams) lp.topMargin + lp.bottomMargin else 0
        // Width is exact minus horizontal margins and height is unspecified, so the measured
        // height is the child's natural height.
        child.measure(
            MeasureSpec.makeMeasureSpec(max(availableWidth - hMargin, 0), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return child.measuredHeight + vMargin
    }

    private fun measureCartListHeight(rv: RecyclerView, availableWidth: Int): Int {
        val itemCount = rv.adapter?.itemCount ?: 0
        if (itemCount == 0) return 0
        // 已在渲染的子项直接取高度
        val itemHeight = rv.getChildAt(0)?.measuredHeight?.takeIf { it > 0 } ?: measureItemHeight(rv, availableWidth)
        logD(TAG, "measureCartListHeight count=$itemCount itemHeight=$itemHeight rvHeight=${rv.height}")
        if (itemHeight <= 0) return 0
        // For example, 3 items of 72px with 8px top and bottom padding give 232px.
        return rv.paddingTop + rv.paddingBottom + itemHeight * itemCount
    }

    private fun measureItemHeight(rv: RecyclerView, availableWidth: Int): Int {
        try {
            @Suppress("UNCHECKED_CAST")
            val adapter = (rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?) ?: return 0
            if (adapter.itemCount == 0) return 0
            // A throwaway holder of the first item's view type is created only for measuring and
            // never added to the list.
            val vh = adapter.createViewHolder(rv, adapter.getItemViewType(0))
            // 若布局已给出固定高度，直接使用
            val lpHeight = vh.itemView.layoutParams?.height ?: 0
            // A fixed layout height is used directly, without binding data.
            if (lpHeight > 0) return lpHeight
            adapter.bindViewHolder(vh, 0)
            vh.itemView.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            return vh.itemView.measuredHeight
        } catch (e: Exception) {
            logW(TAG, "measureItemHeight failed", e)
            return 0
        }
    }


    private fun collapse(view: View, duration: Long = 200) {
        cancelPendingExpand(view)
        heightAnimator?.cancel()
        isCollapsing = true

        // Starts from the last measured height, so a panel that was never measured starts at 0.
        heightAnimator = ValueAnimator.ofInt(view.measuredHeight, 0).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()

                // The view is hidden only when the animation actually reaches 0; a cancelled
                // collapse leaves it visible.
                if (value == 0) {
                    isCollapsing = false
                    this@ShoppingCartView.visibility = View.GONE
                    binding.nsvCart.scrollTo(0, 0)
                }
            }
            this.duration = duration
            start()
        }
    }

    /**
     * 立即收起购物车，不做动画
     */
    fun quickCollapse() {
        // Stops any running or posted animation so nothing can make the view visible again after
        // it is hidden.
        val view = binding.clTouch
        cancelPendingExpand(view)
        heightAnimator?.cancel()
        binding.nsvCart.scrollTo(0, 0)
        isCollapsing = false
        this@ShoppingCartView.visibility = View.GONE
    }
}
