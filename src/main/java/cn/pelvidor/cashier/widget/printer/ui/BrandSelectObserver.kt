/*
 * Applies a picked brand to the fragment's brand field, the view model and the brand label, in
 * that order.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.api.model.PrinterBrand

internal class BrandSelectObserver(private val fragment: PrinterAddFragment) : (PrinterAddFragment.PairCheck) -> Unit {
    override fun invoke(brandSelect: PrinterAddFragment.PairCheck) {
        // The pair's first component is the display name and the second is the brand id.
        val (brandName, brandId) = brandSelect.value
        fragment.brandVar = brandId
        fragment.viewModel.setBrand(PrinterBrand(brandId, brandName))

        with(fragment.binding) {
            rtvDeviceBrand.text = brandName
        }
    }
}
