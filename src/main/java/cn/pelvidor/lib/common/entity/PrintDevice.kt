/*
 * Holds one printer's settings as mostly nullable strings and can be serialized. connectId picks
 * which identifier to connect by from connectionType. The text helpers turn feed-line and cut-type
 * values, whether coded or already labelled, into display labels.
 */
package cn.pelvidor.lib.common.entity

import cn.pelvidor.lib.base.BaseEntity
import java.io.Serializable

/**
 * 打印机设备
 */
class PrintDevice(

    var storeId: String? = null,

    var deviceName: String? = null,

    var deviceSn: String? = null,

    var deviceType: String? = null,

    var deviceSubType: String? = null,

    var deviceStatus: String? = null,

    var deviceBrand: String? = null,

    var deviceModel: String? = null,

    var deviceBrandName: String? = null,

    var deviceModelName: String? = null,

    var terminalNo: String? = null,

    var connectionType: String? = null,

    var deviceIp: String? = null,

    var usbDeviceId: String? = null,

    var createTime: String? = null,

    var updateTime: String? = null,

    /**
     * 设备打印宽度
     */
    var devicePrintWidth: Int? = null,
    /**
     * 走纸行数：0 ~ 9
     */
    var paperLinesNum: String? = null,

    /**
     * 切纸方式
     */
    var paperCutType: String? = null,

    /**
     * 连接方式
     */
    var connectionMethod:String?=null,

    /**
     *设置纸张纸张长宽
     */
    var paperLenWid:String?=null,

    /**
     * 蓝牙打印机名称
     */
    var blueToothName: String? = null,

    /**
     * 标签打印机打印方向
     */
    var labelDirection: String? = null

):BaseEntity(), Serializable{

    /**
     * The connection key depends on connectionType: "1" gives usbDeviceId, "2" or "4" give
     * deviceIp, and any other value, null included, falls back to the inherited id.
     */
    val connectId: String?
        get() = when (connectionType) {
            "1" -> {
                usbDeviceId
            }
            "2", "4" -> {
                deviceIp
            }
            else -> {
                id
            }
        }

    /**
     * The bare digit, the digit followed by 行, and the digit with a space before 行 all map to one
     * label, so "3" and "3行" both give "3 行". Anything outside 0 to 9 gives the unknown text. It
     * reads only its argument, not paperLinesNum.
     */
    fun getFeedLineText(feedLine: String): String {
        return when (feedLine) {
            "0", "0行", "0 行" -> "0 行"
            "1", "1行", "1 行" -> "1 行"
            "2", "2行", "2 行" -> "2 行"
            "3", "3行", "3 行" -> "3 行"
            "4", "4行", "4 行" -> "4 行"
            "5", "5行", "5 行" -> "5 行"
            "6", "6行", "6 行" -> "6 行"
            "7", "7行", "7 行" -> "7 行"
            "8", "8行", "8 行" -> "8 行"
            "9", "9行", "9 行" -> "9 行"
            else -> "未知走纸行数"
        }
    }

    /**
     * Accepts a cut code or its label, so a label passed back in comes out unchanged: "1" and "半切"
     * both give "半切", and other input gives the unknown text.
     */
    fun getCutTypeText(cutType: String): String {
        return when (cutType) {
            "0" -> "不切"
            "1" -> "半切"
            "2" -> "全切"
            "不切" -> "不切"
            "半切" -> "半切"
            "全切" -> "全切"
            else -> "未知切纸方式"
        }
    }

    /**
     * 返回是否为反向打印
     */
    fun getDirectionBackward(): Boolean {
        // Only the exact string "1" counts as backward; null or any other value is forward.
        return "1" == labelDirection
    }

    /**
     * Lists the fields up to paperLenWid; blueToothName and labelDirection do not appear.
     */
    override fun toString(): String {
        return "CyPrintDevice(storeId=$storeId, deviceName=$deviceName, deviceSn=$deviceSn, " +
                "deviceType=$deviceType, deviceSubType=$deviceSubType, deviceStatus=$deviceStatus, " +
                "deviceBrand=$deviceBrand, deviceModel=$deviceModel, deviceBrandName=$deviceBrandName, " +
                "deviceModelName=$deviceModelName, terminalNo=$terminalNo, connectionType=$connectionType, " +
                "deviceIp=$deviceIp, usbDeviceId=$usbDeviceId, createTime=$createTime, updateTime=$updateTime, " +
                "devicePrintWidth=$devicePrintWidth, paperLinesNum=$paperLinesNum, paperCutType=$paperCutType, " +
                "connectionMethod=$connectionMethod, paperLenWid=$paperLenWid)"
    }
}
