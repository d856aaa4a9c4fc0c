/*
 * Holds a member-targeting condition made of a type plus member level and tag lists, and makes it
 * Parcelable; the parcel constructor and writeToParcel must handle the three fields in the same
 * order.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class UserCondition(
    val type: String? = null,
    val memberLevels: List<String>? = null,
    val memberTags: List<String>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    /**
     * The order here (type, levels, tags) must match the parcel constructor. A null list is
     * written as a null marker and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeStringList(memberLevels)
        out.writeStringList(memberTags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because the Android framework looks up that static
     * field to rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<UserCondition> {
        override fun createFromParcel(parcel: Parcel): UserCondition {
            return UserCondition(parcel)
        }

        override fun newArray(size: Int): Array<UserCondition?> {
            return arrayOfNulls(size)
        }
    }
}
