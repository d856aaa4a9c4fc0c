/*
 * Carries the category list and the currently chosen category into the category dialog through a
 * Parcel. The list goes first, as a count followed by the items. The current item follows behind a
 * 0 or 1 flag. The list is mutable because the dialog fills it in place when it arrives empty.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog

import android.os.Parcel
import android.os.Parcelable

data class ProductCategoryArgs(
    val categoryList: MutableList<ProductCategoryItem> = mutableListOf(),
    var current: ProductCategoryItem? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<ProductCategoryItem>().apply {
            val count = parcel.readInt()
            for (index in 0 until count) {
                add(ProductCategoryItem.createFromParcel(parcel))
            }
        },
        // a leading 0 marks a missing current item
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                ProductCategoryItem.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryList.size)
        categoryList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Copied to a local so the null check can smart-cast, which a var property does not allow
        // directly.
        val item = current
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCategoryArgs> {
        override fun createFromParcel(parcel: Parcel): ProductCategoryArgs {
            return ProductCategoryArgs(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategoryArgs?> {
            return arrayOfNulls(size)
        }
    }

}
