/*
 * Carries the full settings of one printer device and passes it between Android components as a
 * Parcel. The Parcel constructor and writeToParcel are a matched pair: one writes every field in a
 * fixed order and the other reads them back in that same order, so adding, removing or moving a
 * field means changing both. The nullable strategy list and the nullable width are written with
 * presence markers so that null survives the round trip.
 */
package cn.pelvidor.cashier.widget.printer.api.model

import android.os.Parcel
import android.os.Parcelable
import cn.pelvidor.cashier.widget.printer.api.bean.PrintDeviceRelateStrategy

class PrintDeviceDetail(

    /**
     * 设备id
     */
    var deviceId: String? = null,

    /**
     * 设备名称
     */
    var deviceName: String? = null,

    /**
     * 设备SN码
     */
    var deviceSn: String? = null,

    /**
     * 设备子类型(1小票打印机2标签打印机)
     */
    var deviceSubType: String? = null,

    /**
     * 设备品牌
     */
    var deviceBrand: String? = null,

    /**
     * 设备品牌名称
     */
    var deviceBrandName: String? = null,

    /**
     * 设备型号
     */
    var deviceModel: String? = null,

    /**
     * 设备型号名称
     */
    var deviceModelName: String? = null,

    /**
     * 连接类型
     */
    var connectionType: String? = null,

    /**
     * 设备IP
     */
    var deviceIp: String? = null,

    /**
     * USB设备id
     */
    var usbDeviceId: String? = null,

    /**
     * 连接状态
     */
    var connectionStatus: String? = null,

    /**
     * 单据类型
     */
    var bilTypeList: MutableList<String>? = null,

    /**
     * 打印策略ID
     */
    var strategyIdList: MutableList<String>? = null,

    /**
     * 设备关联打印策略
     */
    var strategyList: MutableList<PrintDeviceRelateStrategy>? = null,

    /**
     * 默认策略开关
     */
    var defaultStrategySwitch: String? = null,

    /**
     * 设备打印宽度（1：58mm 2：80mm 3：76mm）
     */
    var devicePrintWidth: Int? = null,

    /**
     * 纸张行数
     */
    var paperLinesNum: String? = null,

    /**
     * 纸张切割方式
     */
    var paperCutType: String? = null,

    /**
     * 纸张长宽
     */
    var paperLenWid: String? = null,

    /**
     * 标签方向
     */
    var labelDirection: String? = null,

    /**
     * 连接方式
     */
    var connectionMethod: String? = null,

    /**
     * 蓝牙名称
     */
    var bluetoothName: String? = null,

    /**
     * 打印机key
     */
    var printKey: String? = null
) : Parcelable {

    /**
     * Starts from the all-null primary constructor and overwrites each field from the Parcel. If
     * this order differs from writeToParcel, every later read lands on the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        deviceId = parcel.readString()
        deviceName = parcel.readString()
        deviceSn = parcel.readString()
        deviceSubType = parcel.readString()
        deviceBrand = parcel.readString()
        deviceBrandName = parcel.readString()
        deviceModel = parcel.readString()
        deviceModelName = parcel.readString()
        connectionType = parcel.readString()
        deviceIp = parcel.readString()
        usbDeviceId = parcel.readString()
        connectionStatus = parcel.readString()
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // stays null instead of becoming empty.
        bilTypeList = parcel.createStringArrayList()
        strategyIdList = parcel.createStringArrayList()
        // A 0 marker means strategyList was null; otherwise the next int is the count. An empty
        // list is written as 1 then 0, and it reads back as an empty list, not null.
        if (parcel.readInt() != 0) {
            strategyList = ArrayList<PrintDeviceRelateStrategy>().apply {
                repeat(parcel.readInt()) {
                    // Each element is read through its own CREATOR, so it must consume exactly
                    // what its writeToParcel wrote.
                    add(PrintDeviceRelateStrategy.CREATOR.createFromParcel(parcel))
                }
            }
        }
        defaultStrategySwitch = parcel.readString()
        // The marker comes before the value. A width of 2 is written as 1, 2 and reads back as 2,
        // while null is written as 0 alone. The second readInt only runs when the marker is not
        // zero.
        devicePrintWidth =
            parcel.run { if (readInt() == 0) null else readInt() }
        paperLinesNum = parcel.readString()
        paperCutType = parcel.readString()
        paperLenWid = parcel.readString()
        labelDirection = parcel.readString()
        connectionMethod = parcel.readString()
        bluetoothName = parcel.readString()
        printKey = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceSn)
        parcel.writeString(deviceSubType)
        parcel.writeString(deviceBrand)
        parcel.writeString(deviceBrandName)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceModelName)
        parcel.writeString(connectionType)
        parcel.writeString(deviceIp)
        parcel.writeString(usbDeviceId)
        parcel.writeString(connectionStatus)
        parcel.writeStringList(bilTypeList)
        parcel.writeStringList(strategyIdList)
        // Two strategies produce 1, 2 and then both records; null produces only 0.
        strategyList?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { s ->
                s.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(defaultStrategySwitch)
        // The presence marker must come before the value to match the constructor's readInt check.
        parcel.writeInt(devicePrintWidth?.let { 1 } ?: 0)
        devicePrintWidth?.also {
            parcel.writeInt(it)
        }
        parcel.writeString(paperLinesNum)
        parcel.writeString(paperCutType)
        parcel.writeString(paperLenWid)
        parcel.writeString(labelDirection)
        parcel.writeString(connectionMethod)
        parcel.writeString(bluetoothName)
        parcel.writeString(printKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Chooses the key by connectionType: "1" uses usbDeviceId, and "2" and "4" use deviceIp. Any
     * other type, or a null id, gives "", so type "2" with a null deviceIp yields "".
     */
    fun getUniqueId() =
        when (connectionType) {
            "1" -> usbDeviceId
            "2", "4" -> deviceIp
            else -> null
        }.orEmpty()

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static field that Android looks
     * up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<PrintDeviceDetail> {
        override fun createFromParcel(parcel: Parcel): PrintDeviceDetail {
            return PrintDeviceDetail(parcel)
        }

        override fun newArray(size: Int): Array<PrintDeviceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
