/*
 * Bottom dialog that switches the scanner on or off for two screens, home and cash, whose settings
 * are XCache flags. The icons' selected state acts as a working copy: taps only flip it, and Save
 * writes both flags back, runs the optional callback, then dismisses.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogScannerSettingBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.lib.base.BaseBindingDialogFragment

class ScannerSettingDialog : BaseBindingDialogFragment<DialogScannerSettingBinding>() {
    /**
     * Runs after both flags have been written, so it can read the new values.
     */
    var save: (() -> Unit)? = null

    companion object {
        fun newInstance(save: () -> Unit): ScannerSettingDialog {
            return ScannerSettingDialog().apply {
                this.save = save
            }
        }
    }

    override fun loadData() {

    }

    override fun setCanceledOnTouchOutside() = false

    override fun gravity() = Gravity.BOTTOM

    override fun initView() {
        // Closing here discards any toggles, because XCache is written only on Save.
        binding.ivClose.setOnClickListener { dismiss() }
        binding.llHome.setOnClickListener {
            binding.ivHome.isSelected = !binding.ivHome.isSelected
        }
        binding.llCash.setOnClickListener {
            binding.ivCash.isSelected = !binding.ivCash.isSelected
        }

        binding.tvSave.setOnClickListener {
            XCache.isMainOpenScanner = binding.ivHome.isSelected
            XCache.isOpenScanner = binding.ivCash.isSelected
            save?.invoke()
            dismiss()
        }
        // Seeds both toggles from the stored flags, so the dialog opens showing the saved state.
        binding.ivHome.isSelected = XCache.isMainOpenScanner
        binding.ivCash.isSelected = XCache.isOpenScanner
    }

}
