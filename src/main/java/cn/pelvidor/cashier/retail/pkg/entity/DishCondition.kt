/*
 * Bundles an optional scope string with optional include and exclude lists of brands, categories,
 * SKUs and dish types, and moves them through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order. The two
 * methods must stay in step. Each SKU list is handled through SkuItem's own parcel code.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class DishCondition(
    val scope: String? = null,
    val includeBrands: List<String>? = null,
    val excludeBrands: List<String>? = null,
    val includeCategories: List<String>? = null,
    val includeSkus: List<SkuItem>? = null,
    val excludeCategories: List<String>? = null,
    val excludeSkus: List<SkuItem>? = null,
    val dishTypes: List<String>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scope)
        out.writeStringList(includeBrands)
        out.writeStringList(excludeBrands)
        out.writeStringList(includeCategories)
        // SKU lists are written as a presence flag, then the size and the items
        if (includeSkus == null) out.writeInt(0)
        else {
            // Writing 1 as a marker keeps an empty list, with size 0, distinct from a null list on
            // read.
            out.writeInt(1)
            out.writeInt(includeSkus.size)
            includeSkus.forEach { it.writeToParcel(out, flags) }
        }
        // Moving any write here shifts every later read in createFromParcel.
        out.writeStringList(excludeCategories)
        if (excludeSkus == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(excludeSkus.size)
            excludeSkus.forEach { it.writeToParcel(out, flags) }
        }
        out.writeStringList(dishTypes)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DishCondition> {
        /**
         * Reads by position in exactly the order writeToParcel wrote. createStringArrayList gives
         * null for a list written as null.
         */
        override fun createFromParcel(parcel: Parcel): DishCondition = DishCondition(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readInt().let { if (it == 0) null else {
                // Reached only when the flag is nonzero. For example, flag 1 and size 2 read two
                // SkuItems, and each one consumes what its writeToParcel wrote.
                val size = parcel.readInt()
                val list = ArrayList<SkuItem>(size)
                for (i in 0 until size) list.add(SkuItem.CREATOR.createFromParcel(parcel))
                list
            }},
            parcel.createStringArrayList(),
            parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<SkuItem>(size)
                for (i in 0 until size) list.add(SkuItem.CREATOR.createFromParcel(parcel))
                list
            }},
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<DishCondition?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DishCondition> = Creator()
    }
}
