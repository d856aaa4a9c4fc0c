/*
 * Holds optional channel filter conditions and flattens them into an Android Parcel so they can
 * pass between components. writeToParcel and Creator.createFromParcel handle the five fields in
 * the same order; if one side is reordered, every later field is read from the wrong position.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class ChannelCondition(
    val include: List<String>? = null,
    val orderType: List<String>? = null,
    val liftLabel: Boolean? = null,
    val placeType: List<String>? = null,
    val reserveLabel: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(include)
        parcel.writeStringList(orderType)
        // A nullable Boolean is preceded by a presence int: null writes only 0, while false writes
        // 1 then 0, so the reader can tell null from false.
        if (liftLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (liftLabel) 1 else 0)
        }
        parcel.writeStringList(placeType)
        if (reserveLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (reserveLabel) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChannelCondition> {
        override fun createFromParcel(parcel: Parcel): ChannelCondition {
            return ChannelCondition(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ChannelCondition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelCondition> = Creator()
    }

}
