/*
 * Wraps an optional list of cashier entries for Parcel transport, writing a presence marker, then
 * a count, then each entry through CashierDataBean's own writer. The companion reader mirrors that
 * order exactly.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcel
import android.os.Parcelable

data class CashierListData(
    val records: MutableList<CashierDataBean>? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list and a leading 1 a present one, so an empty list, written
        // as 1 then 0, stays distinct from null.
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            records.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashierListData> {
        override fun createFromParcel(parcel: Parcel): CashierListData {
            val isNotNullRecords = parcel.readInt()
            val records: MutableList<CashierDataBean>? = if (isNotNullRecords == 0) {
                null
            } else {
                val size = parcel.readInt()
                MutableList(size) { CashierDataBean.createFromParcel(parcel) }
            }
            return CashierListData(records)
        }

        override fun newArray(size: Int): Array<CashierListData?> {
            return arrayOfNulls(size)
        }
    }
}
