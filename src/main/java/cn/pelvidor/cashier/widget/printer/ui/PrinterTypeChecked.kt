/*
 * A callback that marks the printer-type list item at the given position as checked through the
 * RecyclerView's BRV binding adapter.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.telveza.lcpos.template.pkg.databinding.SettingFragmentPrinterAddBinding
import com.drake.brv.utils.bindingAdapter

private class PrinterTypeChecked(
    private val binding: SettingFragmentPrinterAddBinding
) : Function1<Int, Unit> {
    override fun invoke(checkedPosition: Int) {
        binding.rvPrinterType.bindingAdapter.setChecked(checkedPosition,true)
    }
}
