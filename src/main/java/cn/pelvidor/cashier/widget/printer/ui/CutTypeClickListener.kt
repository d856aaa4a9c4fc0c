/*
 * A click handler for the cut-type row that clears focus from the printer name field and hides its
 * clear button. It then passes the current view-model state to CutTypeOpener.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentPrinterAddBinding
import cn.pelvidor.lib.common.extension.gone
import com.airbnb.mvrx.withState

// 这里去打开切纸方式的Dialog
internal class CutTypeClickListener(
    private val binding: SettingFragmentPrinterAddBinding,
    private val fragment: PrinterAddFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.etPrinterName.clearFocus()
        binding.ivPrinterNameClear.gone()
        // withState reads the current state and hands it to the opener.
        withState(fragment.viewModel, CutTypeOpener(fragment))
    }
}
