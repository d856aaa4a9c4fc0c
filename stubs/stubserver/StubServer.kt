// Stand-in for the SaaS backend the app talks to, which can't be had: one small HTTP server on the JDK,
// state in memory, on a loopback port. Each part of the app adds the endpoints of its jobs in a file of
// its own (an object with `fun install(server: StubServer)`), listed in PARTS below.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer {
    /** What a handler sees of one request: query and form parameters, the JSON body, the headers. */
    class Call(val path: String, val params: Map<String, String>, val json: JsonObject?, val headers: Map<String, String>) {
        fun param(name: String): String? = params[name] ?: json?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    }

    /** A handler's value sent as these bytes with these headers (files); a HEAD request gets the headers only. */
    class Raw(val body: ByteArray, val headers: Map<String, String> = emptyMap())

    private val handlers = HashMap<String, (Call) -> Any?>()
    private var http: HttpServer? = null
    val gson = Gson()
    val url: String get() = "http://127.0.0.1:${http!!.address.port}"

    /** A handler's value is sent as JSON (a String as it is). */
    fun on(path: String, handler: (Call) -> Any?) {
        handlers[path] = handler
    }

    fun start(port: Int = 0): StubServer {
        PARTS.forEach { it(this) }
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { serve(it) }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
    }

    private fun serve(ex: HttpExchange) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val params = decode(ex.requestURI.rawQuery) + if (type.startsWith("application/x-www-form-urlencoded")) decode(body) else emptyMap()
        val json = if (type.contains("json") && body.isNotBlank()) JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject else null
        val headers = ex.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }
        val handler = handlers[ex.requestURI.path]
        val value = handler?.invoke(Call(ex.requestURI.path, params, json, headers))
        val (code, out) = if (handler == null) 404 to "{\"code\":404,\"msg\":\"no such endpoint\"}" else 200 to (value as? String ?: if (value is Raw) "" else gson.toJson(value))
        val raw = value as? Raw
        val bytes = raw?.body ?: out.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        raw?.headers?.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        if (ex.requestMethod == "HEAD") return ex.sendResponseHeaders(code, -1).also { ex.close() }
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decode(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    companion object {
        /** Each part's endpoints. */
        val PARTS: List<(StubServer) -> Unit> = listOf(SaasEndpoints::install, PromotionEndpoints::install, PrintEndpoints::install, PayEndpoints::install, RetailDataEndpoints::install, MineEndpoints::install, MemberEndpoints::install, CashierEndpoints::install, OrderEndpoints::install)
    }
}

/** `mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServerKt -Dexec.arguments=8090` serves on 127.0.0.1:8090. */
fun main(args: Array<String>) {
    val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8090)
    println("Stand-in server on ${server.url}")
}
