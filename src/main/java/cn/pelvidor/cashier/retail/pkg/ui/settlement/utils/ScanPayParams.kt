/*
 * Carries a combined-payment flag and a scanned barcode through a Parcel; writeToParcel and the
 * nested Creator must read and write the two fields in the same order.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * 扫码支付参数
 */
class ScanPayParams(
    val isCombinePay: Boolean,
    val barcode: String,
) : Parcelable {

    /**
     * The flag is written as an int, 1 or 0, before the barcode; createFromParcel reads them back
     * in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCombinePay) 1 else 0)
        parcel.writeString(barcode)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ScanPayParams> {
        override fun createFromParcel(parcel: Parcel): ScanPayParams {
            // Any non-zero int reads back as true; the !! throws if the parcel holds a null string
            // where the barcode should be.
            return ScanPayParams(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScanPayParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanPayParams> = Creator()
    }
}
