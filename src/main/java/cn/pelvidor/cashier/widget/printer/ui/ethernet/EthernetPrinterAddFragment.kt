/*
 * Specialises the shared printer add screen for Ethernet printers, keyed by IP address. The IP and
 * an optional id arrive in the argument parcel. initView prefills the IP, hides the Bluetooth name
 * row and shows fixed feed and cut labels. loadData makes the IP the uniqueId and passes it to the
 * view model. When the view is destroyed, the connection to that IP is closed unless a saved
 * device with that IP exists.
 */
package cn.pelvidor.cashier.widget.printer.ui.ethernet

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterConnectionType
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.device.printer.PrinterManager

import com.airbnb.mvrx.withState

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class EthernetPrinterAddFragment : PrinterAddFragment() {

    override val baseParcel: EthernetPrinterAddFragmentParcel by args()

    override val connectionType: PrinterConnectionType
        get() = PrinterConnectionType.ETHERNET

    /**
     * Empty until loadData copies the IP into it.
     */
    override var uniqueId: String = ""

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)

        binding.etIpAddress.setText(baseParcel.ipAddress)

        binding.llBluetoothName.gone()
        /**
         * 以太网这里默认设置为1 切纸是不切
         */
        binding.rtvFeedLine.text = "1行"
        binding.rtvCutType.text = "不切"
    }

    override fun loadData() {
        super.loadData()
        uniqueId = baseParcel.ipAddress
        viewModel.setIpAddress(baseParcel.ipAddress)
    }

    override fun onDestroyView() {
        withState(viewModel) { state ->
            MainScope().launch {
                val device = DeviceDataBase.database.printDeviceDao().findByIp(baseParcel.ipAddress)
                // Connections are closed only for printers that were never saved. A saved printer
                // keeps its open port.
                if (device == null) {
                    // 退出前 关掉连接
                    PrinterManager.connectedPrinters[baseParcel.ipAddress]?.closePort()
                }
            }
        }
        super.onDestroyView()
    }

    override val showIpAddress: Boolean get() {
        return true
    }

    /**
     * writeToParcel and createFromParcel must use the same order: ipAddress, then id. A missing
     * ipAddress throws on the !! when read back.
     */
    class EthernetPrinterAddFragmentParcel(
        val ipAddress: String,
        val id: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ipAddress)
            dest.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<EthernetPrinterAddFragmentParcel> {
            override fun createFromParcel(source: Parcel) = EthernetPrinterAddFragmentParcel(
                ipAddress = source.readString()!!,
                id = source.readString(),
            )

            override fun newArray(size: Int): Array<EthernetPrinterAddFragmentParcel?> =
                arrayOfNulls(size)
        }
    }
}
