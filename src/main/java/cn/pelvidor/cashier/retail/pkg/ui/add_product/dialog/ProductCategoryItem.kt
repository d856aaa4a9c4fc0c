/*
 * Describes one category row and implements the expandable-item interface so the list can open and
 * close it. Only the six constructor values are parceled, in declaration order, with booleans
 * written as 0 or 1. itemExpand, itemGroupPosition and sublist are body properties, so they are
 * not parceled and take no part in equals, hashCode or copy.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog

import android.os.Parcel
import android.os.Parcelable

import com.drake.brv.item.ItemExpand

data class ProductCategoryItem(
    val id: String = "",
    val name: String = "",
    val parentId: String = "0",
    val isPrimary: Boolean = false,
    val groupName: String = "",
    val isDefault: Boolean = false,
) : Parcelable, ItemExpand {

    override var itemExpand: Boolean = false

    override var itemGroupPosition: Int = 0

    var sublist: MutableList<Any> = mutableListOf()

    /**
     * Returns the same list as sublist, so the children that getRvData adds are the ones the list
     * expands.
     */
    override val itemSublist: MutableList<Any>
        get() = sublist

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(parentId)
        parcel.writeInt(if (isPrimary) 1 else 0)
        parcel.writeString(groupName)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCategoryItem> {
        override fun createFromParcel(parcel: Parcel): ProductCategoryItem {
            return ProductCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

}
