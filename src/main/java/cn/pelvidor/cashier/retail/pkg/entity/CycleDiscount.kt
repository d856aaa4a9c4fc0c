/*
 * Describes a cycle coupon rule and round-trips it through an Android Parcel. writeToParcel emits
 * key, value, product IDs, per-SKU discounts, the whole-product switch and the discount ratio in
 * that order, and Creator.createFromParcel reads them back in the same order. A field added on one
 * side must be added on the other at the same position.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 循环用券
 */
data class CycleDiscount(
    val key: String? = null,                     //"由下划线隔开的连接券org_no_product_id"
    val value: String? = null,                   //"用券数量"
    val objectIdList: List<String>? = null,      //"商品 ID 列表"
    val itemsDiscount: List<SkuItem>? = null,    //"多规格商品单独设置折扣"
    val allDiscountSwitch: Boolean? = null,       //"整品折扣开关"
    val discountNum: String? = null               //"整品设置折扣比例"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeStringList(objectIdList)
        // The list is framed as a marker, then a size, then each item. Two items write 1, 2, item,
        // item, while an empty list writes 1, 0 and reads back as empty rather than null.
        itemsDiscount?.let {
            parcel.writeInt(1)
            parcel.writeInt(itemsDiscount.size)
            itemsDiscount.forEach {
                // Each SkuItem must read back exactly what it writes here, because the remaining
                // fields follow directly after it.
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        if (allDiscountSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allDiscountSwitch) 1 else 0)
        }
        parcel.writeString(discountNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CycleDiscount> {
        override fun createFromParcel(parcel: Parcel): CycleDiscount {
            return CycleDiscount(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // a non-zero marker is followed by the list size
                        val size = parcel.readInt()
                        // The ArrayList is created with the read count as its capacity before it
                        // is filled.
                        ArrayList<SkuItem>(size).apply {
                            repeat(size) {
                                add(SkuItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CycleDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CycleDiscount> = Creator()
    }
}
