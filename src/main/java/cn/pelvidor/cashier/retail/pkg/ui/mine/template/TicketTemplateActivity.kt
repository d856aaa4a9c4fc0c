/*
 * Shows the ticket template screen. It has a toolbar whose left button closes the activity, a tab
 * bar, and a content area that is filled by swapping fragments. initView builds the tab list,
 * which has a single entry, and sends tab selections to switchFragment. It then calls
 * switchTab(0), so the first tab is highlighted and its fragment is shown when the screen opens.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.template

import android.os.Bundle
import android.view.View

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityTicketTemplateBinding
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.replaceFragment
import cn.pelvidor.lib.base.log.logI

class TicketTemplateActivity : BaseBindingActivity<ActivityTicketTemplateBinding>() {


    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.apply {
            toolbar.setOnLeftClickListener {
                finish()
            }

            val tabList = arrayListOf<String>("结账单")
            cvtTab.setData(tabList)

            cvtTab.selectCallback = {
                switchFragment(it)
            }

            switchTab(0)
        }
    }


    override fun onResume() {
        super.onResume()
    }


    fun switchFragment(position: Int) {
        logI("switchFragment called position=$position")
        // Only position 0 maps to a fragment. Any other index gives null, and the current content
        // is left as it is.
        val fragment = when (position) {
            0 -> BillTemplateFragment()
            else -> null
        }
        fragment?.let {
            replaceFragment(R.id.fl_content, it)
        }
    }

    fun switchTab(tab: Int) {
        binding.cvtTab.setSelect(tab)
        switchFragment(tab)
    }
}
