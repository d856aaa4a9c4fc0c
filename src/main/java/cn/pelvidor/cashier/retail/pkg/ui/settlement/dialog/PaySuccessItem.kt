/*
 * Holds four text fields of one payment entry, with the amount defaulting to "0.00", and writes
 * them to and reads them from a Parcel so the item can be passed in Android Bundles or Intents.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import android.os.Parcel
import android.os.Parcelable

data class PaySuccessItem(val name: String, val pmSign: String, val payType: String, val amount: String = "0.00") :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields are read back by position, so this write order must match the read order in
     * createFromParcel; a null string read there throws.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(pmSign)
        out.writeString(payType)
        out.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<PaySuccessItem> {
        override fun createFromParcel(parcel: Parcel): PaySuccessItem {
            return PaySuccessItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaySuccessItem?> {
            return arrayOfNulls(size)
        }
    }
}
