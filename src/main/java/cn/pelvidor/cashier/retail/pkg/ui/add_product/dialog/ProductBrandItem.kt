/*
 * Holds one brand's id and name, and parcels them as two strings with id first.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog

import android.os.Parcel
import android.os.Parcelable

data class ProductBrandItem(
    val id: String = "",
    val name: String = ""
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. Both strings are asserted non-null, which
     * holds for data written by this class because its fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBrandItem> {
        override fun createFromParcel(parcel: Parcel): ProductBrandItem {
            return ProductBrandItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductBrandItem?> {
            return arrayOfNulls(size)
        }
    }

}
