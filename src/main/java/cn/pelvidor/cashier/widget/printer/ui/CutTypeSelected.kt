/*
 * Applies a picked cut-type option. Its first element is shown in the row, and its second is
 * stored on the fragment and sent to the view model.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment.PairCheck

// 这里调用viewmodel的setCutType
internal class CutTypeSelected(
    private val fragment: PrinterAddFragment
) : Function1<PairCheck, Unit> {
    override fun invoke(selectedModel: PairCheck) {
        fragment.binding.rtvCutType.setText(selectedModel.value.component1())
        fragment.cutTypeVar = selectedModel.value.component2()
        fragment.viewModel.setCutType(fragment.cutTypeVar)
    }
}
