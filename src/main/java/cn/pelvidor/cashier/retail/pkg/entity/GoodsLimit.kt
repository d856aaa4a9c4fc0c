/*
 * Carries a goods purchase-limit setup (overall and per-time limit switches, a direction string,
 * and the two limit counts) and moves it across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel use one fixed field order, so any change to one must be mirrored in the
 * other. Each nullable Boolean or Int is stored as a 0/1 presence int followed by its value, while
 * direction relies on the Parcel's own null handling for strings.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable

data class GoodsLimit(
    val allLimitSwitch: Boolean? = null, //限购开关,true:开,false:关
    val sameLimitSwitch:Boolean? = null, //每次限制开关,true:开,false:关
    val direction: String? = null,
    val allLimit: Int? = null, //累计限购数量
    val sameLimit:Int? = null, //每次限制数量
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: allLimitSwitch = true, sameLimitSwitch = null, direction = null, allLimit = 5,
     * sameLimit = null writes 1, 1, 0, a null string, 1, 5, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        out.run {
            allLimitSwitch?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            sameLimitSwitch?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(direction)
            allLimit?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            sameLimit?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsLimit> {
        override fun createFromParcel(parcel: Parcel): GoodsLimit {
            parcel.run {
                // Reads must follow the write order exactly; skipping one shifts every later
                // field.
                val allLimitSwitch = if (readInt() == 0) {
                    null
                } else {
                    // Any nonzero stored int reads back as true.
                    readInt() != 0
                }
                val sameLimitSwitch = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }
                val direction = readString()
                val allLimit = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                }
                val sameLimit = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                }
                return GoodsLimit(
                    allLimitSwitch,
                    sameLimitSwitch,
                    direction,
                    allLimit,
                    sameLimit
                )
            }
        }

        override fun newArray(size: Int): Array<GoodsLimit?> {
            return arrayOfNulls(size)
        }

    }
}
