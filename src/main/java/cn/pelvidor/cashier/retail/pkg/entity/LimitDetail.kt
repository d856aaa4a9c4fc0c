/*
 * Packages one limit rule into a Parcel and reads it back. Each nullable Boolean or Double is
 * written as a 0/1 presence int and then, only if present, its value. Booleans become a second
 * int, 1 for true and 0 for false. For example, periodLimit=false writes 1 then 0, while null
 * writes only 0.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class LimitDetail (
    val periodLimit:Boolean? = null,
    val totalLimit:Boolean?= null,
    val period:String? = null,
    val periodCount:Double? = null,
    val total:Double? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (periodLimit == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // On the read side any nonzero int maps back to true.
            parcel.writeInt(if (periodLimit) 1 else 0)
        }
        if (totalLimit == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (totalLimit) 1 else 0)
        }
        // period sits between the booleans and the doubles, and the Creator must read it at the
        // same position.
        parcel.writeString(period)
        if (periodCount == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(periodCount)
        }
        if (total == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
    }

    class Creator : Parcelable.Creator<LimitDetail> {
        override fun createFromParcel(parcel: Parcel): LimitDetail {
            // Each flag is read before its value; reading a value when the flag is 0 would consume
            // the next field's data.
            return LimitDetail(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LimitDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitDetail> = Creator()
    }

}
