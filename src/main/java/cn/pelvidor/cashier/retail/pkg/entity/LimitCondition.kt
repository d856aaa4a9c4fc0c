/*
 * Packages a set of optional purchase limits (payment methods, goods, user, frequency and budget
 * limits, plus three description or price strings) into an Android Parcel and rebuilds it.
 * writeToParcel and Creator.createFromParcel must visit the fields in the same order, because a
 * Parcel is read strictly in sequence. Each nullable nested object is written after an int flag, 0
 * for null and 1 for present, and then writes its own fields inline.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class LimitCondition(
    val payMethods: List<String>? = null,
    val goodsLimit: GoodsLimit? = null,
    val userLimit: LimitDetail? = null,
    val frequencyLimit: LimitDetail? = null,
    val budgetLimit: LimitDetail? = null,
    val sharevipPrice: String? = null,
    /*限制描述*/
    val limitDesc: String? = null,
    val sharePriceDesc: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(payMethods)
        // Without the flag the reader could not tell a missing limit from the first field of a
        // present one, and every later field would be read at the wrong offset.
        if (goodsLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsLimit.writeToParcel(parcel, flags)
        }
        if (userLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userLimit.writeToParcel(parcel, flags)
        }
        if (frequencyLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frequencyLimit.writeToParcel(parcel, flags)
        }
        if (budgetLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            budgetLimit.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so the trailing strings need no presence flag.
        parcel.writeString(sharevipPrice)
        parcel.writeString(limitDesc)
        parcel.writeString(sharePriceDesc)
    }

    class Creator : Parcelable.Creator<LimitCondition> {
        override fun createFromParcel(parcel: Parcel): LimitCondition {
            // Arguments are evaluated left to right, so these reads follow writeToParcel exactly;
            // the three LimitDetail reads fill userLimit, frequencyLimit and budgetLimit in that
            // order.
            return LimitCondition(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else GoodsLimit.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LimitDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LimitDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LimitDetail.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LimitCondition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitCondition> = Creator()
    }
}
