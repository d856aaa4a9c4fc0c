/*
 * Holds the add/edit printer form as an immutable Mavericks state, where each setter replaces one
 * or two fields on a copied state. It also writes new printers to the local device database and
 * updates existing rows. It unbinds a device by deleting its row and, for Bluetooth devices,
 * closing an open port. Unbind outcomes go into an unlimited channel exposed as a flow, so results
 * sent before collection starts are held until a collector reads them.
 */
package cn.pelvidor.cashier.widget.printer.viewmodel

import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetail
import cn.pelvidor.cashier.widget.printer.api.model.PrinterBrand
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import com.airbnb.mvrx.MavericksViewModel
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PrinterAddViewModel(state: PrinterAddState) : MavericksViewModel<PrinterAddState>(state) {
    val TAG = "PrinterAddViewModel"

    fun setConnectionType(type: PrinterConnectionType?) {
        setState { copy(connectionType = type) }
    }

    fun setSn(sn: String?) {
        setState { copy(sn = sn) }
    }

    fun setModel(model: String?, modelName: String?) {
        setState { copy(model = model, modelName = modelName) }
    }

    fun setRefreshStatus(ifRefresh: Boolean) {
        setState { copy(ifRefresh = ifRefresh) }
    }


    fun setPrinterType(type: String?) {
        setState { copy(printerType = type) }
    }

    fun setPrinterName(name: String?) {
        setState { copy(printerName = name) }
    }

    fun setIpAddress(ip: String?) {
        setState { copy(ipAddress = ip) }
    }

    fun setBluetoothAddress(bluetoothAddress: String?, bluetoothName: String?) {
        setState { copy(bluetoothAddress = bluetoothAddress, bluetoothName = bluetoothName) }
    }

    fun setBrand(brand: PrinterBrand?) {
        setState { copy(brand = brand) }
    }

    fun setPaperWidth(width: String?) {
        setState { copy(paperWidth = width) }
    }

    fun setFeedLine(line: String?) {
        setState { copy(feedLine = line) }
    }

    fun setCutType(type: String?) {
        setState { copy(cutType = type) }
    }

    fun setRequirePrintKey(requirePrintKey: Boolean) {
        setState { copy(requirePrintKey = requirePrintKey) }
    }

    fun setPrintKey(printKey: String?) {
        setState { copy(printKey = printKey) }
    }

    fun setDetailRes(res: PrintDeviceDetail) {
        setState { copy(detailRes = res) }
    }

    fun setBrandRes(res: List<PrinterBrand>) {
        setState { copy(brandRes = res) }
    }

    fun setDeviceId(deviceId: String?) {
        setState { copy(deviceId = deviceId) }
    }

    fun setPaperLenWid(paperLenWid: String) {
        setState { copy(paperLenWid = paperLenWid) }
    }

    fun setNameErrorMsg(msg: String?) {
        setState { copy(nameErrorMsg = msg) }
    }

    // 重置添加/编辑的临时字段
    fun resetState() {
        // Replaces the whole state with a default-constructed PrinterAddState rather than clearing
        // fields one by one, so every field, including detailRes and brandRes, returns to its
        // default.
        setState { PrinterAddState() }
    }

    /**
     * Each call generates a fresh random UUID as the row id, so adding the same device twice
     * stores it under two different ids.
     */
    suspend fun dbPrinterAdd(device: PrintDeviceDetail) {
        DeviceDataBase.database.printDeviceDao().insert(PrintDevice().apply {
            id = UUID.randomUUID().toString()
            // deviceType and deviceStatus are fixed to "1" for every insert, while store, terminal
            // and tenant come from InitCache rather than from the passed detail.
            deviceType = "1"
            deviceStatus = "1"
            connectionType = device.connectionType
            deviceName = device.deviceName
            deviceSn = device.deviceSn
            usbDeviceId = device.usbDeviceId
            deviceIp = device.deviceIp
            deviceSubType = device.deviceSubType
            deviceBrand = device.deviceBrand
            deviceBrandName = device.deviceBrandName
            deviceModelName = device.deviceModelName
            deviceModel = device.deviceModel
            devicePrintWidth = device.devicePrintWidth
            paperLinesNum = device.paperLinesNum
            paperCutType = device.paperCutType
            paperLenWid = device.paperLenWid
            connectionMethod = device.connectionMethod
            blueToothName = device.bluetoothName
            createTime = DateUtil.getNowDateStr()
            updateTime = DateUtil.getNowDateStr()
            storeId = InitCache.storeId
            terminalNo = InitCache.terminalNo
            tenantId = InitCache.tenantId
        })
    }

    /**
     * UNLIMITED capacity means trySend does not fail for lack of space, so results queue until
     * collected. The channel is internal, so other code in the module can send into it too.
     */
    internal val _unbindResult = Channel<UnbindResult>(Channel.UNLIMITED)
    /**
     * With receiveAsFlow, each result goes to a single collector and is consumed once; it is not
     * replayed to collectors that start later.
     */
    private val unbindResult = _unbindResult.receiveAsFlow()

    /**
     * 获取解绑结果 Flow
     */
    fun getUnbindResult(): Flow<UnbindResult> = unbindResult

    /**
     * 解绑打印设备（删除本地数据，蓝牙设备关闭端口）
     */
    fun unbindPrinter(deviceId: String?) =
        viewModelScope.launch {
            try {
                // A null or empty id sends an error and returns before any database access.
                if (deviceId.isNullOrEmpty()) {
                    _unbindResult.trySend(UnbindResult.Error("设备ID为空"))
                    return@launch
                }
                val printDeviceDao = DeviceDataBase.database.printDeviceDao()
                // The row is read before the delete because its connection type and deviceIp are
                // still needed after the row is gone.
                val deviceInfo = DeviceDataBase.database.printDeviceDao().findByDeviceId(deviceId)
                //删除本地数据
                val num = printDeviceDao.deleteByDeviceId(deviceId)
                // num is only logged; success is still sent below when zero rows matched the id.
                logD("删除打印机个数：$num deviceId： $deviceId")
                // 如果是蓝牙设备，尝试关闭端口以释放资源
                if (deviceInfo != null && deviceInfo.connectionType == "4") { // 蓝牙
                    val printerPair = PrinterManager.connectedPrinters[deviceInfo.deviceIp]
                    // If the map has no entry, or the entry is not a BaseBTPrinter, nothing is
                    // closed and the unbind still reports success.
                    when (printerPair) {
                        is BaseBTPrinter -> {
                            printerPair.let { it.closePort() }
                        }

                        else -> {
                        }
                    }
                }
                // 以本地操作为主结果：本地成功即视为成功
                _unbindResult.trySend(UnbindResult.Success)
            } catch (e: Exception) {
                // Exceptions from the lookup, the delete or closePort all land here. If closePort
                // throws, the row has already been deleted even though an error is sent.
                logE("解绑失败", e)
                // Falls back to a fixed message when the exception carries none.
                _unbindResult.trySend(UnbindResult.Error(e.message ?: "未知错误"))
            }
        }

    /**
     * Being sealed lets a collector's when over Success and Error be exhaustive without an else
     * branch.
     */
    sealed class UnbindResult {
        object Success : UnbindResult()
        data class Error(val message: String) : UnbindResult()
    }


    suspend fun dbPrinterUpdate(
        deviceId: String?,
        deviceName: String?,
        devicePrintWidth: Int?,
        paperCutType: Int?,
        paperLenWid: String?,
        paperLinesNum: Int?,
        brandId: String?,
        brandName: String?,
        connectionMethod: String?,
        labelDirection: String?
    ) {
        // The DAO update runs only when deviceName is non-null, so a null name silently skips
        // every other field. deviceId is passed through unchecked, even when null.
        deviceName?.let { DeviceDataBase.database.printDeviceDao().updateDevice( deviceId, deviceName, devicePrintWidth, paperCutType, paperLenWid, paperLinesNum, brandId, brandName, connectionMethod, labelDirection) }
    }
}
