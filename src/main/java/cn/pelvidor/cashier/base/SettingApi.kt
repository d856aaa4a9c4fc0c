/*
 * Holds the endpoint URLs for print-device management and cloud printing, each built by appending
 * a path to Api.CORE_URL. PRINT_BRAND_LIST is a getter computed again on every read, while the
 * other properties are computed once when the object is first initialized.
 */
package cn.pelvidor.cashier.base

import cn.pelvidor.lib.common.network.api.Api

/**
 * Callers read these strings directly, and since most are vars, any caller can replace an endpoint
 * for the rest of the process.
 */
object SettingApi {
    /**
     * get print device detail
     */
    var PRINT_DEVICE_DETAIL = Api.CORE_URL + "/open/print/device/info"

    /**
     * bind print device
     */
    var PRINT_DEVICE_ADD = Api.CORE_URL + "/open/print/device/add"

    /**
     * get bind print device list
     * */
    var PRINT_DEVICE_LIST = Api.CORE_URL+"/open/print/device/list"

    /**
     * 云打印机是否绑定
     */
    var CLOUD_PRINTER_IS_BIND = Api.CORE_URL+"/open/print/device/isBind"

    /**
     * 获取支持的打印设备list
     */
    val PRINT_BRAND_LIST
        get() = Api.CORE_URL + "/open/print/device/brandList"

    /**
     * 修改打印机信息
     */
    var PRINT_DEVICE_UPDATE = Api.CORE_URL + "/open/print/device/update"
    /**
     * 识别打印机sno
     * */
    var SNO_QUERY = Api.CORE_URL + "/open/print/device/snoQuery"
    /**
     * 测试打印机
     * */
    var PRINT_DEVICE_TEST = Api.CORE_URL + "/open/print/device/test"
    /**
     * 云打印订单
     * */
    var CLOUD_PRINT = Api.CORE_URL + "/open/print/orderPrint"

    /**
     * 解绑打印设备
     * */
    var PRINT_DEVICE_DELETE = Api.CORE_URL + "/open/print/device/delete"
}
