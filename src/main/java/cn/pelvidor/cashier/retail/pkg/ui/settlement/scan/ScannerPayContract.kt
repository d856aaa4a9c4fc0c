/*
 * Typed launcher for ScannerPayActivity that passes an optional combine-pay list in and reads a
 * ScanPayParams back out.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.scan

import android.app.Activity
import android.content.Context
import android.content.Intent

import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.ScanPayParams
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.widget.CommonActivityContract

class ScannerPayContract: CommonActivityContract<List<CombinePayMode>?,ScanPayParams?>() {
    override fun createIntent(context: Context, input: List<CombinePayMode>?): Intent=
        Intent(context,ScannerPayActivity::class.java).apply {
            // A null list adds no arguments, so the activity runs in plain scan mode.
            input?.let {
                setArgs(it)
            }
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ScanPayParams?=
        if(resultCode== Activity.RESULT_OK&&intent!=null){
            intent.getParcelableExtra("CommonActivityContract.RESULT")
        }else{
            null
        }
}
