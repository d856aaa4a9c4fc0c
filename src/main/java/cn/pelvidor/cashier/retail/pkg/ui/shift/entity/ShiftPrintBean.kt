/*
 * Holds the values for one shift print (store, cashier, time window, amount and count totals,
 * member recharge, balance and pay figures, a pay-way list and a product list) and moves them
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order, because a Parcel has no field names. Each list is
 * written as its size followed by its items. Amounts and counts stay nullable strings, so nothing
 * here parses or formats numbers.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so ShiftPrintBean() is valid: the strings are null, the flags are
 * false or 0, and both lists are empty.
 */
data class ShiftPrintBean(
    val shiftPrintFlag:Int = 0,

    val storeName: String? = null,
    val storeCode: String? = null,
    val isPreview: Boolean = false,
    val isReprint: Boolean = false,
    val isPrintProduct: Boolean = false,

    val posNo: String? = null,
    val cashierId: String? = null,
    val cashierName: String? = null,

    val startTime: String? = null,
    val endTime: String? = null,
    val paidAmt: String? = null,
    val originAmt: String? = null,
    val orderDiscountAmt: String? = null,
    val tradeCount: String? = null,
    val boxCashAmt: String? = null,
    val originBoxCashAmt: String? = null,
    val payWayList: List<PayItem> = ArrayList(),

    val memberRechargeAmt: String? = null,
    val memberRechargeCount: String? = null,

    val memberBlAmt: String? = null,
    val memberBlCount: String? = null,

    val memberPayAmt: String? = null,
    val memberPayCount: String? = null,

    val productList: List<GoodSaleDetailItem> = ArrayList()
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format; createFromParcel reads it back in lockstep.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(shiftPrintFlag)
        parcel.writeString(storeName)
        parcel.writeString(storeCode)
        // Booleans go out as the ints 1 or 0, and the reader turns them back into Booleans with !=
        // 0.
        parcel.writeInt(if (isPreview) 1 else 0)
        parcel.writeInt(if (isReprint) 1 else 0)
        parcel.writeInt( if (isPrintProduct) 1 else 0)
        parcel.writeString(posNo)
        parcel.writeString(cashierId)
        parcel.writeString(cashierName)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(paidAmt)
        parcel.writeString(originAmt)
        parcel.writeString(orderDiscountAmt)
        parcel.writeString(tradeCount)

        parcel.writeString(boxCashAmt)
        parcel.writeString(originBoxCashAmt)

        // The size prefix tells the reader how many items follow; for two pay items the Parcel
        // gets 2, then the fields of each item in turn.
        parcel.writeInt(payWayList.size)
        for (item in payWayList) {
            // Each item writes its own fields, so it must be read back by a creator that matches
            // PayItem's own writeToParcel.
            item.writeToParcel(parcel, flags)
        }

        parcel.writeString(memberRechargeAmt)
        parcel.writeString(memberRechargeCount)
        parcel.writeString(memberBlAmt)
        parcel.writeString(memberBlCount)
        parcel.writeString(memberPayAmt)
        parcel.writeString(memberPayCount)

        parcel.writeInt(productList.size)
        for (item in productList) {
            item.writeToParcel(parcel, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<ShiftPrintBean> {
        override fun createFromParcel(parcel: Parcel): ShiftPrintBean {

            // Reads must mirror writeToParcel step for step. Moving or dropping one read shifts
            // every later value into the wrong field.
            val shiftPrintFlag = parcel.readInt()

            val storeName = parcel.readString()
            val storeCode = parcel.readString()
            val isPreview = parcel.readInt() != 0
            val isReprint = parcel.readInt() != 0
            val isPrintProduct = parcel.readInt() != 0
            val posNo = parcel.readString()
            val cashierId = parcel.readString()
            val cashierName = parcel.readString()
            val startTime = parcel.readString()
            val endTime = parcel.readString()
            val paidAmt = parcel.readString()
            val originAmt = parcel.readString()
            val orderDiscountAmt = parcel.readString()
            val tradeCount = parcel.readString()
            val boxCashAmt = parcel.readString()
            val originBoxCashAmt = parcel.readString()

            val payWayCount = parcel.readInt()
            // The list capacity is preset to the count that was read; a count of 0 skips the loop
            // and gives an empty list.
            val payWayList = ArrayList<PayItem>(payWayCount)
            for (item in 0 until payWayCount){
                // This uses the parcelize-generated creator for PayItem, while products below use
                // GoodSaleDetailItem.CREATOR directly.
                payWayList.add(kotlinx.parcelize.parcelableCreator<PayItem>().createFromParcel(parcel))
            }

            val memberRechargeAmt = parcel.readString()
            val memberRechargeCount = parcel.readString()
            val memberBlAmt = parcel.readString()
            val memberBlCount = parcel.readString()
            val memberPayAmt = parcel.readString()
            val memberPayCount = parcel.readString()

            val productCount = parcel.readInt()
            val productList = ArrayList<GoodSaleDetailItem>(productCount)
            for (item in 0 until productCount){
                productList.add(GoodSaleDetailItem.CREATOR.createFromParcel(parcel))
            }
            // The arguments are positional, so they must follow the constructor's parameter order.
            // A new field has to be added to the constructor, the write and the read at the same
            // position.
            return ShiftPrintBean(
                shiftPrintFlag,storeName, storeCode, isPreview, isReprint,isPrintProduct,
                posNo, cashierId, cashierName, startTime, endTime,
                paidAmt, originAmt, orderDiscountAmt, tradeCount, boxCashAmt,
                originBoxCashAmt,payWayList, memberRechargeAmt, memberRechargeCount,
                memberBlAmt, memberBlCount, memberPayAmt, memberPayCount,productList
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ShiftPrintBean?> {
            return arrayOfNulls(size)
        }
    }
}
