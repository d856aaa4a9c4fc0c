/*
 * On confirmation, starts every product worker task with the fragment's context, then dismisses
 * the dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Context
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker
import cn.pelvidor.lib.common.dialog.NoticeDialog

/**
 * 对话框「确定」：启动全部商品任务并关闭对话框。
 */
internal class StartTasksDialogAction(
    private val controller: ICashController
) {
    suspend operator fun invoke(dialog: NoticeDialog) {
        // requireContext throws if the fragment has no attached context.
        val context: Context = controller.fragment().requireContext()
        ProductWorker.startAllTask(context)
        dialog.dismiss()
    }
}
