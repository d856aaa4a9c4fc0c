/*
 * Holds one product line of a cashier order payment, with every amount, quantity and code kept as
 * a nullable string. Parceling is written by hand: writeToParcel writes each field in a fixed
 * order and Creator.createFromParcel reads them back in that same order. Adding, removing or
 * reordering a field therefore means changing both methods together. The discount list is sent as
 * a presence flag, a count and then each DiscountItem's own parcel data, and is read back through
 * DiscountItem.CREATOR.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 收银订单支付商品子对象
 * ProductItem
 */
data class ProductItem(

    /**
     * 商品ID
     */
    var productId: String? = null,

    /**
     * 优惠方案
     */
    var discountType: String? = null,

    /**
     * 商品实付金额
     */
    var prodPaidAmt: String? = null,

    /**
     * 商品标准单价(不含优惠)
     */
    var prodUnitAmt: String? = null,

    /**
     * 商品主图
     */
    var productImgUrl: String? = null,

    /**
     * 商品名称
     */
    var productName: String? = null,

    /**
     * 销售数量
     */
    var saleQuantity: String? = null,

    /**
     * 单位
     */
    var unitName: String? = null,

    /**
     * 会员价格
     */
    var vipPrice: String? = null,

    var prodPrice:String? = null,     // 商品零售价(商品标准单价)

    var weightWay: String? = null,

    var productType: String? = null,

    var invStatus: String? = null, // 库存

    var prodSubtotalAmt: String? = null, //应收

    var originalSubtotalAmt: String? = null, //原价

    var prodSubtotalDiscAmt: String? = null,//优惠

    var prodSalesAmt: String? = null,

    var productSaleNo: String? = null,

    var isVip: Boolean = false,

    var discDetailList: MutableList<DiscountItem>? = null,
) : Parcelable {

    /**
     * 是否是称重商品
     */
    fun isWeightProduct(): Boolean {
        // Both codes must be exactly "1". A null or any other value gives false, for example
        // productType "1" with weightWay "0".
        return productType == "1" && weightWay == "1"
    }

    /**
     * Returns 0 because no field holds special parcel contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(discountType)
        parcel.writeString(prodPaidAmt)
        parcel.writeString(prodUnitAmt)
        parcel.writeString(productImgUrl)
        parcel.writeString(productName)
        parcel.writeString(saleQuantity)
        parcel.writeString(unitName)
        parcel.writeString(vipPrice)
        parcel.writeString(prodPrice)
        parcel.writeString(weightWay)
        parcel.writeString(productType)
        parcel.writeString(invStatus)
        parcel.writeString(prodSubtotalAmt)
        parcel.writeString(originalSubtotalAmt)
        parcel.writeString(prodSubtotalDiscAmt)
        parcel.writeString(prodSalesAmt)
        parcel.writeString(productSaleNo)
        // The flag goes out as an int, 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isVip) 1 else 0)
        val list = discDetailList
        // A null list writes a single 0. An empty list writes 1 and then a size of 0, so null and
        // empty stay distinct after a round trip. For example, two discounts write 1, then 2, then
        // two DiscountItem records.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            // 用 1 来当作有值的标记
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                // Items are written back to back with no separators, so DiscountItem's writer and
                // its CREATOR must consume exactly the same data.
                it.writeToParcel(parcel,flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem {
            val productId = parcel.readString()
            val discountType = parcel.readString()
            val prodPaidAmt = parcel.readString()
            val prodUnitAmt = parcel.readString()
            val productImgUrl = parcel.readString()
            val productName = parcel.readString()
            val saleQuantity = parcel.readString()
            val unitName = parcel.readString()
            val vipPrice = parcel.readString()
            val prodPrice = parcel.readString()
            val weightWay = parcel.readString()
            val productType = parcel.readString()
            val invStatus = parcel.readString()
            val prodSubtotalAmt = parcel.readString()
            val originalSubtotalAmt = parcel.readString()
            val prodSubtotalDiscAmt = parcel.readString()
            val prodSalesAmt = parcel.readString()
            val productSaleNo = parcel.readString()
            // These reads must keep the exact order used in writeToParcel, or every later field is
            // shifted.
            val isVip = parcel.readInt() != 0
            var discDetailList: MutableList<DiscountItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Builds a list of exactly size entries, each read in turn from the parcel.
                discDetailList = MutableList(size) {
                    DiscountItem.CREATOR.createFromParcel(parcel)
                }
            }
            // The first eighteen arguments are positional, so they must follow the constructor's
            // parameter order. Only isVip and discDetailList are passed by name.
            return ProductItem(
                productId,
                discountType,
                prodPaidAmt,
                prodUnitAmt,
                productImgUrl,
                productName,
                saleQuantity,
                unitName,
                vipPrice,
                prodPrice,
                weightWay,
                productType,
                invStatus,
                prodSubtotalAmt,
                originalSubtotalAmt,
                prodSubtotalDiscAmt,
                prodSalesAmt,
                productSaleNo,
                isVip = isVip,
                discDetailList = discDetailList
            )
        }

        override fun newArray(size: Int): Array<ProductItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
       @JvmField val CREATOR: Parcelable.Creator<ProductItem> = Creator()
    }
}
