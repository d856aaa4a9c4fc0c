/*
 * Lets a discount benefit travel through an Android Parcel. writeToParcel flattens the fields in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order, so the
 * two methods must always change together. Each field other than the two strings is preceded by an
 * int presence flag, 1 or 0, so null survives the round trip. The nested rule, ordering and item
 * list delegate to their own writeToParcel and CREATOR pairs.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class Benefit(
    val type: String? = null,
    val discountValue: String? = null,
    val objectType: Int? = null,
    val sillDiscountRule: SillDiscountRule? = null,
    val orderBy: OrderBy? = null,
    val itemsDiscount: List<SkuItem>? = null,
    val goodsNum: Int? = null,
    val addonIncluded: Boolean? = null,
    val addCombo: Boolean? = null,
    val selectGoods: Boolean? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(type)
        parcel.writeString(discountValue)
        // writeInt has no null form, so a flag goes first: objectType = 5 writes 1 then 5, and
        // null writes only 0.
        if (objectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(objectType)
        }
        if (sillDiscountRule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sillDiscountRule.writeToParcel(parcel, flags)
        }
        if (orderBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderBy.writeToParcel(parcel, flags)
        }

        if (itemsDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many SkuItem records to read;
            // an empty list writes 1, 0 and comes back empty, not null.
            parcel.writeInt(itemsDiscount.size)
            itemsDiscount.forEach { it.writeToParcel(parcel, flags) }
        }

        if (goodsNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsNum)
        }

        // Each Boolean takes two ints, the flag and then 1 for true or 0 for false: addonIncluded
        // = false writes 1, 0.
        if (addonIncluded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (addonIncluded) 1 else 0)
        }

        if (addCombo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (addCombo) 1 else 0)
        }

        if (selectGoods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selectGoods) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Benefit> {
        override fun createFromParcel(parcel: Parcel): Benefit {
            val type = parcel.readString()
            val discountValue = parcel.readString()

            var objectType: Int? = null
            // Any nonzero flag counts as present; a read out of write order would shift every
            // later field.
            if (parcel.readInt() != 0) {
                objectType = parcel.readInt()
            }

            var sillDiscountRule: SillDiscountRule? = null
            if (parcel.readInt() != 0) {
                sillDiscountRule = SillDiscountRule.CREATOR.createFromParcel(parcel)
            }

            var orderBy: OrderBy? = null
            if (parcel.readInt() != 0) {
                orderBy = OrderBy.CREATOR.createFromParcel(parcel)
            }

            var itemsDiscount: ArrayList<SkuItem>? = null;
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                itemsDiscount = ArrayList(size)
                for (i in 0 until size) {
                    itemsDiscount.add(SkuItem.CREATOR.createFromParcel(parcel))
                }
            }

            var goodsNum: Int? = null
            if (parcel.readInt() != 0) {
                goodsNum = parcel.readInt()
            }

            var addonIncluded: Boolean? = null
            if (parcel.readInt() != 0) {
                addonIncluded = parcel.readInt() != 0
            }

            var addCombo: Boolean? = null
            if (parcel.readInt() != 0) {
                addCombo = parcel.readInt() != 0
            }

            var selectGoods: Boolean? = null
            if (parcel.readInt() != 0) {
                selectGoods = parcel.readInt() != 0
            }

            return Benefit(
                type,
                discountValue,
                objectType,
                sillDiscountRule,
                orderBy,
                itemsDiscount,
                goodsNum,
                addonIncluded,
                addCombo,
                selectGoods
            )
        }

        override fun newArray(size: Int): Array<Benefit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = Creator()
    }
}
