/*
 * Shows a read-only dialog with three terminal identifiers taken from InitCache, and closes when
 * the confirm button is tapped.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.dialog

import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.cashier.retail.pkg.databinding.DialogDeviceInfoBinding
import cn.pelvidor.lib.common.mmkv.InitCache

class DeviceInfoDialog: BaseBindingDialogFragment<DialogDeviceInfoBinding>() {


    override fun initView() {
        binding.tvSure.setOnClickListenerFilterFast {
            dismiss()
        }
    }

    /**
     * The values are read once when data loads, so changes to InitCache while the dialog is open
     * do not appear.
     */
    override fun loadData() {
        binding.tvOnlyCode.text = InitCache.terminalSN
        binding.tvTerminalNo.text = InitCache.terminalNo
        binding.tvPosNo.text = InitCache.posNo
    }

    override fun width() = 280.getDimenDp()

}
