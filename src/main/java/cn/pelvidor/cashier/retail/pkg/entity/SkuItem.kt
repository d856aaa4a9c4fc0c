/*
 * Parcelable product spec entry: three nullable strings written as productId, specId, value and
 * read back by position in that same order by Creator.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class SkuItem(
    val productId: String? = null,
    val specId: String? = null,
    val value: String? = null
) :
    Parcelable {
    class Creator : Parcelable.Creator<SkuItem> {
        override fun createFromParcel(parcel: Parcel): SkuItem {
            // Kotlin evaluates arguments left to right, so the three reads map to productId,
            // specId and value in their written order.
            return SkuItem(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SkuItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuItem> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(specId)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
