/*
 * Carries the discounts, payment flows, order number, total fee, remark and pricing snapshot
 * across screens as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order. Each nullable list or snapshot is preceded by an int flag, 1 for present and 0 for null.
 * A list also writes its size before its items. For example, two discounts write 1, 2 and then
 * both items, while a null flowList writes only 0.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.utils

import android.os.Parcel
import android.os.Parcelable
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.lib.common.network.bean.CombinePayMode

data class PrePayFlowAndDiscountBean(
    val discountList: List<DiscountBean>?=null,
    val flowList: List<CombinePayMode>?=null,
    val orderNo: String? = null,
    val totalFee: String? = null,
    val remark: String? = null,
    val pricingSnapshot: CheckoutPaymentSnapshot? = null
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Any nonzero flag counts as present. Discounts are read with DiscountBean.CREATOR
            // directly because they were written without class information.
            if (it == 0) null else mutableListOf<DiscountBean>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(DiscountBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else mutableListOf<CombinePayMode?>().also { list ->
                repeat(parcel.readInt()) {
                    // Flows were written with writeParcelable, so each one is read back with this
                    // class's class loader. The entries may be null even though the result is cast
                    // to a non-null element type.
                    list.add(parcel.readParcelable(PrePayFlowAndDiscountBean::class.java.classLoader))
                }
            } as List<CombinePayMode>
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The snapshot is read only when its flag is nonzero.
            CheckoutPaymentSnapshot.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must come first, or the constructor would misread every later field.
        discountList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        flowList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Unlike the discounts, each flow is written with its class name.
            it.forEach { item -> parcel.writeParcelable(item, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(orderNo)
        parcel.writeString(totalFee)
        parcel.writeString(remark)
        pricingSnapshot?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrePayFlowAndDiscountBean> {
        override fun createFromParcel(parcel: Parcel) = PrePayFlowAndDiscountBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PrePayFlowAndDiscountBean?>(size)
    }
}
