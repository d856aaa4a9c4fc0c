/*
 * Holds one device row as PrintDeviceResp parses it and turns its coded fields into display text.
 * The subtype becomes a printer name, the connection type selects an identifying key, and the
 * width code or label size becomes a paper size string. Unlike PrintDeviceDetail, it is not
 * Parcelable and keeps bilTypeList as integers.
 */
package cn.pelvidor.cashier.widget.printer.api.model

import cn.pelvidor.cashier.widget.printer.api.bean.PrintDeviceRelateStrategy
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string

class PrintDeviceItem(
    /**
     * 设备id
     */
    var deviceId: String? = null,

    /**
     * 设备关联打印单据类型
     */
    var bilTypeList: MutableList<Int>? = null,

    /**
     * 设备连接状态 设备连接状态
     */
    var connectionStatus: String? = null,

    /**
     * 设备连接类型 设备连接类型
     */
    var connectionType: String? = null,

    /**
     * 设备名称 设备名称
     */
    var deviceName: String? = null,

    /**
     * 设备子类型 连接子类型
     */
    var deviceSubType: String? = null,

    /**
     * 序列号 序列号
     */
    var deviceSn: String? = null,

    /**
     * IP地址
     */
    var deviceIp: String? = null,

    /**
     * USB设备Id
     */
    var usbDeviceId: String? = null,

    /**
     * 打印宽度 打印宽度
     */
    var devicePrintWidth: Int? = null,

    /**
     * 标签纸张长宽 标签纸张长宽
     */
    var paperLenWid: String? = null,

    /**
     * 标签方向 标签方向
     */
    var labelDirection: String? = null,

    /**
     * 设备型号id
     */
    var modelId: String? = null,

    /**
     * 纸张切割方式 纸张切割方式
     */
    var paperCutType: String? = null,

    /**
     * 关联打印策略列表/关联打印策略名称
     */
    var strategyList: MutableList<PrintDeviceRelateStrategy>? = null,

    /**
     * 纸张行数
     */
    var paperLinesNum: String? = null,

    /**
     * 蓝牙名称
     */
    var bluetoothName: String? = null,

    /**
     * 设备品牌名称
     */
    var deviceBrandName: String? = null,

    /**
     * 已绑定设备终端号
     */
    var terminalNo: String? = null
) {

    /**
     * 根据子类型获取对应名字
     */
    fun getSubTypeName(): String {
        // Only "1" and "2" have a name; any other value, including null, gives an empty string.
        return when (deviceSubType) {
            "1" -> string(R.string.common_ticket_printer)
            "2" -> string(R.string.common_label_printer)
            else -> ""
        }
    }

    fun getUniqueId() =
        when (connectionType) {
            "1" -> usbDeviceId
            "2", "4" -> deviceIp
            else -> null
        }.orEmpty()

    /**
     * Subtype "1" turns the devicePrintWidth code into a size, and subtype "2" shows paperLenWid
     * as it is. For example, subtype "1" with width 3 gives "76mm", and an unknown width gives "".
     */
    fun getPaperSize() =
        when (deviceSubType) {
            "1" -> when (devicePrintWidth) {
                1 -> "58mm"
                2 -> "80mm"
                3 -> "76mm"
                else -> ""
            }
            "2" -> paperLenWid.orEmpty()
            else -> ""
        }
}
