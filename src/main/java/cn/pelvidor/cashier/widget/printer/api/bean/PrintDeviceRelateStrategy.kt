/*
 * Carries a strategy name and id, both nullable and mutable, across Android components as a
 * Parcelable.
 */
package cn.pelvidor.cashier.widget.printer.api.bean

import android.os.Parcel
import android.os.Parcelable

class PrintDeviceRelateStrategy(var strategyName: String? = null,
                                var strategyId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the name and then the id; createFromParcel reads them in this order, so swapping
     * either side would put the id into strategyName.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(strategyName)
        out.writeString(strategyId)

    }


    class Creator : Parcelable.Creator<PrintDeviceRelateStrategy> {
        override fun createFromParcel(parcel: Parcel): PrintDeviceRelateStrategy {
            return PrintDeviceRelateStrategy(parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrintDeviceRelateStrategy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrintDeviceRelateStrategy> = Creator()
    }
}
