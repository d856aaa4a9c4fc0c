/*
 * Shows a non-focusable popup above an anchor view, with its arrow pointing at the anchor's
 * center. Its visibility is reported through PromotionGuideVisibility. The companion's show allows
 * only one popup at a time and refuses an anchor that is detached, hidden or unmeasured. It marks
 * the guide as showing before positioning the popup. On dismissal, the popup clears the shared
 * weak reference, reports the guide hidden and runs the caller's callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.lib.base.log.logW
import cn.pelvidor.lib.common.extension.dimenDp
import java.lang.ref.WeakReference
import kotlin.math.max

private const val TAG = "PromotionModifyGuide"

class PromotionModifyGuidePopup private constructor(
    private val anchor: View,
    private val onDismiss: () -> Unit
) : PopupWindow(anchor.context) {

    private val anchorGap = 2.dimenDp
    private val screenEdge = 8.dimenDp

    init {
        contentView = LayoutInflater.from(anchor.context)
            .inflate(R.layout.layout_promotion_modify_guide, null, false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = false
        setOnDismissListener {
            // The identity check keeps an older popup's dismissal from clearing the reference to a
            // newer one.
            if (currentRef?.get() === this) {
                currentRef = null
            }
            PromotionGuideVisibility.dispatchGuideShowing(false)
            onDismiss()
        }
    }

    // Shows the popup above the anchor with its arrow pointing at the anchor's center, kept within the screen edges
    private fun showAtAnchor() {
        val content = contentView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED specs let the content report its natural size, which then becomes the window
        // size.
        content.measure(widthSpec, heightSpec)

        val popupWidth = content.measuredWidth
        val popupHeight = content.measuredHeight
        width = popupWidth
        height = popupHeight

        val arrow = content.findViewById<View?>(R.id.iv_guide_arrow)
        val lp = arrow?.layoutParams as? ViewGroup.MarginLayoutParams
        // The arrow's center, measured from its end margin: marginEnd 20 and width 16 give 28.
        // With no arrow, the value is 0.
        val finalArrowCenterOffset = (lp?.marginEnd ?: 0) + (arrow?.measuredWidth ?: 0) / 2

        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val anchorCenterX = anchorLocation[0] + anchor.width / 2

        val rootWidth = anchor.rootView.width.takeIf { it > 0 } ?: anchor.resources.displayMetrics.widthPixels
        // This left edge puts the arrow's center on the anchor's center. For example, center 500,
        // width 200 and offset 28 give 500 - 172 = 328.
        val preferredLeft = anchorCenterX - (popupWidth - finalArrowCenterOffset)
        // max keeps the range non-empty when the popup is wider than the root minus both edges.
        // coerceIn throws if min > max.
        val maxLeft = max(screenEdge, rootWidth - popupWidth - screenEdge)
        val constrainedLeft = preferredLeft.coerceIn(screenEdge, maxLeft)
        val xOffset = constrainedLeft - anchorLocation[0]

        // showAsDropDown places the popup below the anchor. This negative y lifts it by anchor
        // height + popup height + gap, so it sits above.
        showAsDropDown(anchor, xOffset, -(anchor.height + popupHeight + anchorGap), 0)
    }

    companion object {
        private var currentRef: WeakReference<PromotionModifyGuidePopup>? = null

        fun show(anchor: View, onDismiss: () -> Unit): PromotionModifyGuidePopup? {
            // Returns null instead of stacking a second popup.
            if (currentRef?.get()?.isShowing == true) return null
            if (!anchor.isAttachedToWindow || !anchor.isShown || anchor.width <= 0 || anchor.height <= 0) return null

            val popup = PromotionModifyGuidePopup(anchor, onDismiss)
            PromotionGuideVisibility.dispatchGuideShowing(true)
            return try {
                popup.showAtAnchor()
                currentRef = WeakReference(popup)
                popup
            } catch (e: Exception) {
                logW(TAG, "show guide failed", e)
                popup.dismiss()
                // Reports hidden directly. A repeated false is ignored by dispatchGuideShowing.
                PromotionGuideVisibility.dispatchGuideShowing(false)
                null
            }
        }
    }
}
