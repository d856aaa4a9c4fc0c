/*
 * Shows a black toast with the error message only when it is neither null nor blank.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.lib.common.extension.toastBlack

private suspend fun printerNameToast(errorMsg:String?){
    if (!errorMsg.isNullOrBlank()){
        toastBlack(errorMsg)
    }
}
