/*
 * Hosts a scanner screen for member codes and finishes with an OK result that carries the scanned
 * value.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.content.Intent
import androidx.fragment.app.Fragment

import cn.pelvidor.lib.base.mvi.BaseMviActivity
import cn.pelvidor.lib.common.devices.scanner.ScannerFragment
import cn.pelvidor.lib.common.extension.finishActivityOk

class MemberScanSearchActivity : BaseMviActivity<Fragment>() {
    override fun fragment(): Fragment {
        return ScannerFragment.newInstance(
            type = ScannerFragment.ScannerType.ScanMemberCode,
            scanCallBack = {
                finishActivityOk(Intent().apply {
                    // Callers read the scanned value back from the result intent under this key.
                    putExtra("SCAN_SEARCH_RESULT", it)
                })
            }
        )
    }
}
