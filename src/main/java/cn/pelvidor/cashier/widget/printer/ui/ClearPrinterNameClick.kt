/*
 * Click handler that empties the printer name input by setting its text to an empty string.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View

import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentPrinterAddBinding

private class ClearPrinterNameClick(private val binding: SettingFragmentPrinterAddBinding) : (View) -> Unit {
    override fun invoke(v: View) {
        binding.etPrinterName.setText("")
    }
}
