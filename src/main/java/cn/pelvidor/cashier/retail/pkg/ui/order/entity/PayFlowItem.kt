/*
 * Carries one payment flow record as nine nullable strings and implements Parcelable so it can
 * pass through an Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR reads them back by position in that same order, so both lists must stay aligned when
 * fields change.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

import android.os.Parcel
import android.os.Parcelable

data class PayFlowItem(
  var pmSign:String? = null,
  var payFlowNo:String? = null,
  var paidAmt:String? = null,
  var traceTime:String? = null,
  var refundAmt:String? = null,
  var payName:String? = null,
  var id:String? = null,
  var changeAmt:String? = null,
  var paymentAmt:String? = null
) : Parcelable {
  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
     */
    @JvmField
    val CREATOR = object : Parcelable.Creator<PayFlowItem> {
      override fun createFromParcel(parcel: Parcel): PayFlowItem {
        // Each readString fills the next constructor parameter, so the order must match
        // writeToParcel exactly.
        return PayFlowItem(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<PayFlowItem?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Zero declares no special contents such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(pmSign)
    parcel.writeString(payFlowNo)
    parcel.writeString(paidAmt)
    parcel.writeString(traceTime)
    parcel.writeString(refundAmt)
    parcel.writeString(payName)
    parcel.writeString(id)
    parcel.writeString(changeAmt)
    parcel.writeString(paymentAmt)
  }
}
