/*
 * Holds a product's base-info form values as an immutable data class and makes them Parcelable by
 * hand, so the state can pass through a Bundle or Intent. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back by position into the
 * constructor. The two sequences must stay in step: adding, removing or reordering a field in only
 * one of them shifts every later read. Each nullable nested item is preceded by a 0/1 flag int.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.entity

import android.os.Parcel
import android.os.Parcelable
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.ProductBrandItem
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.ProductCategoryItem

data class AddProductBaseInfoState(
    val isStandard: Boolean = true,

    val sellType: String = "WEIGHING",
    val name: String = "",
    val category: ProductCategoryItem? = null,
    val sellPrice: String = "",
    val unit: Pair<String, String>? = null,
    val codes: MutableList<Pair<Int, String>> = arrayListOf(-1 to ""),

    val isTimePrice: Boolean = false,
    val purchasePrice: String = "",

    val stock: String = "",
    val memberPrice: String = "",

    val ePrice: String? = "",
    val eMemberPrice: String = "",
    val producedDate: String? = null,
    val validDate: String = "",
    val validType: String = "月",

    val productNo: String = "",
    val brand: ProductBrandItem? = null,
    val spec: String = "",
    val specUnit: Pair<String, String>? = null,
    val place: String = "",
    val img: String? = null,
    val productId: String? = null,
    val recoverProductId: String? = null,
    val originalCode: MutableList<String>? = null,
    val batchFlag: Boolean = false,
    val tag: String? = null,
    val coverImageAddress: String? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isStandard) 1 else 0)
        parcel.writeString(sellType)
        parcel.writeString(name)
        // Writes 0 and nothing else, or 1 followed by the category's own fields; the reader checks
        // this flag before calling ProductCategoryItem.CREATOR.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        parcel.writeString(sellPrice)
        // Kotlin's Pair is Serializable, so unit goes through Java serialization; a null unit is
        // written as null and reads back as null.
        parcel.writeSerializable(unit)
        // The count comes first so the reader can rebuild the list with MutableList(size); for two
        // codes, this writes 2 and then two Pair objects.
        parcel.writeInt(codes.size)
        codes.forEach { parcel.writeSerializable(it) }
        parcel.writeInt(if (isTimePrice) 1 else 0)
        parcel.writeString(purchasePrice)
        parcel.writeString(stock)
        parcel.writeString(memberPrice)
        // ePrice is nullable, and writeString/readString carry null through, which is why its read
        // has no !! while the non-null String reads do.
        parcel.writeString(ePrice)
        parcel.writeString(eMemberPrice)
        parcel.writeString(producedDate)
        parcel.writeString(validDate)
        parcel.writeString(validType)
        parcel.writeString(productNo)
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        parcel.writeString(spec)
        parcel.writeSerializable(specUnit)
        parcel.writeString(place)
        parcel.writeString(img)
        parcel.writeString(productId)
        parcel.writeString(recoverProductId)
        // A null originalCode is written as a null marker, and createStringArrayList returns null
        // for it, so null is preserved.
        parcel.writeStringList(originalCode)
        parcel.writeInt(if (batchFlag) 1 else 0)
        parcel.writeString(tag)
        parcel.writeString(coverImageAddress)
    }

    /**
     * Returns 0 because none of the written fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddProductBaseInfoState> {
        /**
         * readSerializable returns Serializable?, and Pair's type arguments cannot be checked at
         * runtime, so these casts are unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AddProductBaseInfoState {
            // Fields are read in the same order writeToParcel writes them
            return AddProductBaseInfoState(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ProductCategoryItem.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readSerializable() as Pair<String, String>?,
                MutableList(parcel.readInt()) {
                    // Each element is cast to a non-null Pair, so a null entry in the parcel would
                    // throw here.
                    parcel.readSerializable() as Pair<Int, String>
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ProductBrandItem.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readSerializable() as Pair<String, String>?,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Required by Parcelable.Creator; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AddProductBaseInfoState?> {
            return arrayOfNulls(size)
        }
    }

}
