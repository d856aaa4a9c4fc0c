/*
 * Parcelable value describing a threshold condition, written and read field by field in one fixed
 * order: a presence flag plus type, then mode, then the string list.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class SillCondition(
    val type: Int? = null,
    val mode: String? = null,
    val amountIncludes: List<String>? = null
) : Parcelable {
    class Creator : Parcelable.Creator<SillCondition> {
        override fun createFromParcel(parcel: Parcel): SillCondition {
            return SillCondition(
                // a leading 0 marks a null type
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SillCondition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SillCondition> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone stands for null; otherwise 1 is followed by the value, so a real type of
        // 0 still survives the round trip.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(mode)
        // A null list is written as null, and createStringArrayList returns null for it on the
        // read side.
        parcel.writeStringList(amountIncludes)
    }

    override fun describeContents(): Int {
        return 0
    }
}
