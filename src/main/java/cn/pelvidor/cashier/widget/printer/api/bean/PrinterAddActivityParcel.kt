/*
 * Bundles four printer counts, kept as strings, and a list of printer names, and passes them as a
 * Parcelable. As a data class, its equality and copy cover all five fields.
 */
package cn.pelvidor.cashier.widget.printer.api.bean

import android.os.Parcel
import android.os.Parcelable

data class PrinterAddActivityParcel(val ticketPrinterCount: String,
                                    val ethernetPrinterCount: String,
                                    val cloudPrinterCount: String,
                                    val bluetoothPrinterCount: String,
                                    val printerNameList: List<String>) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is ticket, ethernet, cloud, bluetooth, then the name list; createFromParcel
     * must read in the same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketPrinterCount)
        out.writeString(ethernetPrinterCount)
        out.writeString(cloudPrinterCount)
        out.writeString(bluetoothPrinterCount)
        out.writeStringList(printerNameList)

    }

    class Creator : Parcelable.Creator<PrinterAddActivityParcel> {
        override fun createFromParcel(parcel: Parcel): PrinterAddActivityParcel {
            // The non-null assertions throw NullPointerException if the parcel holds a null or
            // runs out of values. writeToParcel only writes non-null values, so a parcel it
            // produced reads back whole.
            return PrinterAddActivityParcel(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PrinterAddActivityParcel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrinterAddActivityParcel> = Creator()
    }
}
