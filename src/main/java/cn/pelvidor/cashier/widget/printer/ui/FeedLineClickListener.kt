/*
 * A click handler for the feed-line row that clears focus from the printer name field and hides
 * its clear button. It then hands the current state to FeedLineOpener.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View
import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentPrinterAddBinding
import cn.pelvidor.lib.common.extension.gone
import com.airbnb.mvrx.withState

internal class FeedLineClickListener(
    private val binding: SettingFragmentPrinterAddBinding,
    private val fragment: PrinterAddFragment
): Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.etPrinterName.clearFocus()
        binding.ivPrinterNameClear.gone()
        // withState supplies the view model's current state to the opener.
        withState(fragment.viewModel, FeedLineOpener(fragment))
    }
}
