/*
 * Wraps a list of MemberRechargeAction so the whole list can be parcelled. writeToParcel writes a
 * count and then each action inline. Creator reads the count and rebuilds that many actions in
 * order through the action's own CREATOR.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

import android.os.Parcel
import android.os.Parcelable

data class MemberRechargeRule(
    val ruleList: List<MemberRechargeAction>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading size is what tells the reader how many actions follow. An empty list writes
        // 0 and reads back an empty list.
        parcel.writeInt(ruleList.size)
        ruleList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MemberRechargeRule> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeRule {
            val size = parcel.readInt()
            val list = ArrayList<MemberRechargeAction>(size)
            for (i in 0 until size) {
                // Items carry no type header, so they must be read with
                // MemberRechargeAction.CREATOR in the same order they were written.
                list.add(MemberRechargeAction.CREATOR.createFromParcel(parcel))
            }
            return MemberRechargeRule(list)
        }

        override fun newArray(size: Int): Array<MemberRechargeRule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberRechargeRule> = Creator()
    }
}
