/*
 * Holds two optional boolean flags and parcels them with the same presence-flag scheme as Notice,
 * so a Notice can embed it inline in its own parcel.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class NoticeType(
    val shortMessage:Boolean? = null,
    val applet:Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is written as a presence flag (0/1) followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shortMessage == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (shortMessage) 1 else 0)
        }
        if (applet == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (applet) 1 else 0)
        }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeType>{
            override fun createFromParcel(parcel: Parcel): NoticeType {
                // Reads between two and four ints, in the order they were written. A null field
                // takes up only its 0 flag, so shortMessage = null and applet = true is read from
                // 0, 1, 1.
                return NoticeType(if (parcel.readInt() == 0) null else parcel.readInt() != 0,if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NoticeType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
