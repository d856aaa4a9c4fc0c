/*
 * Carries one discount-ladder entry (condition key, result value, discounted object ids, per-item
 * SkuItem discounts, an all-must-match switch, a discount number) and moves it across an Android
 * Parcel. The SkuItem list is stored as a presence flag, a count, then each item's own encoding,
 * and the Boolean uses a presence flag. createFromParcel reads everything back in that same order.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class LadderDiscount(
    val key: String? = null, //指定满足阶梯条件
    val value: String? = null, //折扣后结果
    val objectIdList: List<String>? = null, //折扣商品
    val itemsDiscount: List<SkuItem>? = null, //部分商品折扣展示
    val allDiscountSwitch: Boolean? = null, //是否全部满足才折扣
    val discountNum: String? = null, //折扣方式-阶梯折扣
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(key)
            writeString(value)
            writeStringList(objectIdList)
            // presence flag, then element count and the items
            itemsDiscount?.let {
                writeInt(1)
                writeInt(it.size)
                // No per-item length is stored, so SkuItem.CREATOR must consume exactly what each
                // item wrote.
                it.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            allDiscountSwitch?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(discountNum)
        }
    }

    companion object CREATOR : Parcelable.Creator<LadderDiscount> {
        override fun createFromParcel(parcel: Parcel): LadderDiscount {
            return LadderDiscount(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else ArrayList<SkuItem>().apply {
                    val size = parcel.readInt()
                    for (index in 0 until size) {
                        add(SkuItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LadderDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
