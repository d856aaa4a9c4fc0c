package cn.pelvidor.lib.common.mmkv

import cn.pelvidor.lib.common.network.bean.Response4Login
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy

/**
 * Each property below persists in the "init_cache" store, so its value outlives process restarts.
 */
@SerializeConfig(mmapID = "init_cache", mode = 2)
object InitCache {
    var curVersionCode by serialLazy(0)
    var terminalSN by serial("")
    var loginInfo: Response4Login? by serial(null)
    var latestVersion: String by serialLazy(null)
    var accessTerminalToken: String? by serial(null)
    var isFirstLogin by serialLazy(true)
    var token by serial("")
    var fcToken by serial("")
    var shiftNo by serial("")

    /**
     * curVersionCode, terminalSN and shiftNo are not reset here, so they keep their values through
     * this call.
     */
    fun clear() {
        loginInfo = null
        latestVersion = ""
        accessTerminalToken = null
        isFirstLogin = true
        token = ""
        fcToken = ""
    }

    /**
     * The String getters below return an empty string, never null, when loginInfo or the field is
     * null.
     */
    fun getProductKey(): String {
        return loginInfo?.productkey ?: ""
    }

    fun getDeviceName(): String {
        return loginInfo?.deviceName ?: ""
    }

    fun getDeviceSecret(): String {
        return loginInfo?.deviceSecret ?: ""
    }

    fun getPosToken(): String {
        return loginInfo?.user_info?.posToken ?: ""
    }

    fun getTerminalToken(): String {
        return loginInfo?.terminalToken ?: ""
    }

    fun getLoginToken(): String {
        return loginInfo?.loginToken ?: ""
    }

    fun getTenantId(): String {
        return loginInfo?.tenantId ?: ""
    }

    fun getStoreId(): String {
        return loginInfo?.storeId ?: ""
    }

    fun getStoreName(): String {
        return loginInfo?.user_info?.storeName ?: ""
    }

    fun getPosNo(): String {
        return loginInfo?.user_info?.posNo ?: ""
    }

    fun getUserId(): String {
        return loginInfo?.userId ?: ""
    }

    fun getUserName(): String {
        // Uses the first userList entry's accountName, then the top-level accountName, then empty.
        return loginInfo?.userList?.getOrNull(0)?.accountName ?: loginInfo?.accountName ?: ""
    }

    fun getTerminalNo(): String {
        return loginInfo?.terminalNo ?: ""
    }

    fun getMerchantNo(): String {
        return loginInfo?.merchantNo ?: ""
    }

    fun getFcUrl(): String {
        return loginInfo?.fcUrl ?: ""
    }
    fun getUrlData(): Response4Login.Item4System? {
        return loginInfo?.systemData
    }
    fun getStoreCode(): String {
        return loginInfo?.user_info?.storeCode?: ""
    }


    /**
     * 是否有开通会员功能
     */
    fun isOpenMember(): Boolean {
        // Only the exact string "1" counts as enabled; missing login info yields false.
        return loginInfo?.memberOpenSwitch == "1"

    }
}
