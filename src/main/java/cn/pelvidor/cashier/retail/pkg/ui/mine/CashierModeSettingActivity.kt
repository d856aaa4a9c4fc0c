/*
 * Lets the cashier choose between a scan-focused and a tap-focused checkout mode. On start it
 * reads XCache.cashMode to highlight one of two tabs and show the matching preview image. Tab
 * clicks only restyle the views. The choice is written to XCache only when confirm is pressed,
 * after which open checkout sessions are closed and RESULT_OK is returned.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityCashierModeSettingBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.CashMode
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.uikit.R

import com.blankj.utilcode.util.ColorUtils

class CashierModeSettingActivity :
    BaseBindingActivity<ActivityCashierModeSettingBinding>() {

    /**
     * Background of the tab container llTop, a rounded rectangle with 8dp corners.
     */
    val drawable = createRoundedRectDrawable(
        ColorUtils.getColor(R.color.uikit_e5ecf7), 8.dimenDp
    )

    /**
     * The single highlight instance given to whichever tab is selected. The confirm handler
     * compares against this exact object to decide the mode, so a selected tab must receive this
     * field and not a newly built drawable.
     */
    val selectDrawable =
        createRoundedRectDrawable(ColorUtils.getColor(R.color.uikit_main), 8.dimenDp)

    val bg = createRoundedRectDrawable(
        ColorUtils.getColor(R.color.uikit_f4f6f9), 8.dimenDp
    )

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)

        binding.toolbar.setOnLeftClickListener {
            finish()
        }

        binding.apply {

            tvSaoma.text = "侧重扫码"
            tvDianxuan.text = "侧重点选"

            llTop.background = drawable

            // Any value other than SCAN_CASH takes the else branch, so the tap-focused tab is
            // shown as selected in that case.
            if (XCache.cashMode == CashMode.SCAN_CASH) {
                tvSaoma.setTextColor(ColorUtils.getColor(R.color.uikit_ffffff))
                tvDianxuan.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
                tvSaoma.background = selectDrawable
                tvDianxuan.background = null
                ivStyle.setImageResource(R.drawable.uikit_bg_saoma)
            } else {
                tvSaoma.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
                tvDianxuan.setTextColor(ColorUtils.getColor(R.color.uikit_ffffff))
                tvSaoma.background = null
                tvDianxuan.background = selectDrawable
                ivStyle.setImageResource(R.drawable.uikit_bg_dianxuan)
            }

            ivStyle.background = bg

        }

        initEvent()
    }


    private fun initEvent() {

        binding.apply {

            // Clicking a tab changes only the views. Leaving through the toolbar back button
            // therefore keeps the stored mode unchanged.
            tvSaoma.setOnClickListenerFilterFast {
                tvSaoma.setTextColor(ColorUtils.getColor(R.color.uikit_ffffff))
                tvDianxuan.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
                tvSaoma.background = selectDrawable
                tvDianxuan.background = null
                ivStyle.setImageResource(R.drawable.uikit_bg_saoma)
            }

            tvDianxuan.setOnClickListenerFilterFast {
                tvSaoma.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
                tvDianxuan.setTextColor(ColorUtils.getColor(R.color.uikit_ffffff))
                tvSaoma.background = null
                tvDianxuan.background = selectDrawable
                ivStyle.setImageResource(R.drawable.uikit_bg_dianxuan)
            }

            // The mode is read back from the view state. If tvSaoma does not hold selectDrawable,
            // tap-focused is stored; otherwise scan-focused is stored.
            tvConfirm.setOnClickListenerFilterFast {
                // the scan-focused mode is 0, the tap-focused mode is 1
                XCache.cashMode = if (tvSaoma.background != selectDrawable) CashMode.TOUCH_CASH else CashMode.SCAN_CASH
                // Open checkout sessions are closed after the new mode is stored. RESULT_OK with
                // an empty Intent then tells the caller that a choice was confirmed.
                CheckoutSessionManager.closeAll()
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

        }
    }

}
