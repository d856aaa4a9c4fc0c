/*
 * Packages an NDiscount into a Parcel and rebuilds it. The optional Int sill is written behind a
 * 0/1 presence flag so that null survives the round trip. The value string and the id list are
 * written directly, since Parcel's string and list writers handle null themselves.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class NDiscount(
    val sill: Int? = null,
    val value: String? = null,
    val objectIdList: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sill)
        }
        parcel.writeString(value)
        parcel.writeStringList(objectIdList)
    }

    class Creator : Parcelable.Creator<NDiscount> {

        /**
         * Named arguments still evaluate in source order, so the reads run flag, sill, value,
         * list, which matches writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): NDiscount =
            NDiscount(
                sill = if (parcel.readInt() == 0) null else parcel.readInt(),
                value = parcel.readString(),
                objectIdList = parcel.createStringArrayList()
            )

        override fun newArray(size: Int): Array<NDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NDiscount> = Creator()
    }
}
