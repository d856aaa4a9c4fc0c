/*
 * Wraps a list of brand items so it can travel in a Parcel. writeToParcel writes the size and then
 * each item in order, and the Parcel constructor reads them back the same way.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog

import android.os.Parcel
import android.os.Parcelable

data class ProductBrandArgs(
    val brands: List<ProductBrandItem> = emptyList()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        ArrayList<ProductBrandItem>().apply {
            // The count written first says how many items follow, so an empty list is just the
            // count 0.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ProductBrandItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brands.size)
        brands.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBrandArgs> {
        override fun createFromParcel(parcel: Parcel): ProductBrandArgs {
            return ProductBrandArgs(parcel)
        }

        override fun newArray(size: Int): Array<ProductBrandArgs?> {
            return arrayOfNulls(size)
        }
    }

}
