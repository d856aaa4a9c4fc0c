/*
 * Hosts the printer-add flow as a navigation graph, passing the launch intent's extras in as the
 * graph's start arguments. Each time the destination changes, a listener restyles the title bar
 * from the destination's label and sets the back icon again. On the Bluetooth and Ethernet add
 * screens, the back icon asks for confirmation before leaving. On any other screen it goes back at
 * once. Back handling pops a fragment back-stack entry when there is more than one, and otherwise
 * uses the default behaviour.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingActivityAddPrinterBinding
import cn.pelvidor.cashier.widget.printer.api.bean.PrinterAddActivityParcel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.logStr
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.string
import com.blankj.utilcode.util.ColorUtils
import cn.pelvidor.lib.common.R as CommonR
import cn.pelvidor.lib.uikit.R as UikitR

class PrinterAddActivity : BaseBindingActivity<SettingActivityAddPrinterBinding>() {
    /**
     * Uses the runtime class's simple name as the log tag.
     */
    val classTag = this::class.java.simpleName

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        // 设置内部导航器
        val navController = ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment_printer_add) as NavHostFragment)).navController
        val graphId: Int = R.navigation.setting_nav_graph_printer_add
        logD(classTag, intent.extras.logStr())
        // The graph is set after the extras are logged, so the start destination gets the launch
        // extras as its arguments.
        navController.setGraph(graphId, intent.extras)
        navController.addOnDestinationChangedListener(object: NavController.OnDestinationChangedListener{
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // The title, colour, font and icon are all set again on every destination change,
                // so each screen shows its own label with the same styling.
                binding.includeTitle.tvTitle.text = destination.label
                binding.includeTitle.tvTitle.setTextColor(ColorUtils.getColor(UikitR.color.uikit_black))
                binding.includeTitle.tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
                binding.includeTitle.ivBack.setImageResource(UikitR.drawable.uikit_icon_back)
                when (destination.id) {
                    R.id.setting_bluetoothprinteraddfragment,
                    R.id.setting_ethernetprinteraddfragment -> {
                        // The click listener is replaced on each change, so only the handler for
                        // the current destination is active.
                        binding.includeTitle.ivBack.setOnClickListener {
                            NoticeDialog(
                                binding.includeTitle.string(CommonR.string.common_querentuichu),
                                binding.includeTitle.string(CommonR.string.common_exit_wont_save_re_write),
                                binding.includeTitle.string(CommonR.string.common_queding) to {
                                    // Confirming dismisses the dialog first and then runs the
                                    // activity's back logic below. Cancelling only dismisses it.
                                    dismiss()
                                    onBackPressed()
                                },
                                binding.includeTitle.string(CommonR.string.common_cancel) to { dismiss() }
                            ).show(supportFragmentManager)
                        }
                    }
                    else -> {
                        binding.includeTitle.ivBack.setOnClickListener {
                            onBackPressed()
                            Log.d("tvBackElse", "else")
                        }
                    }
                }
                // The right-side title action is hidden on every destination.
                binding.includeTitle.tvRight.gone()
            }
        })
    }

    override fun onBackPressed() {
        // With one entry or none, the default back handling runs instead of a pop.
        if (supportFragmentManager.backStackEntryCount > 1){
            supportFragmentManager.popBackStack()
        }else{
            super.onBackPressed()
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context, parcel: PrinterAddActivityParcel){
            // The parcel goes onto the intent through setArgs, and those extras later become the
            // navigation graph's arguments in initView.
            context.startActivity(Intent(context,PrinterAddActivity::class.java).setArgs(parcel))
        }
    }
}
