/*
 * Holds app-wide startup and login state as properties persisted through the serialize library's
 * delegates into the storage named by the annotation, so the values survive restarts. The stored
 * login response is the single source for the read-only accessors. Each accessor falls back to an
 * empty string, or to null or false, when no login is stored or a nested field is absent. clear
 * resets the session fields, so those accessors return their defaults until loginInfo is set
 * again.
 */
package cn.pelvidor.lib.common.mmkv

import cn.pelvidor.lib.common.network.bean.Response4Login
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy

@SerializeConfig(mmapID = "init_cache", mode = 2)
object InitCache {
    var curVersionCode by serialLazy(0)
    var terminalSN by serial("")
    var loginInfo: Response4Login? by serial(null)
    var latestVersion: String by serialLazy("")
    var accessTerminalToken: String? by serial(null)
    var isFirstLogin by serialLazy(true)
    var token by serial("")
    var fcToken by serial("")
    var shiftNo by serial("")
    var machineNumber by serial("")

    /**
     * Leaves terminalSN, curVersionCode, shiftNo and machineNumber untouched, so device identity
     * and shift data outlive a logout, while isFirstLogin goes back to true.
     */
    fun clear() {
        loginInfo = null
        latestVersion = ""
        accessTerminalToken = null
        isFirstLogin = true
        token = ""
        fcToken = ""
    }

    val productKey: String get() {
        return loginInfo?.productkey ?: ""
    }

    val deviceName: String get() {
        return loginInfo?.deviceName ?: ""
    }

    val deviceSecret: String get() {
        return loginInfo?.deviceSecret ?: ""
    }

    val posToken: String get() {
        return loginInfo?.user_info?.posToken ?: ""
    }

    val terminalToken: String get() {
        return loginInfo?.terminalToken ?: ""
    }

    val loginToken: String get() {
        return loginInfo?.loginToken ?: ""
    }

    val tenantId: String get() {
        return loginInfo?.tenantId ?: ""
    }

    val storeId: String get() {
        return loginInfo?.storeId ?: ""
    }

    val storeName: String get() {
        return loginInfo?.user_info?.storeName ?: ""
    }

    val posNo: String get() {
        return loginInfo?.user_info?.posNo ?: ""
    }

    val userId: String get() {
        return loginInfo?.userId ?: ""
    }

    val userName: String get() {
        // Prefers the first entry of userList; an empty or absent list, or a null name there,
        // falls through to the top-level accountName and then to an empty string.
        return loginInfo?.userList?.getOrNull(0)?.accountName ?: loginInfo?.accountName ?: ""
    }

    val terminalNo: String get() {
        return loginInfo?.terminalNo ?: ""
    }

    val merchantNo: String get() {
        return loginInfo?.merchantNo ?: ""
    }

    fun getFcUrl(): String {
        return loginInfo?.fcUrl ?: ""
    }
    fun getUrlData(): Response4Login.Item4System? {
        return loginInfo?.systemData
    }
    val storeCode: String get() {
        return loginInfo?.user_info?.storeCode?: ""
    }


    /**
     * 是否有开通会员功能
     */
    fun isOpenMember(): Boolean {
        // Anything other than the exact string "1", including null when no login is stored, counts
        // as not enabled.
        return loginInfo?.memberOpenSwitch == "1"

    }
}
