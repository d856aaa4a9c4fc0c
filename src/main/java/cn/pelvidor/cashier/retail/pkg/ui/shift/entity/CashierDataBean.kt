/*
 * Holds one cashier entry with a selection flag and flattens it into an Android Parcel so it can
 * be passed between components. The constructor that reads a Parcel must consume the fields in
 * exactly the order writeToParcel writes them.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcel
import android.os.Parcelable

data class CashierDataBean(
    val id: String? = null,
    val uno: String? = null,
    val uname: String? = null,
    val isChecked: Boolean=false
):Parcelable{
    /**
     * The Boolean travels as an int, so any nonzero value reads back as checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uno)
        parcel.writeString(uname)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashierDataBean> {
        override fun createFromParcel(parcel: Parcel): CashierDataBean {
            return CashierDataBean(parcel)
        }

        override fun newArray(size: Int): Array<CashierDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
