/*
 * Hosts the cashier screen: it builds its launch intent with optional scan extras, blocks touches
 * while the window lacks focus, and on view setup navigates the nav host to either the touch-cash
 * or the scan-cash fragment, chosen by the cached cash mode.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityCashierBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.CashMode
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.lib.base.BaseBindingActivity

class CashierActivity : BaseBindingActivity<ActivityCashierBinding>() {

    companion object {
        /**
         * A null scanCode leaves the code extra absent, while the scan flag is always written and
         * defaults to false.
         */
        fun createIntent(context: Context, toScan: Boolean = false, scanCode: String? = null ): Intent {
            return Intent(context, CashierActivity::class.java).also {
                if (scanCode != null) {
                    it.putExtra(EXTRA_SCAN_CODE, scanCode)
                }
                it.putExtra(TO_SCAN, toScan)
            }
        }

        const val EXTRA_SCAN_CODE = "extra_scan_code"
        const val TO_SCAN = "to_scan"
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While the window lacks focus, the event is consumed without dispatch, so no view
        // receives the touch.
        if (!hasWindowFocus()) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The cast throws if the container is not a NavHostFragment.
        val navController = (fragment as NavHostFragment).navController
        // Cash mode 0 opens scan cashing, 1 opens touch cashing
        when (XCache.cashMode) {
            CashMode.TOUCH_CASH -> {
                navController.navigate(R.id.action_hostFragment_to_touchCashFragment)
            }
            CashMode.SCAN_CASH -> {
                navController.navigate(R.id.action_hostFragment_to_scanCashFragment)
            }
        }
    }
}
