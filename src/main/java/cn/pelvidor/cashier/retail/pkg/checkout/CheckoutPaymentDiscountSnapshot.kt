/*
 * Carries one discount line of a checkout payment as eight strings that can be sent through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order,
 * because the parcel holds only values and no field names.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import android.os.Parcel
import android.os.Parcelable

data class CheckoutPaymentDiscountSnapshot(
    val activityType: String,
    val discountType: String,
    val productSaleNo: String,
    val amount: String,
    val activityName: String,
    val activityId: String,
    val ruleTagType: String = "",
    val labelText: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Defaulted fields are written too, so the parcel always holds exactly eight strings in
     * constructor order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityType)
        dest.writeString(discountType)
        dest.writeString(productSaleNo)
        dest.writeString(amount)
        dest.writeString(activityName)
        dest.writeString(activityId)
        dest.writeString(ruleTagType)
        dest.writeString(labelText)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutPaymentDiscountSnapshot> {
        /**
         * Each read uses !!, so a parcel with a null in any slot throws here; writeToParcel never
         * writes one, because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): CheckoutPaymentDiscountSnapshot =
            CheckoutPaymentDiscountSnapshot(
                activityType = parcel.readString()!!,
                discountType = parcel.readString()!!,
                productSaleNo = parcel.readString()!!,
                amount = parcel.readString()!!,
                activityName = parcel.readString()!!,
                activityId = parcel.readString()!!,
                ruleTagType = parcel.readString()!!,
                labelText = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<CheckoutPaymentDiscountSnapshot?> =
            arrayOfNulls(size)
    }
}
