/*
 * Shows a bottom-aligned dialog that swaps through four promotion guide images every 2.5 seconds
 * and closes when the close icon is tapped. The rotation runs in a coroutine started in initView
 * and held in switchJob. onDestroyView cancels that coroutine.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPromotionGuideBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.uikit.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PromotionGuideDialog : BaseBindingDialogFragment<DialogPromotionGuideBinding>() {

    /**
     * Position in GUIDE_IMAGES. It is not reset when the view is rebuilt, so a recreated view
     * resumes from the last image shown.
     */
    private var index = 0
    private var switchJob: Job? = null

    override fun gravity(): Int = Gravity.BOTTOM

    override fun initView() {
        with(binding) {
            ivClose.setOnClickListenerFilterFast { dismissAllowingStateLoss() }

            ivGuide.setImageResource(GUIDE_IMAGES[index])

            // Cycles through the guide images until the job is cancelled
            switchJob = lifecycleScope.launch {
                while (isActive) {
                    delay(SWITCH_INTERVAL)
                    // Wraps back to the first image. With four images, index 3 becomes (3 + 1) % 4
                    // = 0.
                    index = (index + 1) % GUIDE_IMAGES.size
                    ivGuide.setImageResource(GUIDE_IMAGES[index])
                }
            }
        }
    }

    override fun onDestroyView() {
        // lifecycleScope follows the fragment, not its view. Without this cancel, the loop would
        // keep writing to ivGuide after the view is destroyed.
        switchJob?.cancel()
        switchJob = null
        super.onDestroyView()
    }

    override fun loadData() {}

    companion object {
        private const val SWITCH_INTERVAL = 2500L

        private val GUIDE_IMAGES = listOf(
            R.drawable.uikit_icon_promotion_guid_0,
            R.drawable.uikit_icon_promotion_guid_1,
            R.drawable.uikit_icon_promotion_guid_2,
            R.drawable.uikit_icon_promotion_guid_3
        )
    }
}
