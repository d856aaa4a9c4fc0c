/*
 * Carries a total and an ActivityBean list across Android Parcels; writeToParcel and the CREATOR
 * companion must write and read the same sequence: total, list size, then each bean.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class ActivityResponse(
    val total: Int = 0,
    val list: List<ActivityBean> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // The size prefix tells createFromParcel how many beans follow; an empty list writes 0.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityResponse> {
        override fun createFromParcel(parcel: Parcel): ActivityResponse {
            return ActivityResponse(
                parcel.readInt(),
                arrayListOf<ActivityBean>().apply {
                    // Reads the count written first, so a count of 2 yields two beans.
                    repeat(parcel.readInt()) {
                        add(ActivityBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ActivityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
