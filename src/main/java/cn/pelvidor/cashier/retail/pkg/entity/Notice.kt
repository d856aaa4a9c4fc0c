/*
 * Holds optional start and end notice flags, a day count and a nested NoticeType, and lets the
 * object travel between Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: both handle the fields in the same order, so that a
 * null stays distinct from false or zero.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class Notice(
    val startNotice:Boolean? = null,
    val endNotice:Boolean? = null,
    val dayNum:Int? = null,
    val type: NoticeType? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is written as a presence flag (0/1) followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startNotice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (startNotice) 1 else 0)
        }
        if (endNotice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (endNotice) 1 else 0)
        }

        if (dayNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dayNum)
        }

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegates to NoticeType, so the nested type's own flag/value pairs sit inline in
            // this parcel, right after this presence flag.
            type.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel): Notice {
                // Kotlin evaluates these arguments left to right, so each presence flag is read
                // before its value. For startNotice = false the parcel holds 1 then 0, which reads
                // back as false rather than null.
                return Notice(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else NoticeType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Notice?> {
                return arrayOfNulls(size)
            }

        }
    }
}
