/*
 * Copies the shared PrintDevice entity into the printer module's item and detail models, one field
 * at a time with no conversion or checks. Both functions only read the entity and build a new
 * model on each call. Null values are passed on as they are.
 */
package cn.pelvidor.cashier.widget.printer.mapper

import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetail
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceItem
import cn.pelvidor.lib.common.entity.PrintDevice

object PrinterMapper {

    /**
     * The item model drops deviceBrand, deviceModelName and connectionMethod. The entity's
     * deviceModel goes into modelId, id becomes deviceId and blueToothName becomes bluetoothName.
     */
    fun printDevice2PrintDeviceItem(printDevice: PrintDevice): PrintDeviceItem {
        return PrintDeviceItem(
            deviceId = printDevice.id,
            connectionType = printDevice.connectionType,
            deviceName = printDevice.deviceName,
            deviceSubType = printDevice.deviceSubType,
            deviceSn = printDevice.deviceSn,
            deviceIp = printDevice.deviceIp,
            usbDeviceId = printDevice.usbDeviceId,
            devicePrintWidth = printDevice.devicePrintWidth,
            paperLenWid = printDevice.paperLenWid,
            labelDirection = printDevice.labelDirection,
            modelId = printDevice.deviceModel,
            paperCutType = printDevice.paperCutType,
            paperLinesNum = printDevice.paperLinesNum,
            bluetoothName = printDevice.blueToothName,
            deviceBrandName = printDevice.deviceBrandName,
        )
    }

    /**
     * Takes every field the item gets, plus deviceBrand, deviceModelName and connectionMethod, and
     * keeps deviceModel under its own name. A new PrintDevice field must be added here and in the
     * item mapping if both models should carry it.
     */
    fun printDevice2PrintDeviceDetail(printDevice: PrintDevice): PrintDeviceDetail {
        return PrintDeviceDetail(
            deviceId = printDevice.id,
            deviceName = printDevice.deviceName,
            deviceSn = printDevice.deviceSn,
            deviceSubType = printDevice.deviceSubType,
            deviceBrand = printDevice.deviceBrand,
            deviceBrandName = printDevice.deviceBrandName,
            deviceModel = printDevice.deviceModel,
            deviceModelName = printDevice.deviceModelName,
            connectionType = printDevice.connectionType,
            deviceIp = printDevice.deviceIp,
            usbDeviceId = printDevice.usbDeviceId,
            devicePrintWidth = printDevice.devicePrintWidth,
            paperLinesNum = printDevice.paperLinesNum,
            paperCutType = printDevice.paperCutType,
            paperLenWid = printDevice.paperLenWid,
            labelDirection = printDevice.labelDirection,
            connectionMethod = printDevice.connectionMethod,
            bluetoothName = printDevice.blueToothName
        )
    }
}
