/*
 * Carries a priced checkout order, with its amounts, line items and discounts, as a Parcelable
 * value. writeToParcel flattens each nested list by writing a count and then each element's own
 * fields. createFromParcel reads the same sequence back through each element type's CREATOR. A
 * field that is added, removed or reordered must change both methods together, or every later read
 * shifts onto the wrong value.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import android.os.Parcel
import android.os.Parcelable

data class CheckoutPaymentSnapshot(
    val sessionId: String,
    val orderNo: String,
    val revision: Long,
    val pricingRevision: Long,
    val calculationVersion: String?,
    val cartOrderAmount: String,
    val orderAmount: String,
    val payableAmount: String,
    val discountAmount: String,
    val lines: List<CheckoutPaymentLineSnapshot>,
    val discounts: List<CheckoutPaymentDiscountSnapshot>,
    val orderData: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(orderNo)
        dest.writeLong(revision)
        dest.writeLong(pricingRevision)
        // calculationVersion is the only nullable field, and writeString accepts null, so the
        // reader takes it without !!.
        dest.writeString(calculationVersion)
        dest.writeString(cartOrderAmount)
        dest.writeString(orderAmount)
        dest.writeString(payableAmount)
        dest.writeString(discountAmount)
        // Elements are written inline without a type marker, so the count must come first to tell
        // the reader how many bodies to parse; for two lines and one discount, the parcel holds 2,
        // two line bodies, 1, then one discount body.
        dest.writeInt(lines.size)
        lines.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(discounts.size)
        discounts.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(orderData)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutPaymentSnapshot> {
        override fun createFromParcel(parcel: Parcel): CheckoutPaymentSnapshot {
            val sessionId = parcel.readString()!!
            val orderNo = parcel.readString()!!
            val revision = parcel.readLong()
            val pricingRevision = parcel.readLong()
            val calculationVersion = parcel.readString()
            val cartOrderAmount = parcel.readString()!!
            val orderAmount = parcel.readString()!!
            val payableAmount = parcel.readString()!!
            val discountAmount = parcel.readString()!!
            val lines = List(parcel.readInt()) {
                CheckoutPaymentLineSnapshot.CREATOR.createFromParcel(parcel)
            }
            val discounts = List(parcel.readInt()) {
                CheckoutPaymentDiscountSnapshot.CREATOR.createFromParcel(parcel)
            }
            // orderData comes last, so it is read only after every nested element has been
            // consumed.
            val orderData = parcel.readString()!!
            return CheckoutPaymentSnapshot(
                sessionId = sessionId,
                orderNo = orderNo,
                revision = revision,
                pricingRevision = pricingRevision,
                calculationVersion = calculationVersion,
                cartOrderAmount = cartOrderAmount,
                orderAmount = orderAmount,
                payableAmount = payableAmount,
                discountAmount = discountAmount,
                lines = lines,
                discounts = discounts,
                orderData = orderData,
            )
        }

        override fun newArray(size: Int): Array<CheckoutPaymentSnapshot?> = arrayOfNulls(size)
    }
}
