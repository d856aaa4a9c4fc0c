/*
 * Scans a cloud printer's code, splits it into a serial number and an optional printer key, looks
 * the serial up, and opens the add screen with the results. The embedded ScannerFragment's
 * callback and the delegated controller's onScanResult both feed the same handler.
 * handleScanCodeMode parses the text, runs the lookup on lifecycleScope, then navigates with a
 * bundle.
 */
package cn.pelvidor.cashier.widget.printer.ui.cloud

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import cn.telveza.lcpos.template.pkg.R
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentCloudPrinterScanBinding
import cn.pelvidor.cashier.widget.printer.api.repo.snoQuery
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.devices.scanner.ScannerFragment
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.replaceFragment

import kotlinx.coroutines.launch

class CloudPrinterScanFragment : BaseMviFragment<SettingFragmentCloudPrinterScanBinding>(),
    IScannerController by ScannerControllerImpl() {

    /**
     * 打印机标识码
     */
    private var printKey: String? = null

    /**
     * 条码编号
     */
    var sn: String = ""

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        // The child scanner sits in R.id.container, and each code it reads goes straight into
        // handleScanCodeMode.
        replaceFragment(R.id.container, ScannerFragment.newInstance(ScannerFragment.ScannerType.ScanProd) {
            //扫码事件
            handleScanCodeMode(it)
        })
    }

    override fun viewCreated() {
        super.viewCreated()

        binding.tvTip.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun initListener() {
        // A second source of scans, from the delegated IScannerController. It ends in the same
        // handler.
        onScanResult(this) {
            sn = it
            handleScanCodeMode(sn)
        }
    }

    /**
     * Only the first separator found is used, in this order: ASCII colon, full-width colon,
     * semicolon, comma. For example, "ABC123:K9" gives sn "ABC123" and printKey "K9". "A:B:C"
     * splits into three parts, so sn stays "A:B:C" and the key stays null. Empty input is ignored.
     */
    private fun handleScanCodeMode(it: String) {
        if (it.isNotEmpty()) {
            sn = it
            printKey = null

            if (sn.contains(":")) {
                val list = sn.split(":")
                if (list.size == 2) {
                    sn = list.firstOrNull() ?: ""
                    printKey = list.lastOrNull()
                }
            } else if (sn.isNotEmpty() && sn.contains("：")) {
                val list = sn.split("：")
                if (list.size == 2) {
                    sn = list.firstOrNull() ?: ""
                    printKey = list.lastOrNull()
                }
            } else if (sn.isNotEmpty() && sn.contains(";")) {
                val list = sn.split(";")
                if (list.size == 2) {
                    sn = list.firstOrNull() ?: ""
                    printKey = list.lastOrNull()
                }
            } else if (sn.isNotEmpty() && sn.contains(",")) {

                // 逗号分隔时只取第一段
                val list = sn.split(",")
                // A comma never sets printKey, and only the first segment is kept, so "SN1,x,y"
                // becomes "SN1".
                if (list.isNotEmpty()) {
                    sn = list.firstOrNull() ?: ""
                }
            }

            lifecycleScope.launch {

                //机身码检查
                val snoInfo = try {
                    // If the lookup fails, the error is logged and snoInfo becomes null.
                    // Navigation still happens, so the add screen must accept a null info.
                    snoQuery(sn).await().snoInfo
                } catch (e: Exception) {
                    logE("CloudPrinterScanFragment handleScanCodeMode", e)
                    null
                }

                val bundle = Bundle()
                // Tells the add screen that its data came from a scan.
                bundle.addArgs(true, "isScan")
                bundle.addArgs(
                    CloudPrinterAddFragment.CloudPrinterAddFragmentParcel(
                        sn = sn,
                        info = snoInfo,
                        printKey = printKey,
                    )
                )
                findNavController().navigate(R.id.setting_cloudprinterscanfragment_to_cloudprinteraddfragment, bundle)
            }
        }
    }
}
