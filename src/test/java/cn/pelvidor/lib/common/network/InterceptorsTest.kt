/*
 * Sends real requests through the app's configured OkHttp client to a JDK HttpServer on a free
 * loopback port. The handler stores the latest request's lower-cased headers and body in volatile
 * fields and answers with whatever reply returns, by default the headers as JSON, so a test can
 * inspect what left the client or hand it a crafted response. After each test the server stops and
 * the login cache, terminal SN and private key are put back.
 */
package cn.pelvidor.lib.common.network

import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.ext.NetWorkExt
import cn.pelvidor.lib.common.utils.GzipUtils
import com.drake.net.Net
import com.drake.net.NetConfig
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The interceptors as the app joins them (CashierApp's Net client) against a loopback server. */
@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {
    @Volatile private var headers = mapOf<String, String>()
    @Volatile private var body = ""
    /**
     * Echoing the headers lets requestsCarryAppHeadersAndTheRightToken read what the client sent
     * as a Map.
     */
    @Volatile private var reply: () -> String = { Gson().toJson(headers) }
    /**
     * Port 0 lets the system choose a free port, which url then reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            body = ex.requestBody.readBytes().decodeToString()
            val out = reply().toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}"

    /**
     * Saved so stop() can restore the key that loginResponseMustCarryItsSignature replaces.
     */
    private val privateKey = NetWorkExt.privateKey

    @After
    fun stop() {
        server.stop(0)
        // The key-value store may outlive a test: leave no login behind.
        InitCache.clear()
        InitCache.terminalSN = ""
        NetWorkExt.privateKey = privateKey
    }

    /**
     * Goes through NetConfig.okHttpClient so every interceptor the app installed runs; body!!
     * expects a response body.
     */
    private fun post(path: String, json: String = "{}") = NetConfig.okHttpClient.newCall(
        Request.Builder().url(url + path).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()

    /**
     * Lower-case hex MD5, the digest that the signature check compares.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun loginResponseMustCarryItsSignature() {
        // A fresh RSA pair: the client gets the private key, Base64 encoded, and the public key
        // signs the test responses.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        NetWorkExt.privateKey = Base64.getEncoder().encodeToString(keys.private.encoded)
        // A signature is the RSA encryption, under the public key, of the hex MD5 of the text.
        fun signed(text: String) = Base64.getEncoder().encodeToString(
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, keys.public) }.doFinal(md5(text).toByteArray()))
        fun login(sign: String, users: Int = 0) = "{\"code\":200,\"data\":{\"terminalNo\":\"T1\",\"userId\":\"U1\",\"loginToken\":\"\"," +
            "\"user_info\":{\"posNo\":\"P1\",\"posToken\":\"PT\"},\"userList\":[${List(users) { "{}" }.joinToString(",")}],\"keySign\":\"$sign\"}}"
        // The signed text is the four login fields as key=value pairs in name order joined by &;
        // bad differs only in posNo, so it does not match the body's fields.
        val good = signed("posNo=P1&posToken=PT&terminalNo=T1&userId=U1")
        val bad = signed("posNo=P2&posToken=PT&terminalNo=T1&userId=U1")

        reply = { login(good) }
        assertEquals(200, JSONObject(post("/saas/login")).getInt("code"))
        assertEquals("T1", JSONObject(post("/saas/loginConfirm")).getJSONObject("data").getString("terminalNo"))
        reply = { login(bad) }
        // A login or loginConfirm response whose signature does not match is replaced by code 0
        // with the message 签名验证失败!.
        assertEquals("0 签名验证失败!", JSONObject(post("/saas/login")).let { "${it.getInt("code")} ${it.getString("msg")}" })
        assertEquals(0, JSONObject(post("/saas/loginConfirm")).getInt("code"))
        // Not checked: several accounts to choose from, other paths, failed logins.
        reply = { login(bad, users = 2) }
        assertEquals(200, JSONObject(post("/saas/login")).getInt("code"))
        reply = { login(bad) }
        assertEquals(200, JSONObject(post("/saas/other")).getInt("code"))
        reply = { "{\"code\":500,\"msg\":\"no\"}" }
        assertEquals(500, JSONObject(post("/saas/login")).getInt("code"))
    }

    @Test
    fun shiftTicketBodiesAreGzippedAndBase64Encoded() {
        val json = "{\"shiftNo\":\"S1\",\"cash\":\"12.50\"}"
        // Only the shift-ticket save path is compressed: the body goes out as Base64 of gzip with
        // content-encoding gzip, while other paths send the JSON as it is.
        post("/api/pos/shiftticket/save", json)
        assertEquals("gzip", headers["content-encoding"])
        assertEquals(json, GzipUtils.decompress(Base64.getDecoder().decode(body)))
        post("/api/pos/order", json)
        assertEquals(json, body)
        assertNull(headers["content-encoding"])
    }

    @Test
    fun requestsCarryAppHeadersAndTheRightToken() {
        InitCache.token = "user-token"
        InitCache.fcToken = "fc-token"
        InitCache.terminalSN = "SN-1"
        // Paths under /fc carry fcToken in fc-authentication and no authorization; other paths
        // carry the user token in authorization instead. Both carry x-appsign and the terminal SN
        // as x-deviceid.
        val fc = Net.post("$url/fc/order/upload").execute<Map<String, String>>()
        assertEquals("fc-token", fc["fc-authentication"])
        assertNull(fc["authorization"])
        val api = Net.post("$url/api/goods").execute<Map<String, String>>()
        assertEquals("user-token", api["authorization"])
        assertNull(api["fc-authentication"])
        listOf(fc, api).forEach {
            assertEquals("android", it["x-appsign"])
            assertEquals("SN-1", it["x-deviceid"])
        }
    }
}
