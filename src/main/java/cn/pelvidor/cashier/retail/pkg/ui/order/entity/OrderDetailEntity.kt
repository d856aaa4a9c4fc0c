/*
 * Holds one order's detail for the cashier's order screens and carries it between Android
 * components as a Parcelable. Read-only properties turn the raw status strings into flags.
 * getAllQuantity totals item counts for a product list the caller passes in.
 * filterProdDiscDetailList changes the product items in place, handing each one its discount
 * entries. writeToParcel and Creator.createFromParcel must write and read the fields in the same
 * order, so any field added, removed or reordered has to be changed in both, and in the
 * constructor, together.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

import android.os.Parcel
import android.os.Parcelable
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.common.utils.toStripTrailingZeros
import java.math.BigDecimal

/**
 * Every field is a mutable var, and the list fields hold item objects that
 * filterProdDiscDetailList changes in place. memberBalance, memberPoints, uesPoints and givePoints
 * are the only non-null Strings, with a default of "0".
 */
data class OrderDetailEntity(
    var amt: String? = null,
    var cashierId: String? = null,
    var cashierName: String? = null,
    var consumerName: String? = null,
    var consumerPhone: String? = null,
    var discAmt: String? = null,
    var memberNo: String? = null,
    var memberCardNo: String? = null,
    var memberBalance: String = "0",
    var memberPoints: String = "0",
    var uesPoints: String = "0",
    var givePoints: String = "0",
    var memo: String? = null,
    var orderNo: String? = null,
    var orderSource: String? = null,
    var orderStatus: String? = null,
    var orderType: String? = null,
    var paidAmt: String? = null,
    var prodAmt: String? = null,
    var receiveAmt: String? = null,
    var orderTime: String? = null,
    var refundStatus: String? = null,
    var discDetailList: List<DiscountItem>? = null,
    var payFlowList: List<PayFlowItem>? = null,
    var refundPayFlowList: List<PayFlowItem>? = null,
    var prodDetailList: List<ProductItem>? = null,
    var refundProdDetailList: List<ProductItem>? = null,
    var refundPaidAmt: String? = null,
    var refundReason: String? = "",
    var refundOrderNo: String? = null,
    var orderSourceName: String? = null,
    var payStatus: String? = "",
    var localStatus: String? = null,
    var storeName: String? = null,
    var traceNo: String? = null,
    var posNo: String? = null,
    var storeId: String? = null,
    var preQCode: String? = null
) : Parcelable {

    /**
     * This is a plain string comparison, so a null orderType gives false.
     */
    val isRefoundOrder: Boolean
        get() = orderType == "2"

    val isCanceled: Boolean
        get() = orderStatus == "5"

    /**
     * A null payStatus also gives true, because null != "0". The default "" gives true as well.
     * Only the exact string "0" gives false.
     */
    val isPayed: Boolean
        get() = payStatus != "0"

    fun isSharePay(): Boolean {
        // Gives false when payFlowList is null or empty, or when no flow's pmSign matches the
        // pmSign of PayMode.SHARE.
        return payFlowList?.any { it.pmSign == PayMode.SHARE.pmSign } ?: false
    }

    /**
     * The caller passes the list, for example prodDetailList or refundProdDetailList, so one
     * method serves both. A null or empty list returns the literal "0" without calling
     * toStripTrailingZeros.
     */
    fun getAllQuantity(prodList: List<ProductItem>?): String {
        if (prodList.isNullOrEmpty()) return "0"

        var total = BigDecimal.valueOf(0L)
        prodList.forEach {
            // A line whose weightWay is "0" adds the absolute value of its saleQuantity. Any other
            // line, including one with a null weightWay, counts as exactly 1. For example,
            // quantities "-2" and "3" with weightWay "0", plus one line with another weightWay,
            // give 2 + 3 + 1 = 6.
            val qty = if (it.weightWay == "0") {
                it.saleQuantity.toSafeBigDecimal().abs()
            } else {
                BigDecimal.ONE
            }
            total = total.add(qty)
        }

        return total.toStripTrailingZeros()
    }

    /**
     * 取第一个退款商品明细的 invStatus
     */
    val refoundType: String?
        get() = refundProdDetailList?.getOrNull(0)?.invStatus

    /** Assigns each product the discount items with the same productSaleNo */
    fun filterProdDiscDetailList() {
        // If either list is null, the method returns early and leaves every product's existing
        // discDetailList untouched.
        val discDetailList = this.discDetailList ?: return
        val prodDetailList = this.prodDetailList ?: return

        // A product with a null or empty productSaleNo gets an empty list rather than a null one.
        // When several products share one productSaleNo, each of them receives the same matching
        // discount entries.
        prodDetailList.forEach { prodItem ->
            prodItem.discDetailList = discDetailList.filter {
                it.productSaleNo == prodItem.productSaleNo
                        && !prodItem.productSaleNo.isNullOrEmpty()
            }.toMutableList()
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. The four non-null String
     * fields use !!, which holds only because writeToParcel always writes a non-null value for
     * them.
     */
    class Creator : Parcelable.Creator<OrderDetailEntity> {
        override fun createFromParcel(parcel: Parcel): OrderDetailEntity {
            return OrderDetailEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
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
                if (parcel.readInt() == 0) null else {
                    // Each list is stored as a presence flag (0 means null), then the size, then
                    // each item. The size read here both pre-sizes the ArrayList and sets how many
                    // items are read.
                    val size = parcel.readInt()
                    ArrayList<DiscountItem>(size).apply {
                        repeat(size) { add(DiscountItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<PayFlowItem>(size).apply {
                        repeat(size) { add(PayFlowItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<PayFlowItem>(size).apply {
                        repeat(size) { add(PayFlowItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ProductItem>(size).apply {
                        repeat(size) { add(ProductItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ProductItem>(size).apply {
                        repeat(size) { add(ProductItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailEntity> = Creator()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amt)
        parcel.writeString(cashierId)
        parcel.writeString(cashierName)
        parcel.writeString(consumerName)
        parcel.writeString(consumerPhone)
        parcel.writeString(discAmt)
        parcel.writeString(memberNo)
        parcel.writeString(memberCardNo)
        parcel.writeString(memberBalance)
        parcel.writeString(memberPoints)
        parcel.writeString(uesPoints)
        parcel.writeString(givePoints)
        parcel.writeString(memo)
        parcel.writeString(orderNo)
        parcel.writeString(orderSource)
        parcel.writeString(orderStatus)
        parcel.writeString(orderType)
        parcel.writeString(paidAmt)
        parcel.writeString(prodAmt)
        parcel.writeString(receiveAmt)
        parcel.writeString(orderTime)
        parcel.writeString(refundStatus)
        // Writes 0 for a null list. A non-null list, even an empty one, is written as 1 and then
        // its size, so an empty list comes back as an empty list rather than as null.
        discDetailList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    // The flags argument is passed on to each item, and each item writes its own
                    // fields inline in this same parcel.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        payFlowList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        refundPayFlowList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        prodDetailList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        refundProdDetailList.let { list ->
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // These eleven strings must stay in the same order as the final eleven reads in
        // createFromParcel.
        parcel.writeString(refundPaidAmt)
        parcel.writeString(refundReason)
        parcel.writeString(refundOrderNo)
        parcel.writeString(orderSourceName)
        parcel.writeString(payStatus)
        parcel.writeString(localStatus)
        parcel.writeString(storeName)
        parcel.writeString(traceNo)
        parcel.writeString(posNo)
        parcel.writeString(storeId)
        parcel.writeString(preQCode)
    }
}
