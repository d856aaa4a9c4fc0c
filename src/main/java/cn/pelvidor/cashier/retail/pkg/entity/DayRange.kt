/*
 * Carries a type and a start and end time as nullable strings, and writes them to an Android
 * Parcel and rebuilds them from one through the companion CREATOR.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class DayRange(val type: String? = null, val startTime: String? = null,val endTime: String? = null) : Parcelable {


    class Creator : Parcelable.Creator<DayRange> {
        override fun createFromParcel(parcel: Parcel): DayRange {
            return DayRange(parcel.readString(), parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<DayRange?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayRange> = Creator()
    }
}
