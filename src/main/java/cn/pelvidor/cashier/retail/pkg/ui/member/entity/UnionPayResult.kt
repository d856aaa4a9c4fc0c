/*
 * Holds the outcome of a payment request (trade numbers, result code, amounts, pay type, time,
 * message and several status flags) and lets it pass between Android components as a Parcelable.
 * writeToParcel writes ten strings, four booleans, three more strings and a last boolean, in
 * constructor order. Creator.createFromParcel reads them back in that same order, so the two
 * methods must always change together.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

import android.os.Parcel
import android.os.Parcelable

data class UnionPayResult(
        val experience: String? = null,
        val outTradeNo: String? = null,//外部交易流水号
        var memberOutTradeNo: String? = null,//内部交易流水号
        val payResult: String? = null,//支付结果码
        val score: String? = null, //赠送积分
        val totalFee: String? = null, //原交易金额
        val receiptFee: String? = null, //实收款
        val payType: String? = null, //付款方式
        val endTime: String? = null, //交易时间
        var message: String? = null,//提示消息
        var isQueryTimeout: Boolean = false, //请求超时时查询到的支付结果
        var isCombinePay: Boolean = false, //是否是组合支付
        var isCombinePaySuccess: Boolean = false, //是否是组合支付成功
        var isCancelAdjust: Boolean = false,//是否是取消退款订单的调整订单
        var terminalTime: String? = "",
        var terminalTrace: String? = "",
        var combinePayResetAmt: String? = "",
        val isMemberBalanceInsufficient: Boolean = false //会员余额不足
) : Parcelable {

    /**
     * Each boolean is written as the int 1 or 0, and createFromParcel treats any nonzero int as
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(experience)
        parcel.writeString(outTradeNo)
        parcel.writeString(memberOutTradeNo)
        parcel.writeString(payResult)
        parcel.writeString(score)
        parcel.writeString(totalFee)
        parcel.writeString(receiptFee)
        parcel.writeString(payType)
        parcel.writeString(endTime)
        parcel.writeString(message)
        parcel.writeInt(if (isQueryTimeout) 1 else 0)
        parcel.writeInt(if (isCombinePay) 1 else 0)
        parcel.writeInt(if (isCombinePaySuccess) 1 else 0)
        parcel.writeInt(if (isCancelAdjust) 1 else 0)
        // A null here reads back as null, not as the empty-string default the constructor gives
        // these three fields.
        parcel.writeString(terminalTime)
        parcel.writeString(terminalTrace)
        parcel.writeString(combinePayResetAmt)
        parcel.writeInt(if (isMemberBalanceInsufficient) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnionPayResult> = Creator()
    }

    class Creator : Parcelable.Creator<UnionPayResult> {
        override fun createFromParcel(parcel: Parcel): UnionPayResult {
            // Arguments are positional, so swapping two reads of the same type would silently swap
            // fields instead of failing.
            return UnionPayResult(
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
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        /**
         * The returned array holds only nulls, one slot for each of the size elements.
         */
        override fun newArray(size: Int): Array<UnionPayResult?> {
            return arrayOfNulls(size)
        }
    }
}
