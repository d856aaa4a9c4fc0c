// Stand-in for the mine tab's backend: applying a receipt template (RetailDataEndpoints keeps them), function switches (electronic receipt), OSS upload permission, the WeCom webhook and the H5 pages.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object MineEndpoints {
    /** Function switches by "merchant/functionCode": status 1 open, 2 closed; opened = ever opened. */
    val functions = HashMap<String, MutableMap<String, Any>>()
    /** Template ids whose apply was refused. */
    val refused = mutableListOf<String>()
    /** The markdown text of every webhook message received. */
    val webhook = mutableListOf<String>()

    private fun ok(data: Any? = null, s: StubServer) = mapOf("success" to true, "code" to 200, "message" to "成功", "data" to data?.let { it as? String ?: s.gson.toJson(it) })
    private fun fail(msg: String) = mapOf("success" to false, "code" to 500, "message" to msg)
    private fun merchant(call: StubServer.Call) = SaasEndpoints.session(call)?.second?.merchantNo ?: call.param("user_id").orEmpty()
    private fun data(call: StubServer.Call): JsonObject = call.param("data")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private const val PAGE = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>商品管理</title></head>
<body>
<div id="info"></div><div id="sign"></div><div id="canIUse"></div><div id="unknown"></div><div id="scan"></div>
<button onclick="scan('sass_scan_single')">扫码</button><button onclick="scan('webScanInfo')">扫码查询</button><button onclick="scan('sass_scan_batch')">批量扫码</button>
<script>
function show(id, v) { var e = document.getElementById(id); if (e) e.textContent = typeof v === 'string' ? v : JSON.stringify(v); }
function getScannedCode(code) { show('scan', code); }
function scan(action) { pelvidorJsBridge.call(action, action === 'sass_scan_batch' ? { params: '' } : '', function (r) { show('scan', r.data.result.scanInfo); }); }
window.pelvidorJsBridgeReady = function (bridge) {
  bridge.call('GetInfo', '', function (r) {
    show('info', r.data.result);
    bridge.call('GetKeySign', 'merchant_no=' + r.data.result.merchant_no + '&terminal_no=' + r.data.result.terminal_no, function (s) { show('sign', s.data.result); });
  });
  bridge.call('canIUse', { action_name: 'sass_scan_single', action_version: '1' }, function (r) { show('canIUse', r.error + ':' + r.data.result.isSuccess); });
  bridge.call('canIUse', { action_name: 'openMiniProgram', action_version: '1' }, function (r) { show('unknown', r.error + ':' + r.data.msg); });
};
</script>
</body></html>"""

    fun install(s: StubServer) {
        functions.clear(); webhook.clear(); refused.clear()
        s.on("/open/template/print/apply") { call ->
            val d = data(call); val type = d.str("templateType"); val templates = RetailDataEndpoints.templates
            if (templates.none { it["id"] == d.str("id") && it["templateType"] == type }) return@on fail("模板不存在").also { refused += d.str("id").orEmpty() }
            templates.replaceAll { if (it["templateType"] == type) it + ("templatePrintStatus" to if (it["id"] == d.str("id")) "1" else "2") else it }
            ok(null, s)
        }
        fun fn(call: StubServer.Call) = functions.getOrPut(merchant(call) + "/" + data(call).str("functionCode")) { mutableMapOf("status" to 2, "opened" to false) }
        s.on("/open/function/code/queryStatus") { call -> fn(call).let { ok(mapOf("status" to it["status"], "firstOpen" to (it["opened"] == false)), s) } }
        s.on("/open/function/code/updateStatus") { call ->
            val status = data(call).str("openStatus")?.toIntOrNull()
            if (status != 1 && status != 2) return@on fail("状态错误")
            fn(call).apply { put("status", status); if (status == 1) put("opened", true) }
            ok(null, s)
        }
        s.on("/open/sts/ossSdkTempPermission") { ok(mapOf("accessKeyId" to "STS." + UUID.randomUUID(), "accessKeySecret" to UUID.randomUUID().toString(), "securityToken" to UUID.randomUUID().toString()), s) }
        s.on("/cgi-bin/webhook/send") { call ->
            val text = call.json?.getAsJsonObject("markdown")?.get("content")?.asString
            // Any non-blank key passes here, and only markdown messages are accepted: a message
            // without markdown.content, such as a text message, gets errcode 93000. WeCom itself
            // checks that the key belongs to a real bot, and it also accepts other message types
            // such as text.
            if (call.param("key").isNullOrBlank() || text == null) mapOf("errcode" to 93000, "errmsg" to "invalid webhook")
            else mapOf("errcode" to 0, "errmsg" to "ok").also { webhook += text }
        }
        s.on("/goodsH5/index.html") { StubServer.Raw(PAGE.toByteArray(), mapOf("Content-Type" to "text/html; charset=utf-8")) }
    }
}
