/*
 * Guides the user through adding a network printer: it pre-fills the first three octets from the
 * device's own subnet, takes the last octet from the user, and tries to connect to that address. A
 * click on next validates the suffix and checks the stored printer table for the same IP. If both
 * checks pass, it gets the printer from PrinterManager and opens its port in a coroutine. The
 * result arrives later through the listener, which is registered for the life of the view: a
 * connect event for the chosen printer moves to the add screen, and a disconnect event shows a
 * hint. The click handler and the listener share two pieces of state, mSelectedPrinter and
 * openPortCalled.
 */
package cn.pelvidor.cashier.widget.printer.ui.ethernet

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentEthernetPrinterGuideBinding
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddViewModel
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.getOPPOSansStyle
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.IPrinterListener
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.ethernet.BaseEthernetPrinter
import cn.pelvidor.lib.device.printer.ethernet.IpPort
import cn.pelvidor.lib.device.printer.ethernet.IpUtils
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import kotlinx.coroutines.launch

class EthernetPrinterGuideFragment : BaseMviFragment<SettingFragmentEthernetPrinterGuideBinding>() {
    /**
     * Printer whose port the last click opened; the listener ignores events for any other printer.
     */
    var mSelectedPrinter: BaseEthernetPrinter? = null
    /**
     * Set only after openPort is called, so disconnect events that come before any attempt on this
     * view raise no hint toast.
     */
    private var openPortCalled = false
    val classTag = EthernetPrinterGuideFragment::class.java.simpleName

    val viewModel: PrinterAddViewModel by fragmentViewModel()
    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        // Reset each time the view is created, so an attempt made from an earlier view does not
        // turn on the disconnect hint.
        openPortCalled = false

        binding.apply {
            val subnetPrefix = IpUtils.getSubnetPrefix(requireContext())
            logI(classTag, "subnetPrefix = $subnetPrefix")
            etIpSuffix.getOPPOSansStyle()

            if (!subnetPrefix.isNullOrEmpty()) {
                val ipAddressSplit = subnetPrefix.split(".")
                // A prefix such as "192.168.1." splits into four parts, the last one empty. More
                // than three parts therefore means three octets are present, and only those fill
                // the fields.
                if (ipAddressSplit.size > 3) {
                    etAddress1.setText(ipAddressSplit[0])
                    etAddress2.setText(ipAddressSplit[1])
                    etAddress3.setText(ipAddressSplit[2])
                    listOf(etAddress1, etAddress2, etAddress3).forEach { it.getOPPOSansStyle() }
                } else {
                    logE(classTag, "IP地址格式不正确：$subnetPrefix")
                    etAddress1.setText("")
                    etAddress2.setText("")
                    etAddress3.setText("")
                }
            }

            // Builds the title in two colours, with the same-network requirement shown in the main
            // colour.
            tvGuideTitle.text =
                buildSpannedString {
                    inSpans(
                        ForegroundColorSpan(
                            ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_b3000000)
                        )
                    ) {
                        append("请确保设备和打印机")
                    }
                    inSpans(
                        ForegroundColorSpan(
                            ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main)
                        )
                    ) {
                        append("连接同一网络")
                    }
                }
            tvNext.alphaWhenPress()
            tvNext.setOnClickListenerFilterFast {
                // Checks run in order: empty suffix, suffix above 255, then missing prefix. The
                // first one that fails shows a toast and ends the click.
                val ipSuffix = etIpSuffix.textStr()
                if (ipSuffix.isBlank()) {
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_input_ip_address))
                    return@setOnClickListenerFilterFast
                }
                if (Integer.parseInt(ipSuffix) > 255) {
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_ip_address_range_0_255))
                    return@setOnClickListenerFilterFast
                }
                if (subnetPrefix.isNullOrEmpty()) {
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_check_ip_address))
                    return@setOnClickListenerFilterFast
                }
                val ipAddress = "${subnetPrefix}${ipSuffix}"
                // Runs in the fragment's lifecycleScope, so the database lookup and connection
                // attempt are cancelled when the fragment is destroyed.
                lifecycleScope.launch {
                    // 检查ip地址是否已经配置过了，如果已经配置过了，就弹出提示
                    val ifExist =
                        DeviceDataBase.database.printDeviceDao().loadAll().any { it.deviceIp == ipAddress }
                    // An IP that is already in the printer table stops here, before any connection
                    // is attempted.
                    if (ifExist){
                        toastBlack("该设备已连接")
                        return@launch
                    }

                    lifecycleScope.launch {
                        // The printer for this IP on port 9100 is stored in mSelectedPrinter
                        // before its port opens, so the listener can match the connect event that
                        // follows.
                        PrinterManager.getOrCreateEthernetPrinter(IpPort(ipAddress, 9100))
                                .also { mSelectedPrinter = it }
                                .apply {
                                    // Closing first makes openPort start from a closed port even
                                    // if the returned printer was already open.
                                    closePort()
                                    openPort(requireContext())
                                    openPortCalled = true
                                }
                    }

                }

            }

        }

    }

    /**
     * Receives printer state events from PrinterManager and acts only on those for
     * mSelectedPrinter.
     */
    val listener =
        object : IPrinterListener {
            override fun onPrinterConnected(printer: IPrinter) {
                logD(classTag, "onPrinterConnected() called with: printer = $printer")
                if (printer == mSelectedPrinter) {
                    // Navigates to the add screen, passing the connected printer's deviceID and
                    // null as the parcel's second field.
                    findNavController()
                        .navigate(
                            R.id.action_ethernetprinterguidefragment_to_ethernetprinteraddfragment,
                            Bundle()
                                .addArgs(
                                    EthernetPrinterAddFragment.EthernetPrinterAddFragmentParcel(
                                        printer.deviceID, null
                                    )
                                )
                        )
                }
            }

            override fun onPrinterDisconnect(printer: IPrinter) {
                logD(classTag, "onPrinterDisconnect() called with: printer = $printer")
                // Both conditions must hold: the event is for the chosen printer, and an open was
                // already attempted on this view.
                if (printer == mSelectedPrinter && openPortCalled)
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_check_ip_address))
            }
        }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is paired with unregistering in onDestroyView, so the callbacks, which use
        // findNavController and toasts, only arrive while the view exists.
        PrinterManager.registerPrinterStateListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PrinterManager.unregisterPrinterStateListener(listener)
    }
}
