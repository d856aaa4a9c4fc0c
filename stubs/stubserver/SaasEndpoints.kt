// Stand-in for the SaaS login backend (/saas/*): a few accounts checked for real, SMS codes, tokens; its own RSA key pair.
package stubserver

import cn.pelvidor.lib.common.network.bean.LoginSignRes
import java.lang.reflect.Modifier
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher

object SaasEndpoints {
    class User(val userId: String, val accountName: String, val roleName: String, val merchantNo: String, val storeId: String, val storeName: String)
    class Account(val userName: String, val phone: String, var md5: String, val users: List<User>)

    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    /** The app takes these as NetWorkExt.publicKey / privateKey and the password key (README). */
    val publicKey: String = Base64.getEncoder().encodeToString(keys.public.encoded)
    val privateKey: String = Base64.getEncoder().encodeToString(keys.private.encoded)

    lateinit var accounts: List<Account>
    /** Codes "sent" by SMS, by phone (printed too, there is no SMS gateway). */
    val smsCodes = HashMap<String, String>()
    private val resetTokens = HashMap<String, String>()
    private val sessions = HashMap<String, Pair<Account, User?>>()

    fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun rsa(mode: Int, text: String): String = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
        init(mode, if (mode == Cipher.DECRYPT_MODE) keys.private else keys.public)
        if (mode == Cipher.DECRYPT_MODE) String(doFinal(Base64.getMimeDecoder().decode(text))) else Base64.getEncoder().encodeToString(doFinal(text.toByteArray()))
    }

    private fun decrypt(text: String?) = runCatching { rsa(Cipher.DECRYPT_MODE, text!!) }.getOrNull()

    private fun fail(msg: String, code: Int = 0) = mapOf("code" to code, "msg" to msg)
    private fun ok(data: Any?, msg: String = "成功") = mapOf("code" to 200, "msg" to msg, "data" to data)

    /** The account and user signed in with the call's Authorization token. */
    fun session(call: StubServer.Call) = sessions[call.headers["authorization"].orEmpty()]

    private fun newSession(account: Account, user: User?) = UUID.randomUUID().toString().replace("-", "").also { sessions[it] = account to user }

    private fun item(u: User) = mapOf("accountName" to u.accountName, "userId" to u.userId, "roleName" to u.roleName, "merchantNo" to u.merchantNo, "storeCode" to u.storeId)

    private fun systemData(url: String) = mapOf("apiUrl" to url, "loginUrl" to url, "coreUrl" to url, "lsOrderUrl" to url, "cashierCoreUrl" to url, "lsGoodsUrl" to url,
        "crmUrl" to url, "marketUrl" to url, "payUrl" to url, "ossUrl" to "$url/", "imgOssUrl" to "$url/", "cashierOssUrl" to "$url/", "h5RoutUrl" to url)

    /** Login data of one user, signed as the app checks it: MD5 of the sorted LoginSignRes fields, RSA-encrypted. */
    private fun loginData(s: StubServer, account: Account, u: User): Map<String, Any?> {
        val loginToken = newSession(account, u)
        // The POS access token (md5 of the user id) goes out AES-encrypted with the login token, as the app decrypts it.
        val info = mapOf("storeId" to u.storeId, "storeCode" to u.storeId, "storeName" to u.storeName, "tenantId" to u.merchantNo, "posNo" to "POS-${u.userId}", "posToken" to PromotionEndpoints.aes(loginToken, md5(u.userId)))
        // The terminal's IoT device (LinkKit credentials) and its token (AES-encrypted like the POS token); the merchant has the member service.
        val data = mutableMapOf<String, Any?>("userId" to u.userId, "accountName" to u.accountName, "roleName" to u.roleName, "merchantNo" to u.merchantNo,
            "merchantName" to "商户${u.merchantNo}", "storeName" to u.storeName, "terminalNo" to "T-${u.userId}", "loginToken" to loginToken,
            "terminalToken" to PromotionEndpoints.aes(loginToken, md5("T-${u.userId}")), "productkey" to "a1PosTerminal", "deviceName" to "T-${u.userId}",
            "deviceSecret" to md5("secret-T-${u.userId}"), "memberOpenSwitch" to "1",
            "fcToken" to UUID.randomUUID().toString(), "refreshToken" to UUID.randomUUID().toString(), "fcUrl" to s.url, "userList" to listOf(item(u)),
            "systemData" to systemData(s.url), "user_info" to info)
        val signed = LoginSignRes::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) && it.name != "keySign" }.map { it.name }.sorted()
            .mapNotNull { k -> ((if (k == "posNo" || k == "posToken") info[k] else data[k]) as? String)?.takeIf { it.isNotEmpty() }?.let { "$k=$it" } }
        data["keySign"] = rsa(Cipher.ENCRYPT_MODE, md5(signed.joinToString("&")))
        return data
    }

    private fun sendCode(phone: String) = (100000..999999).random().toString().also { smsCodes[phone] = it; println("SMS to $phone: $it") }

    fun install(s: StubServer) {
        accounts = listOf(
            Account("demo", "13800000001", md5("123456"), listOf(User("u1", "demo", "店长", "M1001", "S2001", "一号店"))),
            Account("chain", "13800000002", md5("123456"), listOf(User("u2", "chain", "店长", "M1001", "S2001", "一号店"), User("u3", "chain", "收银员", "M2002", "S3001", "二号店"))))
        smsCodes.clear(); resetTokens.clear(); sessions.clear()
        s.on("/saas/login") { call ->
            val name = call.param("username").orEmpty()
            val account = when (call.param("loginType")) {
                "1536" -> accounts.find { it.userName == name }?.takeIf { it.md5 == decrypt(call.param("password")) } ?: return@on fail("账号或密码错误")
                "1537" -> accounts.find { it.phone == name && smsCodes[name] != null && smsCodes[name] == call.param("password") }?.also { smsCodes.remove(name) } ?: return@on fail("验证码错误")
                else -> return@on fail("请选择登录方式")
            }
            if (account.users.size == 1) ok(loginData(s, account, account.users[0]))
            else ok(mapOf("userList" to account.users.map(::item), "systemData" to systemData(s.url), "loginToken" to newSession(account, null)))
        }
        s.on("/saas/loginConfirm") { call ->
            val account = session(call)?.first ?: return@on fail("登录已失效", 401)
            account.users.find { it.userId == call.param("userId") }?.let { ok(loginData(s, account, it)) } ?: fail("账号不存在")
        }
        s.on("/saas/sendSmsCode") { call ->
            val phone = call.param("mobile").orEmpty()
            if (accounts.none { it.phone == phone }) fail("手机号未注册") else ok(null, "验证码已发送").also { sendCode(phone) }
        }
        s.on("/saas/getResetpwdAuthCode") { call ->
            val phone = call.param("mobile").orEmpty()
            if (accounts.none { it.phone == phone }) fail("手机号未注册")
            else ok(mapOf("smsCodeInfo" to phone, "token" to UUID.randomUUID().toString().also { resetTokens[it] = phone; sendCode(phone) }), "验证码已发送")
        }
        s.on("/saas/resetpwd") { call ->
            val phone = call.param("username").orEmpty()
            val account = accounts.find { it.phone == phone && resetTokens[call.param("token")] == phone } ?: return@on fail("请先获取验证码")
            if (smsCodes[phone] == null || smsCodes[phone] != call.param("authCode")) return@on fail("验证码错误")
            account.md5 = decrypt(call.param("newPassword")) ?: return@on fail("密码格式错误")
            smsCodes.remove(phone); resetTokens.values.remove(phone)
            ok(null, "密码已重置")
        }
        s.on("/saas/updatepwd") { call ->
            val account = session(call)?.first ?: return@on fail("登录已失效", 401)
            if (decrypt(call.param("oldPassword")) != account.md5) return@on fail("原密码错误")
            account.md5 = decrypt(call.param("newPassword")) ?: return@on fail("密码格式错误")
            ok(null, "修改成功")
        }
        s.on("/saas/refreshJwt") { call ->
            val token = call.headers["authorization"].orEmpty()
            val (account, user) = sessions.remove(token) ?: return@on fail("登录已过期", 401)
            ok(newSession(account, user))
        }
        s.on("/saas/logout") { call -> if (sessions.remove(call.headers["authorization"].orEmpty()) == null) fail("登录已过期", 401) else ok(null, "已退出") }
        s.on("/saas/refreshFcJwt") { call -> if (session(call) == null) fail("登录已过期", 401) else ok(UUID.randomUUID().toString()) }
    }
}
