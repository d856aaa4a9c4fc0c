/*
 * Carries one product's sales line as strings and moves it through an Android Parcel. The reader
 * consumes the four fields in the same order writeToParcel emits them.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcel
import android.os.Parcelable

data class GoodSaleDetailItem(
    val productId: String,  // 商品id
    val productName: String,  // 商品名称
    val salesQuantity: String = "0", // 销售数量
    val saleAmount: String = "0",  // 销售金额
) : Parcelable {
    /**
     * Each read is asserted non-null because every field is non-nullable, so a null string in the
     * parcel makes construction throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(salesQuantity)
        parcel.writeString(saleAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<GoodSaleDetailItem> {
        override fun createFromParcel(parcel: Parcel): GoodSaleDetailItem {
            return GoodSaleDetailItem(parcel)
        }

        override fun newArray(size: Int): Array<GoodSaleDetailItem?> {
            return arrayOfNulls(size)
        }
    }


}
