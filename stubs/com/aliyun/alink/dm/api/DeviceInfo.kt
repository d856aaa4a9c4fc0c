// Stand-in for Aliyun LinkKit's device types (IoT cloud SDK no registry serves): plain holders.
package com.aliyun.alink.dm.api

class DeviceInfo {
    var productKey: String? = null
    var deviceName: String? = null
    var deviceSecret: String? = null
}

class IoTApiClientConfig
