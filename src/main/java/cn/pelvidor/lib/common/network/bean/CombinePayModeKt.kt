/*
 * Chooses a drawable icon for a payment method, either from a CombinePayMode's mode or from a
 * pmSign string. BARCODE shows the NFC icon when isN8() holds and the scan icon otherwise.
 */
@file:JvmName("CombinePayModeKt")

package cn.pelvidor.lib.common.network.bean

import androidx.annotation.DrawableRes
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.uikit.R

@DrawableRes
fun CombinePayMode.icon():Int{
    return when (this.mode) {
        PayMode.QR -> R.drawable.uikit_icon_pay_qr_code
        PayMode.CASH -> R.drawable.uikit_icon_pay_cash
        PayMode.MEMBER -> R.drawable.uikit_icon_pay_member
        PayMode.OTHER -> R.drawable.uikit_icon_pay_other
        PayMode.BARCODE -> if (isN8()) R.drawable.uikit_icon_pay_nfc else R.drawable.uikit_icon_pay_scan
        else -> R.drawable.uikit_icon_pay_other
    }
}

@DrawableRes
fun String.icon():Int{
    // Branches are checked in order against each PayMode's pmSign, so if two modes share a sign
    // the first one listed wins. Any string that matches none of them gets the other icon.
    return when(this){
        PayMode.BARCODE.pmSign -> if (isN8()) R.drawable.uikit_icon_pay_nfc else R.drawable.uikit_icon_pay_scan

        PayMode.QR.pmSign -> R.drawable.uikit_icon_pay_qr_code
        PayMode.CASH.pmSign -> R.drawable.uikit_icon_pay_cash
        PayMode.MEMBER.pmSign -> R.drawable.uikit_icon_pay_member
        PayMode.OTHER.pmSign -> R.drawable.uikit_icon_pay_other

        else -> R.drawable.uikit_icon_pay_other
    }

}
