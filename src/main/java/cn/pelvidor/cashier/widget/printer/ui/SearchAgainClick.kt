/*
 * Restarts printer discovery on click: it sets the card title with loadEllipsis, empties the
 * result list, clears both finished flags and then asks the fragment to scan and the view model to
 * change the text color.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View
import cn.telveza.lcpos.template.pkg.databinding.SettingLayoutSearchPrinterResultBinding
import cn.pelvidor.lib.common.extension.loadEllipsis
import com.drake.brv.utils.bindingAdapter

class SearchAgainClick(
    private val binding: SettingLayoutSearchPrinterResultBinding,
    private val fragment: SearchPrinterFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        val tvCardTitle = binding.tvCardTitle
        tvCardTitle.loadEllipsis("搜索附近打印机中")
        fragment.resultBinding.rvPrinter2.bindingAdapter.models = mutableListOf<Any>()
        // notifyDataSetChanged is needed so that the list redraws empty after its models are
        // replaced.
        fragment.resultBinding.rvPrinter2.bindingAdapter.notifyDataSetChanged()
        // Both finished flags go back to false before scanPrinters starts the new scan.
        fragment.viewModel.setEthernetFinished(false)
        fragment.viewModel.setBluetoothFinished(false)
        fragment.scanPrinters(true)
        fragment.viewModel.changeTextColor()
    }
}
