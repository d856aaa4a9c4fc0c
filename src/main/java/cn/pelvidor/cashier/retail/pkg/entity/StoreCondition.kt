/*
 * Parcelable store condition wrapping one nullable list of included strings, written as a single
 * string list and read back the same way.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @description: 门店条件
 */
data class StoreCondition(
    val include: List<String>? = null
) : Parcelable {
    class Creator : Parcelable.Creator<StoreCondition> {
        override fun createFromParcel(parcel: Parcel): StoreCondition {
            return StoreCondition(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<StoreCondition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCondition> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null include list stays null after the round trip and is kept distinct from an empty
        // list.
        parcel.writeStringList(include)
    }

    override fun describeContents(): Int {
        return 0
    }
}
