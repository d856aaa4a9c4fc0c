/*
 * Applies a picked feed-line option. Its second element is stored on the fragment and sent to the
 * view model, and its first is shown in the row.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment.PairCheck

internal class FeedLineSelected(
    private val fragment: PrinterAddFragment
): Function1<PairCheck, Unit> {
    override fun invoke(selectedModel: PairCheck) {
        fragment.feedLineVar = selectedModel.value.component2()
        fragment.binding.rtvFeedLine.setText(selectedModel.value.component1())
        fragment.viewModel.setFeedLine(fragment.feedLineVar)
    }
}
