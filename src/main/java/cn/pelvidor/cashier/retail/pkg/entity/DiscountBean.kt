/*
 * Holds one discount entry as strings (its amounts, ratio, product and activity) plus a cancel
 * flag, and moves it through an Android Parcel. Writing and reading must walk the same ten values
 * in the same order.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscountBean(
    var activityType: String = "0",
    var discountType: String = "0",
    var discountRatio: String = "0",//折扣比例
    var receiveAmt: String = "0",//应收金额
    var discountAmt: String = "0",//优惠金额
    var productSaleNo: String = "",
    var productName: String = "",
    var activityId: String = "",//优惠id
    var activityName: String = "",//优惠名
    val canCancel:Boolean = false,

) : Parcelable  {


    class Creator : Parcelable.Creator<DiscountBean> {
        override fun createFromParcel(parcel: Parcel): DiscountBean {
            // Each readString is asserted non-null because the properties are non-null, so a
            // parcel holding a null string in any of these slots makes this throw
            // NullPointerException. The final int becomes canCancel, which is true for any
            // non-zero value.
            return DiscountBean(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DiscountBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order defines the parcel layout that createFromParcel expects, so adding or moving a
     * field means updating both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityType)
        parcel.writeString(discountType)
        parcel.writeString(discountRatio)
        parcel.writeString(receiveAmt)
        parcel.writeString(discountAmt)
        parcel.writeString(productSaleNo)
        parcel.writeString(productName)
        parcel.writeString(activityId)
        parcel.writeString(activityName)
        // Stored as 1 or 0 because the flag is read back with readInt.
        parcel.writeInt(if (canCancel) 1 else 0)
    }

    companion object {
        /**
         * Exposed as a static field so that Android's Parcelable lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountBean> = Creator()
    }
}
