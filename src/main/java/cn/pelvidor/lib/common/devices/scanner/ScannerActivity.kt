/*
 * Activity that hosts a ScannerFragment created with ScannerType.Other through the base fragment()
 * hook.
 */
package cn.pelvidor.lib.common.devices.scanner

import cn.pelvidor.lib.base.mvi.BaseMviActivity

class ScannerActivity: BaseMviActivity<ScannerFragment>() {
    override fun fragment(): ScannerFragment {
        return ScannerFragment.newInstance(ScannerFragment.ScannerType.Other)
    }
}
