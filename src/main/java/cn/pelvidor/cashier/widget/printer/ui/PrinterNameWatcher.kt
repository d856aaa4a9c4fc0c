/*
 * Watches the printer name input and, after each edit, toggles the clear icon, stores the trimmed
 * name in the view model and sets a duplicate-name error. Editing fragments use the shared suspend
 * check, and other fragments compare against the local name list directly.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentPrinterAddBinding
import cn.pelvidor.cashier.widget.printer.IPrinterEdit
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string

import kotlinx.coroutines.launch

internal class PrinterNameWatcher(
        private val binding: SettingFragmentPrinterAddBinding,
        private val fragment: PrinterAddFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        // The clear icon shows only while the field has text and also has focus.
        binding.ivPrinterNameClear.visibility = if (length == 0 || !binding.etPrinterName.isFocused) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Because of the trim, names that differ only by surrounding spaces count as the same.
        val name = s.toString().trim()
        fragment.viewModel.setPrinterName(name)

        if (fragment is IPrinterEdit) {
            fragment.lifecycleScope.launch {
                fragment.checkDuplicateName(this, name)
            }
        } else {
            // No name is excluded here, so any match with an existing name is an error.
            val isDuplicate = fragment.existNames?.contains(name) ?: false
            // 检查本地是否存在相同的名称

            val errorMsg = if (isDuplicate) {
                binding.string(R.string.common_same_printer_name_error)
            } else {
                null
            }
            fragment.viewModel.setNameErrorMsg(errorMsg)
        }

    }
}
