/*
 * Builds the shared request parameter map around an optional data payload.
 */
package cn.pelvidor.lib.common.base

import cn.pelvidor.lib.common.mmkv.InitCache
import java.util.UUID

object ApiTool {

    /**
     * trace_no is a UUID with its hyphens removed, 32 hex characters, new on each call.
     */
    fun requestMap(data: String? = null, apiVer: String = "100"): MutableMap<String, Any?> {
        return mutableMapOf(
            "api_ver" to apiVer,
            "sign_type" to "4",
            "terminal_no" to InitCache.terminalNo,
            "trace_no" to UUID.randomUUID().toString().replace("-", ""),
            "user_id" to InitCache.userId,
            "pos_no" to InitCache.posNo,
            "data" to data
        )
    }
}
