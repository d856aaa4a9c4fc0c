/*
 * Listener that makes the printer name clear icon visible whenever it is invoked, whatever view it
 * receives.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View

import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentPrinterAddBinding
import cn.pelvidor.lib.common.extension.show

private class ShowPrinterNameClear(private val binding: SettingFragmentPrinterAddBinding) : (View) -> Unit {
    override fun invoke(v: View) {
        binding.ivPrinterNameClear.show()
    }
}
