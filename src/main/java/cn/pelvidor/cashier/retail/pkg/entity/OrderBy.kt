/*
 * Pairs a sort field name with a direction string and makes the pair parcelable.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class OrderBy(
    val field:String? = null,
    val direction:String? = null,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null, so both nullable strings are written directly with no
     * presence flag. createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(direction)
    }


    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderBy>{
            override fun createFromParcel(parcel: Parcel): OrderBy {
                return OrderBy(parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<OrderBy?> {
                return arrayOfNulls(size)
            }
        }
    }

}
