/*
 * Builds and shows the cut-type dialog from the current PrinterAddState, marking the option that
 * matches the saved cut type. The picked entry goes to CutTypeSelected.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment.PairCheck
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState

internal class CutTypeOpener(
    private val fragment: PrinterAddFragment
): Function1<PrinterAddState, Unit> {
    override fun invoke(state: PrinterAddState) {
        // A null cutType becomes an empty string, so no option is checked unless an option's value
        // is itself empty.
        val saveCutType = (state.cutType ?: "")
        val currentCutType = state.cutType
        // Each option pair is wrapped in a PairCheck that is checked only when its second element
        // equals the saved value.
        PrinterSettingBaseDialog.newInstance(
            "切纸方式",
            fragment.cutTypeOption.toList().map { PairCheck(it, it.second == saveCutType) },
            fragment.cutTypeVar,
            onSelected = CutTypeSelected(fragment)
        ).show(fragment.childFragmentManager, "CutTypeDialog")
    }
}
