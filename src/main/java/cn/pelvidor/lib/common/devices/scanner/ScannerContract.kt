/*
 * Activity-result contract that starts ScannerActivity and reads the returned string under the
 * inherited resultKey; any result code other than RESULT_OK yields null.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.pelvidor.lib.common.widget.CommonActivityContract

/**
 * Opens [ScannerActivity]; the scanned code, or null on cancel.
 */
class ScannerContract : CommonActivityContract<String, String?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, ScannerActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(resultKey) else null
}
