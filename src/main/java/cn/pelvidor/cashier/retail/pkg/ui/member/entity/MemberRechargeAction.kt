/*
 * Carries one recharge promotion rule between Android components: a threshold amount, a give
 * amount, a give score, all as nullable strings, plus a checked flag. writeToParcel and
 * Creator.createFromParcel rely on the same field order.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

import android.os.Parcel
import android.os.Parcelable

data class MemberRechargeAction(val thresholdAmt: String? = null,
                                val giveAmt: String? = null,
                                val giveScore: String? = null,
                                val isChecked: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.thresholdAmt)
        out.writeString(this.giveAmt)
        out.writeString(this.giveScore)
        // Boolean stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt((if (this.isChecked) 1 else 0));
    }

    class Creator : Parcelable.Creator<MemberRechargeAction> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeAction {
            // Strings come back null when they were written as null, matching the nullable
            // constructor parameters.
            return MemberRechargeAction(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MemberRechargeAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberRechargeAction> = Creator()
    }


}
