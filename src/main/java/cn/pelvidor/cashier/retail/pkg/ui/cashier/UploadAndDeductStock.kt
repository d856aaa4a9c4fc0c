package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker

/** Starts the order upload, deducts stock, then clears the desk. */
internal class UploadAndDeductStock(private val controller: ICashController) {

    suspend operator fun invoke() {
        UploadOrderWorker.startSingleUploadTask(controller.fragment().requireContext())
        // If stockDeduct throws, the stock is not reported and the desk is not cleared.
        val deductedStock = controller.cashViewModel().stockDeduct()
        controller.notifyStock(deductedStock)
        controller.clearDesk()
    }
}
