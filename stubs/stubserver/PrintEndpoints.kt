// Stand-in for the cloud print service (/open/print/*): the printers each merchant binds, their tests and order prints.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object PrintEndpoints {
    /** Bound devices by merchant, in PrintDeviceItem's field names. */
    val devices = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    /** What each device was sent: "test" or an order's printContent, by deviceId. */
    val printed = HashMap<String, MutableList<String>>()
    private var nextId = 1
    private val brands = mapOf("3" to listOf("C1" to "飞鹅", "C2" to "芯烨云"), "2" to listOf("N1" to "佳博", "N2" to "芯烨", "N9" to "其他"), "4" to listOf("B1" to "佳博", "B2" to "汉印", "B9" to "其他"))
    private val fields = listOf("connectionType", "deviceName", "deviceSn", "deviceSubType", "modelId", "deviceIp", "devicePrintWidth", "paperLinesNum",
        "paperCutType", "brandId", "connectionMethod", "paperLenWid", "bluetoothName", "labelDirection", "printKey")

    private fun ok(data: Any? = null, s: StubServer) = mapOf("success" to true, "code" to 200, "message" to "成功", "data" to data?.let { it as? String ?: s.gson.toJson(it) })
    private fun fail(msg: String) = mapOf("success" to false, "code" to 500, "message" to msg)
    private fun merchant(call: StubServer.Call) = SaasEndpoints.session(call)?.second?.merchantNo ?: call.param("user_id").orEmpty()
    private fun data(call: StubServer.Call): JsonObject = call.param("data")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    /** The vendor's answer for an SN: 9 digits are a 飞鹅 printer, 10 to 20 letters/digits a 芯烨云 one, anything else unknown. */
    private fun snoInfo(sno: String) = when {
        sno.matches(Regex("\\d{9}")) -> brands["3"]!![0]
        sno.matches(Regex("[A-Za-z0-9]{10,20}")) -> brands["3"]!![1]
        else -> null
    }?.let { (id, name) -> mapOf("brandId" to id, "brandName" to name, "modelId" to "$id-M", "modelName" to "$name 58", "deviceName" to "$name$sno".take(16), "connectionType" to "3") }

    fun install(s: StubServer) {
        devices.clear(); printed.clear()
        fun list(call: StubServer.Call) = devices.getOrPut(merchant(call)) { mutableListOf() }
        fun find(call: StubServer.Call) = data(call).str("deviceId").let { id -> list(call).find { it["deviceId"] == id } }
        s.on("/open/print/device/list") { ok(list(it), s) }
        s.on("/open/print/device/brandList") { ok(brands[data(it).str("connection_type")].orEmpty().map { (id, n) -> mapOf("brand_id" to id, "brand_name" to n) }, s) }
        s.on("/open/print/device/snoQuery") { call -> snoInfo(data(call).str("sno").orEmpty())?.let { ok(it, s) } ?: fail("未查询到该设备") }
        s.on("/open/print/device/isBind") { call -> val sn = data(call).str("deviceSn"); ok(devices.values.flatten().any { it["deviceSn"] == sn }.toString(), s) }
        s.on("/open/print/device/add") { call ->
            val d = data(call); val list = list(call)
            val name = d.str("deviceName"); val sn = d.str("deviceSn")
            when {
                name.isNullOrBlank() -> fail("打印机名称不能为空")
                list.any { it["deviceName"] == name } -> fail("打印机名称已存在")
                d.str("connectionType") in listOf("3", "5") && (sn == null || snoInfo(sn) == null) -> fail("未查询到该设备")
                sn != null && devices.values.flatten().any { it["deviceSn"] == sn } -> fail("该打印机已被绑定")
                d.str("connectionType") in listOf("3", "5") && snoInfo(sn!!)!!["brandName"] == "飞鹅" && d.str("printKey").isNullOrBlank() -> fail("请输入打印机KEY")
                else -> {
                    val id = "PD${nextId++}"
                    list.add(fields.associateWith<String, Any?> { d.str(it) }.toMutableMap().apply { put("deviceId", id); put("connectionStatus", "1"); put("devicePrintWidth", d.str("devicePrintWidth")?.toIntOrNull())
                        // The detail names model and brand as the device's: deviceModel/deviceBrand, with their names.
                        val info = sn?.let(::snoInfo); put("deviceModel", d.str("modelId")); put("deviceModelName", info?.get("modelName"))
                        put("deviceBrand", d.str("brandId")); put("deviceBrandName", info?.get("brandName") ?: brands.values.flatten().find { it.first == d.str("brandId") }?.second) })
                    ok(id, s)
                }
            }
        }
        s.on("/open/print/device/info") { call -> find(call)?.let { ok(it, s) } ?: fail("设备不存在") }
        s.on("/open/print/device/update") { call ->
            val d = data(call); val dev = find(call) ?: return@on fail("设备不存在")
            val name = d.str("deviceName")
            if (name != null && list(call).any { it !== dev && it["deviceName"] == name }) return@on fail("打印机名称已存在")
            d.keySet().filter { it != "deviceId" && !d[it].isJsonNull }.forEach { dev[it] = if (it == "devicePrintWidth") d.str(it)?.toIntOrNull() else d.str(it) }
            ok(dev["deviceId"], s)
        }
        s.on("/open/print/device/delete") { call -> find(call)?.let { list(call).remove(it); ok(it["deviceId"], s) } ?: fail("设备不存在") }
        s.on("/open/print/device/test") { call -> find(call)?.let { printed.getOrPut(it["deviceId"] as String) { mutableListOf() } += "test"; ok(null, s) } ?: fail("设备不存在") }
        s.on("/open/print/orderPrint") { call ->
            val d = call.param("data")?.let { JsonParser.parseString(it).asJsonObject } ?: return@on fail("参数错误")
            val id = d.getAsJsonObject("printerEquipment")?.str("deviceId")
            val dev = list(call).find { it["deviceId"] == id } ?: return@on fail("设备不存在")
            val content = d.getAsJsonObject("printBroadcast")?.str("printContent") ?: return@on fail("打印内容为空")
            printed.getOrPut(dev["deviceId"] as String) { mutableListOf() } += content
            ok(null, s)
        }
    }
}
