/*
 * Defines the printer-settings network calls, one `CoroutineScope` extension per endpoint, each
 * returning drake Net's deferred `Post` result parsed into the given response type. Most calls put
 * their business fields in a map or model and serialize them to a JSON string. They wrap that
 * string with `ApiTool.requestMap`, sign the map with `RequestParamUtil.alphabetOrderSign` and the
 * key from `AESUtils.aesDecrypt(1)`, then send the whole map as the body through `gson`.
 * `key_sign` is added last because the signature is computed from the map's entries at that
 * moment. `brandList` builds its envelope by hand instead.
 */
package cn.pelvidor.cashier.widget.printer.api.repo

import cn.pelvidor.cashier.base.SettingApi
import cn.pelvidor.cashier.widget.printer.api.bean.CloudPrintModel
import cn.pelvidor.cashier.widget.printer.api.bean.CloudPrinterQuerySnoResp
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetailResp
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceResp
import cn.pelvidor.cashier.widget.printer.api.model.PrinterBrandResp
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.base.ApiTool
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.CoroutineScope


/**
 * `requestMap()` gets no JSON payload here, unlike every other call in this file, so only the
 * envelope it builds is signed.
 */
fun CoroutineScope.printDeviceList() = Post<PrintDeviceResp>(SettingApi.PRINT_DEVICE_LIST) {
    val mRequest = ApiTool.requestMap()
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

fun CoroutineScope.printerAdd(
    connectionType: String?,
    deviceName: String?,
    deviceSn: String?,
    deviceSubType: String?,
    modelId: String?,
    deviceIp: String?,
    devicePrintWidth: Int,
    paperLinesNum: Int? = null,
    paperCutType: Int? = null,
    brandId: String? = null,
    connectionMethod: String? = null,
    paperLenWid: String? = null,
    bluetoothName: String? = null,
    labelDirection: String? = null,
    printKey: String? = null
) = Post<PrintDeviceResp.PrintDeviceAddResp>(SettingApi.PRINT_DEVICE_ADD) {
    // `Gson()` with default settings leaves out map entries whose value is null, so optional
    // parameters left at null are not sent; `terminalType` is always the string "0".
    val data = mutableMapOf<String, Any?>(
        "connectionType" to connectionType,
        "deviceName" to deviceName,
        "deviceSn" to deviceSn,
        "deviceSubType" to deviceSubType,
        "modelId" to modelId,
        "deviceIp" to deviceIp,
        "terminalType" to "0",
        "devicePrintWidth" to devicePrintWidth,
        "paperLinesNum" to paperLinesNum,
        "paperCutType" to paperCutType,
        "brandId" to brandId,
        "connectionMethod" to connectionMethod,
        "paperLenWid" to paperLenWid,
        "bluetoothName" to bluetoothName,
        "labelDirection" to labelDirection,
        "printKey" to printKey
    )
    // The business fields travel as one JSON string handed to `requestMap`, not as separate
    // top-level keys.
    val mRequest = ApiTool.requestMap(Gson().toJson(data))
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

/**
 * Like `printDeviceDetail` and `printDeviceTest`, the payload is only `{"deviceId": ...}`; a null
 * `deviceId` is dropped by Gson, leaving an empty object.
 */
fun CoroutineScope.printDeviceDel(deviceId: String?) = Post<BaseResponse3>(SettingApi.PRINT_DEVICE_DELETE) {
    val mRequest = ApiTool.requestMap(Gson().toJson(mutableMapOf("deviceId" to deviceId)))
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

fun CoroutineScope.printDeviceDetail(deviceId: String?) = Post<PrintDeviceDetailResp>(SettingApi.PRINT_DEVICE_DETAIL) {
    val mRequest = ApiTool.requestMap(Gson().toJson(mutableMapOf("deviceId" to deviceId)))
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

/**
 * Unlike `printerAdd`, width, cut type and line count are Strings here, so they serialize as JSON
 * strings rather than numbers.
 */
fun CoroutineScope.printerUpdate(
    deviceId: String?,
    deviceName: String?,
    strategyIdList: List<String>?,
    devicePrintWidth: String? = null,
    paperCutType: String? = null,
    paperLenWid: String? = null,
    paperLinesNum: String? = null,
    brandId: String? = null,
    connectionMethod: String? = null,
    labelDirection: String? = null
) = Post<PrintDeviceResp.PrintDeviceAddResp>(SettingApi.PRINT_DEVICE_UPDATE) {
    // `strategyIdList` serializes as a JSON array; passing null omits it entirely, while an empty
    // list sends [].
    val data = mutableMapOf<String, Any?>(
        "deviceId" to deviceId,
        "deviceName" to deviceName,
        "strategyIdList" to strategyIdList,
        "devicePrintWidth" to devicePrintWidth,
        "paperCutType" to paperCutType,
        "paperLenWid" to paperLenWid,
        "paperLinesNum" to paperLinesNum,
        "brandId" to brandId,
        "connectionMethod" to connectionMethod,
        "labelDirection" to labelDirection
    )
    val mRequest = ApiTool.requestMap(Gson().toJson(data))
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

/**
 * The whole `CloudPrintModel` is serialized by reflection, so its field names become the payload
 * keys.
 */
fun CoroutineScope.cloudOrderPrint(model: CloudPrintModel) = Post<BaseResponse3>(SettingApi.CLOUD_PRINT) {
    val mRequest = ApiTool.requestMap(Gson().toJson(model))
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

fun CoroutineScope.snoQuery(sno: String) = Post<CloudPrinterQuerySnoResp>(SettingApi.SNO_QUERY) {
    val mRequest = ApiTool.requestMap(Gson().toJson(mutableMapOf("sno" to sno)))
    // The map is logged before `key_sign` is inserted, so the logged text has no signature.
    logD("mRequest", mRequest.toString())
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

fun CoroutineScope.printDeviceTest(deviceId: String?) = Post<BaseResponse3>(SettingApi.PRINT_DEVICE_TEST) {
    val mRequest = ApiTool.requestMap(Gson().toJson(mutableMapOf("deviceId" to deviceId)))
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.aesDecrypt(1))

    gson(mRequest)
}

// Builds the request fields by hand and signs with the POS access token
fun CoroutineScope.brandList(connectionType: String) = Post<PrinterBrandResp>(SettingApi.PRINT_BRAND_LIST) {
    // This payload key is snake_case, unlike the camelCase keys of the other calls.
    val data = mutableMapOf("connection_type" to connectionType)
    // `trace_no` is a fresh random UUID with its hyphens removed, giving 32 hex characters that
    // differ on every call.
    val mRequest = mutableMapOf(
        "api_ver" to "100",
        "sign_type" to "4",
        "terminal_no" to InitCache.terminalNo,
        "trace_no" to UUID.randomUUID().toString().replace("-", ""),
        "user_id" to InitCache.userId,
        "pos_no" to InitCache.posNo,
        "data" to Gson().toJson(data)
    )
    // Signed with `AESUtils.posAccessToken()` rather than `AESUtils.aesDecrypt(1)`, over the seven
    // fields built above.
    mRequest["key_sign"] =
        RequestParamUtil.alphabetOrderSign(mRequest, AESUtils.posAccessToken())

    gson(mRequest)
}
