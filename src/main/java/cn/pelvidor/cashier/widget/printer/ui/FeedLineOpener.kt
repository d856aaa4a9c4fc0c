/*
 * Builds and shows the feed-line dialog from the current PrinterAddState, marking the option that
 * matches the saved feed line. The picked entry goes to FeedLineSelected.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment.PairCheck
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState

internal class FeedLineOpener(
    private val fragment: PrinterAddFragment
): Function1<PrinterAddState, Unit> {
    override fun invoke(state: PrinterAddState) {
        // A null feedLine becomes an empty string, so no option is checked unless an option's
        // value is itself empty.
        val saveFeedLine = (state.feedLine ?: "")
        val currentFeedLine = state.feedLine
        // Each option pair is wrapped in a PairCheck that is checked only when its second element
        // equals the saved value.
        PrinterSettingBaseDialog.newInstance("走纸行数",
            fragment.feedLineOption.toList().map { PairCheck(it, it.second == saveFeedLine) },
            fragment.feedLineVar,
            onSelected = FeedLineSelected(fragment)
        ).show(fragment.childFragmentManager, "FeedLineDialog")
    }
}
