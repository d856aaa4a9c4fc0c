/*
 * Reuses the cloud add screen to edit an existing printer and shows the test-print button. In
 * onDetailRes it locks the key field, shows or hides the key row depending on whether the detail
 * carries a key, and replaces the model and brand in the view model with the detail's values.
 */
package cn.pelvidor.cashier.widget.printer.ui.cloud

import android.os.Bundle
import android.view.View
import cn.pelvidor.cashier.widget.printer.IPrinterEdit
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetail
import cn.pelvidor.cashier.widget.printer.api.model.PrinterBrand
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show

class CloudPrinterEditFragment : CloudPrinterAddFragment(), IPrinterEdit {


    /**
     * Throws if the parcel's deviceId is null, so this fragment must be opened with a deviceId.
     */
    override val deviceId: String get() {
        return baseParcel.deviceId!!
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        binding.tvTestPrint.show()

    }

    override fun onDetailRes(it: PrintDeviceDetail) {
        super.onDetailRes(it)
        binding.apply {
            etPrintKey.isEnabled = false
            if (it.printKey.isNullOrEmpty()) {
                llPrintKeyParent.gone()
                vPrintKey.gone()
            } else {
                llPrintKeyParent.show()
                etPrintKey.setText(it.printKey)
            }
        }
        viewModel.setModel(it.deviceModel,it.deviceModelName)
        viewModel.setBrand(PrinterBrand(it.deviceBrand,it.deviceBrandName))
    }


}
