/*
 * Opens the edit screen for one existing printer by picking an ethernet, bluetooth or cloud edit
 * fragment inside a navigation host, based on the connection type it is given. Callers go through
 * start, which stores a PrinterEditActivityParcel in the intent, and the parcel property reads it
 * back. initView first registers a destination listener that keeps the title bar in step with the
 * current fragment. On first creation only, handleInitialNavigation then builds that fragment's
 * arguments from the parcel and navigates to it. On the three edit destinations, back asks for
 * confirmation because leaving discards changes; elsewhere it just finishes.
 */
package cn.pelvidor.cashier.ui_new.printer

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingActivityEditPrinterBinding
import cn.pelvidor.cashier.ui_new.printer.bluetooth.BluetoothPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.api.bean.CloudPrinterQuerySno
import cn.pelvidor.cashier.widget.printer.ui.cloud.CloudPrinterAddFragment
import cn.pelvidor.cashier.widget.printer.ui.ethernet.EthernetPrinterAddFragment
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.string
import com.blankj.utilcode.util.ColorUtils
import kotlinx.parcelize.Parcelize

class PrinterEditActivity : BaseBindingActivity<SettingActivityEditPrinterBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, parcel: PrinterEditActivityParcel) {
            // The parcel travels as intent arguments via setArgs; the parcel property below reads
            // the same arguments.
            context.startActivity(
                Intent(context, PrinterEditActivity::class.java)
                    .setArgs(parcel)
            )
        }
    }

    /**
     * connectType decides which other fields must be non-null: deviceIp for "2" and "4", deviceSn
     * for "3" and "5".
     */
    @Parcelize
    class PrinterEditActivityParcel(
        val connectType:String,
        val deviceId:String,
        val deviceSn:String? = null,
        val deviceName:String? = null,
        val deviceIp:String? = null

    ):Parcelable

    val parcel by args<PrinterEditActivityParcel>()


    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)

        // The cast throws if the layout holds no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_printer_edit) as NavHostFragment
        val navController = navHostFragment.navController

        // 监听导航变化，动态更新标题
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            // 更新标题为当前 Destination 的 label
            binding.includeTitle.tvTitle.apply {
                // The label comes from the navigation graph entry of each destination, so the
                // title changes with every navigation.
                text = destination.label
                setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_b3000000))
                setTypeface(null, Typeface.BOLD) // 设置粗体
            }
            binding.includeTitle.ivBack.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_back)
            binding.includeTitle.ivBack.setOnClickListener {
                finish()
            }
            // 编辑页面返回时需确认退出
            if (destination.id == R.id.setting_bluetoothprintereditfragment||
                destination.id == R.id.setting_ethernetprintereditfragment||
                destination.id == R.id.setting_cloudprintereditfragment
                ){
                // On the edit destinations this listener replaces the plain finish one, so back
                // goes through the confirm dialog.
                binding.includeTitle.ivBack.setOnClickListener {
                    NoticeDialog(binding.includeTitle.string(cn.pelvidor.lib.common.R.string.common_querentuichu),
                        binding.includeTitle.string(cn.pelvidor.lib.common.R.string.common_exit_wont_save_re_write),
                        binding.includeTitle.string(cn.pelvidor.lib.common.R.string.common_queding) to {
                            // Dismiss before finish so the dialog is closed before the activity
                            // ends.
                            dismiss()
                            finish()
                        },
                        binding.includeTitle.string(cn.pelvidor.lib.common.R.string.common_cancel) to {
                            dismiss()
                        }).show(supportFragmentManager)
                }
            } else {
                binding.includeTitle.ivBack.setOnClickListener {
                    finish()
                }
            }
        }

        // 处理初始导航（仅在 savedInstanceState 为 null 时执行）
        if (savedInstanceState == null) {
            handleInitialNavigation(navController)
        }
    }

    private fun handleInitialNavigation(navController: NavController) {
        try {
            // 使用 Bundle 传递参数，并确定目标 Destination
            val bundle = Bundle()
            // For example, connectType "4" passes deviceIp and deviceId to the bluetooth fragment,
            // while "3" and "5" share the cloud fragment and pass deviceSn and deviceName.
            val destinationId = when (parcel.connectType) {
                "2" -> {
                    // The !! throws when deviceIp is null; the catch below then logs it and closes
                    // the activity.
                    bundle.addArgs(EthernetPrinterAddFragment.EthernetPrinterAddFragmentParcel(parcel.deviceIp!!,parcel.deviceId))
                    R.id.action_editprinterfragment_to_ethernetprintereditfragment
                }
                "4" -> {
                    bundle.addArgs(BluetoothPrinterAddFragment.BluetoothPrinterAddFragmentParcel("",parcel.deviceIp!!,parcel.deviceId))
                    R.id.action_editprinterfragment_to_bluetoothprintereditfragment
                }
                "3",
                "5" -> {
                    bundle.addArgs(CloudPrinterAddFragment.CloudPrinterAddFragmentParcel(parcel.deviceSn!!,
                        CloudPrinterQuerySno(deviceName = parcel.deviceName),parcel.deviceId))
                    R.id.action_editprinterfragment_to_cloudprintereditfragment
                }
                else -> {
                    // An unrecognised type is handled like missing fields: the catch logs it and
                    // finishes.
                    throw IllegalArgumentException("Unknown connectType: ${parcel.connectType}")
                }
            }

            // 使用 NavOptions 进行导航
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.setting_editprinterfragment, true) // 弹出打印机选择页
                .build()
            // 导航到对应的 Fragment 并传递参数
            navController.navigate(destinationId, bundle,navOptions)
        } catch (e: Exception) {
            // Any failure while building arguments or navigating closes the activity instead of
            // leaving it on an unintended page.
            logE(e)
            finish()
        }
    }
}
