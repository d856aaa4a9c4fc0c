/*
 * A discount line made of ten nullable strings that can be passed through Android Parcels.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, which CREATOR
 * calls, reads them back in that same order.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscountItem(
    var labelText: String? = null,
    var labelType: String? = null,
    var activityName: String? = null,
    var activityId: String? = null,
    var discAmt: String? = null,
    var activityType: String? = null,
    var productSaleNo: String? = null,
    var discountRatio: String? = null,
    var activityNumber: String? = null,
    var payDisc: String? = null
) : Parcelable {
    /**
     * Each readString fills the next constructor parameter in turn, so reordering the reads here
     * or the writes in writeToParcel silently swaps values between fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(labelText)
        writeString(labelType)
        writeString(activityName)
        writeString(activityId)
        writeString(discAmt)
        writeString(activityType)
        writeString(productSaleNo)
        writeString(discountRatio)
        writeString(activityNumber)
        writeString(payDisc)

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountItem> = object : Parcelable.Creator<DiscountItem> {
            override fun createFromParcel(source: Parcel): DiscountItem = DiscountItem(source)
            override fun newArray(size: Int): Array<DiscountItem?> = arrayOfNulls(size)
        }
    }
}
