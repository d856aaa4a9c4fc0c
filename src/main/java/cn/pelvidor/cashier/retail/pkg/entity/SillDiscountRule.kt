/*
 * Parcelable consumption rule built from optional discount parts. writeToParcel and
 * Creator.createFromParcel must keep one field order: ruleType, cycleDiscount, ladderDiscount,
 * then nDiscount. Each optional part sits behind a 0 or 1 presence flag.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @description: 消费规则
 */
data class SillDiscountRule(
    val ruleType: String? = null,
    val cycleDiscount: CycleDiscount? = null,
    val ladderDiscount: List<LadderDiscount>? = null,
    val nDiscount: NDiscount? = null,    // 第N份X折
) : Parcelable {
    class Creator : Parcelable.Creator<SillDiscountRule> {
        override fun createFromParcel(parcel: Parcel): SillDiscountRule {
            return SillDiscountRule(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CycleDiscount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else (0 until parcel.readInt())
                    .map { LadderDiscount.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else NDiscount.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SillDiscountRule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SillDiscountRule> = Creator()
    }

    /**
     * Changing the order of any write here without changing the matching read in createFromParcel
     * shifts every later field out of place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ruleType)
        if (cycleDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cycleDiscount.writeToParcel(parcel, flags)
        }
        if (ladderDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ladderDiscount.size)
            // Each LadderDiscount writes itself inline, so its own write and read must consume the
            // same number of values.
            ladderDiscount.forEach { it.writeToParcel(parcel, flags) }
        }
        if (nDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nDiscount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
