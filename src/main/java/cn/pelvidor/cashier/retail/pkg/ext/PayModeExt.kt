/*
 * Converts a stored XPayMode into a PayMode constant by comparing its pmSign against each known
 * constant's pmSign in turn.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import cn.pelvidor.lib.common.network.bean.PayMode

fun XPayMode.mode(): PayMode {
    return when (pmSign) {
        PayMode.BARCODE.pmSign -> {
            PayMode.BARCODE
        }

        PayMode.CASH.pmSign -> {
            PayMode.CASH
        }

        PayMode.MEMBER.pmSign -> {
            PayMode.MEMBER
        }

        PayMode.QR.pmSign -> {
            PayMode.QR
        }

        PayMode.COMBINE.pmSign -> {
            PayMode.COMBINE
        }


        PayMode.SHARE.pmSign -> {
            PayMode.SHARE
        }


        else -> {
            // Any sign that matches none of the known constants falls back to OTHER.
            PayMode.OTHER
        }
    }
}
