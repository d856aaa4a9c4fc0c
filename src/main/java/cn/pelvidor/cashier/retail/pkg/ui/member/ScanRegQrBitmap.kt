package cn.pelvidor.cashier.retail.pkg.ui.member

import android.graphics.Bitmap
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.util.QRCodeUtil
import cn.pelvidor.lib.common.extension.getDimenDp

internal class ScanRegQrBitmap(
    private val fragment: MemberRegisterFragment
) {
    /**
     * Each call builds a fresh bitmap from the fragment's current register URL. The URL is logged
     * first so the encoded text can be traced.
     */
    operator fun invoke(): Bitmap {
        // The QR code is square, so one size serves as width and height
        val size = 154.getDimenDp()
        val memberScanCodeRegisterUrl = fragment.memberScanCodeRegisterUrl
        logI("memberScanCodeRegisterUrl = $memberScanCodeRegisterUrl")
        return QRCodeUtil.createQRBitmap(memberScanCodeRegisterUrl, size, size, 0)
    }
}
