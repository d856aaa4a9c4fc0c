/*
 * Adapts the shared printer-add screen to a Bluetooth printer whose name, address and optional id
 * arrive as a parcelable fragment argument. loadData sets uniqueId to the address and passes the
 * address and name to the view model. When the view is torn down, a main-scope coroutine looks the
 * address up in the device database and, if no record is found, closes the cached connection for
 * that address.
 */
package cn.pelvidor.cashier.ui_new.printer.bluetooth

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.ui.PrinterAddFragment
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterConnectionType
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.device.printer.PrinterManager

import com.airbnb.mvrx.withState

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class BluetoothPrinterAddFragment : PrinterAddFragment() {

  /**
   * Fields are written and read in the same order: name, address, then id. Reading throws if name
   * or address comes back null, while id may be null.
   */
  class BluetoothPrinterAddFragmentParcel(
    val bluetoothName: String,
    val bluetoothAddress: String,
    val id: String? = null
  ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(bluetoothName)
      dest.writeString(bluetoothAddress)
      dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<BluetoothPrinterAddFragmentParcel> {

      override fun createFromParcel(parcel: Parcel): BluetoothPrinterAddFragmentParcel {
        return BluetoothPrinterAddFragmentParcel(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<BluetoothPrinterAddFragmentParcel?> {
        return arrayOfNulls(size)
      }
    }
  }

  override val baseParcel: BluetoothPrinterAddFragmentParcel by args()
  /**
   * Stays empty until loadData copies the Bluetooth address into it.
   */
  override var uniqueId: String = ""

  override val connectionType: PrinterConnectionType
    get() = PrinterConnectionType.BLUETOOTH

  override fun initView(savedInstanceState: Bundle?, view: View) {
    super.initView(savedInstanceState, view)
  }

  override fun loadData() {
    super.loadData()
    uniqueId = baseParcel.bluetoothAddress
    viewModel.setBluetoothAddress(baseParcel.bluetoothAddress, baseParcel.bluetoothName)
  }

  override fun onDestroyView() {
    withState(viewModel) {
      MainScope().launch {
        // Close the connection if the printer was never saved
        val bluetoothAddress = baseParcel.bluetoothAddress
        val db = DeviceDataBase.getDatabase().printDeviceDao()
        // The Bluetooth address is the lookup key here, so a null result is read as the printer
        // not being saved.
        val findByIp = db.findByIp(bluetoothAddress)
        if (findByIp == null) {
          // A missing map entry leaves clz null, and no port is closed.
          val clz = PrinterManager.connectedPrinters[baseParcel.bluetoothAddress]
          clz?.closePort()
        }
      }
    }
    super.onDestroyView()
  }
}
