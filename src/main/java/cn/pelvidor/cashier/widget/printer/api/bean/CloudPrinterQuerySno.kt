/*
 * Describes a printer's model, brand, device name and connection type, all nullable, and passes
 * between Android components as a Parcelable. CloudPrinterQuerySnoResp builds it from JSON with
 * Gson, and requirePrintKey checks the brand name against the shared needPrintKeyBrands list.
 */
package cn.pelvidor.cashier.widget.printer.api.bean

import android.os.Parcel
import android.os.Parcelable

class CloudPrinterQuerySno(val modelName: String? = null,
                           val brandName: String? = null,
                           val modelId: String? = null,
                           val brandId: String? = null,
                           val deviceName: String? = null,
                           val connectionType: String? = null
) : Parcelable {

    /**
     * Returns false when brandName is null; otherwise the name must equal a list entry exactly,
     * case included, so a differently spelled brand yields false.
     */
    fun requirePrintKey() = brandName?.run { needPrintKeyBrands.contains(brandName) } ?: false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six strings in constructor order; createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(modelName)
        out.writeString(brandName)
        out.writeString(modelId)
        out.writeString(brandId)
        out.writeString(deviceName)
        out.writeString(connectionType)

    }


    class Creator : Parcelable.Creator<CloudPrinterQuerySno> {
        override fun createFromParcel(parcel: Parcel): CloudPrinterQuerySno {
            return CloudPrinterQuerySno(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CloudPrinterQuerySno?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudPrinterQuerySno> = Creator()
    }
}
