/*
 * Holds the Mavericks state for a form that adds a printer, and validates it. The data class
 * carries the chosen connection type, printer type, name, brand and model, paper settings, and the
 * loaded detail and brand lists. isAddBtnEnable checks these fields in a fixed order and returns
 * the first missing or invalid one as a localized hint. ipAddressOrBluetoothAddress picks the
 * address that matches the connection type.
 */
package cn.pelvidor.cashier.widget.printer.viewmodel

import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetail
import cn.pelvidor.cashier.widget.printer.api.model.PrinterBrand
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string

import com.airbnb.mvrx.MavericksState
import com.blankj.utilcode.util.RegexUtils

/**
 * Every field is nullable or has a default, so an empty state can be built before any input.
 * labelDirection starts at "0" and passes its check unless it is set to null.
 */
data class PrinterAddState(
    /** 连接方式 */
    val connectionType: PrinterConnectionType? = null,

    /** 打印机类型 */
    val printerType: String? = null,

    /** 打印机名称 */
    val printerName: String? = null,

    /** usb 通道 id */
    val usbDeviceId: String? = null,
    /** usb 类型 */
    val usbInterfaceType: String? = null,

    /** ip 地址 */
    val ipAddress: String? = null,

    /** 蓝牙 地址 */
    val bluetoothAddress: String? = null,
    val bluetoothName: String? = null,

    /** sn */
    val sn: String? = null,

    /** brand  */
    val brand: PrinterBrand? = null,

    /** model  */
    val model: String? = null,
    val modelName: String? = null,

    /** 纸张宽度  */
    val paperWidth: String? = null,

    /** 走纸行 */
    val feedLine: String? = null,

    /** 切纸方式 */
    val cutType: String? = null,

    /** 名称错误信息 */
    val nameErrorMsg: String? = null,

    val detailRes: PrintDeviceDetail? = null,

    val brandRes: List<PrinterBrand>? = null,

    val deviceId: String? = null,

    /** 标签纸尺寸 */
    val paperLenWid: String? = null,

    /** 标签方向 */
    val labelDirection: String? = "0",

    /** 名字重复 */
    val nameRepeat: Boolean = false,

    val ifRefresh: Boolean = false,

    /** 是否需要 key */
    val requirePrintKey: Boolean = false,
    /** key */
    val printKey: String? = null,
) : MavericksState {

    /**
     * 添加按钮是否可用；first 为是否可用，second 为提示信息
     */
    fun isAddBtnEnable(): Pair<Boolean, String> {
        // Checks run top to bottom, and the first failure returns false with its hint, so the
        // order decides what the user sees. For example, a blank name together with a null cutType
        // reports only the name.
        if (printerType.isNullOrBlank()) return false to string(R.string.common_select_printer_type)


        if (printerName.isNullOrBlank()) return false to string(R.string.common_plz_input_printer_name)

        if (brand == null) return false to string(R.string.common_select_devices_sign)


        // Feed line and paper width are required only when printerType is "1". Type "2" requires
        // paperLenWid and labelDirection instead, and any other type needs neither.
        if (printerType == "1") {
            if (feedLine == null) return false to string(R.string.common_select_paper_line)
        }
        if (cutType == null) return false to string(R.string.common_select_cut_paper_type)

        // A non-empty nameErrorMsg blocks the button, but the hint shown is the fixed name-exists
        // string, not nameErrorMsg itself.
        if (!nameErrorMsg.isNullOrEmpty()) return false to string(R.string.common_printer_name_existed)

        if (printerType == "1") {
            if (paperWidth == null) return false to string(R.string.common_select_paper_width)
        } else if (printerType == "2") {
            if (paperLenWid == null) return false to string(R.string.common_select_label_paper_width)
            if (labelDirection == null) return false to string(R.string.common_select_label_direction)
        }

        when (connectionType) {
            PrinterConnectionType.USB -> {
                // A blank USB device id throws instead of returning a hint, as a null
                // connectionType does below.
                if (usbDeviceId.isNullOrBlank()) throw IllegalStateException("usbDeviceId is null")
                if (usbInterfaceType == null) return false to string(R.string.common_select_connect_way)
            }

            PrinterConnectionType.ETHERNET -> {
                if (ipAddress.isNullOrBlank()) return false to string(R.string.common_input_ip_address)
                // A non-blank address must still match RegexUtils.isIP, so an entry like 192.168.1
                // gets the format hint.
                if (!RegexUtils.isIP(ipAddress)) return false to string(R.string.common_ip_address_error)
            }

            // 蓝牙无额外校验
            PrinterConnectionType.BLUETOOTH -> {
            }

            // Both cloud types share these checks, and the key is demanded only when
            // requirePrintKey is true.
            PrinterConnectionType.CLOUD3,
            PrinterConnectionType.CLOUD5 -> {
                if (sn.isNullOrBlank()) return false to string(R.string.common_plz_pos_no_or_sn_no)
                if (model == null) return false to string(R.string.common_select_devices_type)
                if (requirePrintKey) {
                    if (printKey.isNullOrBlank()) {
                        return false to string(R.string.common_plz_input_printer_key)
                    }
                }
            }

            null -> {
                throw IllegalStateException("connectionType is null")
            }
        }

        return true to "ok"
    }

    /**
     * Yields bluetoothAddress for BLUETOOTH and ipAddress for ETHERNET. USB, both cloud types and
     * a null type give null.
     */
    val ipAddressOrBluetoothAddress: String? get() {
        return when (connectionType) {
            PrinterConnectionType.BLUETOOTH -> bluetoothAddress
            PrinterConnectionType.ETHERNET -> ipAddress
            else -> {
                return null
            }
        }
    }
}
