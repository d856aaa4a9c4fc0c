/*
 * Updates the dialog state one field at a time through setState and copy. Each copy recomputes the
 * discount and the amount due in the state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

import cn.pelvidor.lib.base.mvi.BaseMviViewModel

class AdjustPayModePriceDialogViewModel(val state: AdjustPayModePriceDialogState) :
    BaseMviViewModel<AdjustPayModePriceDialogState>(state) {

    fun updateUpdateMode(mode: AdjustPayPriceMode) {
        setState {
            copy(updateMode = mode)
        }
    }

    fun updateTotalFee(totalFee: String) {
        setState {
            copy(totalFee = totalFee)
        }
    }

    /**
     * Input is non-null here, so after this call payAmount is always computed.
     */
    fun updateInput(input: String) {
        setState {
            copy(input = input)
        }
    }
}
