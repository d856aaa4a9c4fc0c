/*
 * Holds one checkout payment line as immutable values, with amounts, quantities and flags kept as
 * strings, and copies it through an Android Parcel. writeToParcel writes every property in a fixed
 * order, and the nested Creator reads them back in that same order to rebuild an equal instance.
 * The static CREATOR field exposes that Creator to the platform. Any property added, removed or
 * reordered must change the write and read sequences together.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Numeric-looking properties default to "0" and the others to an empty string, so a line built
 * from only the six leading values is still fully non-null. detailId defaults to productSaleNo, so
 * productSaleNo "S1" alone gives detailId "S1".
 */
data class CheckoutPaymentLineSnapshot(
    val productSaleNo: String,
    val promotionSubtotalAmount: String,
    val promotionDiscountAmount: String,
    val paidAmount: String,
    val totalDiscountAmount: String,
    val promotionInfo: String,
    val isGift: Boolean = false,
    val productId: String = "",
    val productName: String = "",
    val productType: String = "",
    val packageType: String = "0",
    val specType: String = "0",
    val weightWay: String = "",
    val priceVolatile: String = "0",
    val barCode: String = "",
    val productImgUrl: String = "",
    val subNo: String = "",
    val unitId: String = "",
    val unitName: String = "",
    val shortName: String = "",
    val specId: String = "",
    val specName: String = "",
    val categoryId: String = "",
    val categoryName: String = "",
    val brandId: String = "",
    val brandName: String = "",
    val quantity: String = "0",
    val originalUnitPrice: String = "0",
    val originalAmount: String = "0",
    val salesAmount: String = "0",
    val salesUnitPrice: String = "0",
    val detailId: String = productSaleNo
) : Parcelable {

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productSaleNo)
        dest.writeString(promotionSubtotalAmount)
        dest.writeString(promotionDiscountAmount)
        dest.writeString(paidAmount)
        dest.writeString(totalDiscountAmount)
        dest.writeString(promotionInfo)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel reads any
        // nonzero int back as true.
        dest.writeInt(if (isGift) 1 else 0)
        dest.writeString(productId)
        dest.writeString(productName)
        dest.writeString(productType)
        dest.writeString(packageType)
        dest.writeString(specType)
        dest.writeString(weightWay)
        dest.writeString(priceVolatile)
        dest.writeString(barCode)
        dest.writeString(productImgUrl)
        dest.writeString(subNo)
        dest.writeString(unitId)
        dest.writeString(unitName)
        dest.writeString(shortName)
        dest.writeString(specId)
        dest.writeString(specName)
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        dest.writeString(brandId)
        dest.writeString(brandName)
        dest.writeString(quantity)
        dest.writeString(originalUnitPrice)
        dest.writeString(originalAmount)
        dest.writeString(salesAmount)
        dest.writeString(salesUnitPrice)
        // detailId is written explicitly rather than derived again on read, so a value that
        // differs from productSaleNo survives the round trip.
        dest.writeString(detailId)
    }

    class Creator : Parcelable.Creator<CheckoutPaymentLineSnapshot> {
        /**
         * Each !! throws if a null string is read, which the matching writeToParcel never produces
         * because it writes only non-null strings.
         */
        override fun createFromParcel(source: Parcel): CheckoutPaymentLineSnapshot =
            CheckoutPaymentLineSnapshot(
                productSaleNo = source.readString()!!,
                promotionSubtotalAmount = source.readString()!!,
                promotionDiscountAmount = source.readString()!!,
                paidAmount = source.readString()!!,
                totalDiscountAmount = source.readString()!!,
                promotionInfo = source.readString()!!,
                isGift = source.readInt() != 0,
                productId = source.readString()!!,
                productName = source.readString()!!,
                productType = source.readString()!!,
                packageType = source.readString()!!,
                specType = source.readString()!!,
                weightWay = source.readString()!!,
                priceVolatile = source.readString()!!,
                barCode = source.readString()!!,
                productImgUrl = source.readString()!!,
                subNo = source.readString()!!,
                unitId = source.readString()!!,
                unitName = source.readString()!!,
                shortName = source.readString()!!,
                specId = source.readString()!!,
                specName = source.readString()!!,
                categoryId = source.readString()!!,
                categoryName = source.readString()!!,
                brandId = source.readString()!!,
                brandName = source.readString()!!,
                quantity = source.readString()!!,
                originalUnitPrice = source.readString()!!,
                originalAmount = source.readString()!!,
                salesAmount = source.readString()!!,
                salesUnitPrice = source.readString()!!,
                detailId = source.readString()!!
            )

        /**
         * Slots start as null and are filled when a typed array is read from a Parcel.
         */
        override fun newArray(size: Int): Array<CheckoutPaymentLineSnapshot?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutPaymentLineSnapshot> = Creator()
    }
}
