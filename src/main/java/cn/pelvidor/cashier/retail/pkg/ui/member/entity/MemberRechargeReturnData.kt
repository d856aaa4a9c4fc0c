/*
 * Holds the outcome of a member recharge: amounts, card and member identity, trade numbers and
 * time as strings, plus three flags. The pay code maps to in-progress, success or failure checks,
 * and errorMsg supplies a fallback message. The object writes itself to a Parcel and is rebuilt by
 * Creator in the same fixed field order, so it can travel in Android Intents and Bundles.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

import android.os.Parcel
import android.os.Parcelable

data class MemberRechargeReturnData(
    val actualAmt: String? = null,
    val balance: String? = null,
    val giveAmt: String? = null,
    val giveScore: String? = null,
    val memberCardNo: String? = null,
    val physicalCardNo: String? = null,
    val nickName: String? = null,
    val oldBalance: String? = null,
    val outTradeNo: String? = null,
    val payResultCode: String? = null,
    val phone: String? = null,
    val pmSign: String? = null,
    val pmSignName: String? = null,
    val remainScore: String? = null,
    val totalFee: String? = null,
    val tradeNo: String? = null,
    val tradeTime: String? = null,
    val returnMsg: String? = null,
    val isRechargeSuccess: Boolean = false,
    val isQueryTimeOut: Boolean = false,
    val isBl: Boolean = false,
) : Parcelable {

    /**
     * 是否充值中
     */
    fun isPaying(): Boolean {
        // A null or unrecognised code makes isPaying, isSuccess and isFail all return false, so
        // callers need a branch for that case too.
        return payResultCode == "03"
    }

    /**
     * 是否支付成功
     */
    fun isSuccess(): Boolean {
        return payResultCode == "01"
    }

    /**
     * 是否支付失败
     */
    fun isFail(): Boolean {
        return payResultCode == "02"
    }

    fun errorMsg(): String {
        // A null returnMsg yields a fixed Chinese message meaning "unknown error".
        return returnMsg ?: "未知错误"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel data is positional, so this write order must match the argument order in
        // createFromParcel. Adding, removing or reordering a field on only one side shifts every
        // later value.
        parcel.writeString(actualAmt)
        parcel.writeString(balance)
        parcel.writeString(giveAmt)
        parcel.writeString(giveScore)
        parcel.writeString(memberCardNo)
        parcel.writeString(physicalCardNo)
        parcel.writeString(nickName)
        parcel.writeString(oldBalance)
        parcel.writeString(outTradeNo)
        parcel.writeString(payResultCode)
        parcel.writeString(phone)
        parcel.writeString(pmSign)
        parcel.writeString(pmSignName)
        parcel.writeString(remainScore)
        parcel.writeString(totalFee)
        parcel.writeString(tradeNo)
        parcel.writeString(tradeTime)
        parcel.writeString(returnMsg)
        // Booleans are stored as ints, 1 or 0. On reading, any nonzero value counts as true.
        parcel.writeInt(if (isRechargeSuccess) 1 else 0)
        parcel.writeInt(if (isQueryTimeOut) 1 else 0)
        parcel.writeInt(if (isBl) 1 else 0)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    class Creator : Parcelable.Creator<MemberRechargeReturnData> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeReturnData {
            // Arguments are positional and follow writeToParcel: eighteen strings from actualAmt
            // to returnMsg, then isRechargeSuccess, isQueryTimeOut and isBl.
            return MemberRechargeReturnData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MemberRechargeReturnData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberRechargeReturnData> = Creator()
    }
}
