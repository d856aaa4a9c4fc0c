// Stand-in for the Bugly SDK (com.tencent.bugly.library), a crash/performance service: keeps the configuration, reports nothing.
package com.tencent.bugly.library

import android.content.Context

object BuglyLogLevel {
    const val LEVEL_OFF = 0
    const val LEVEL_ERROR = 1
    const val LEVEL_WARN = 2
    const val LEVEL_INFO = 3
    const val LEVEL_DEBUG = 4
    const val LEVEL_VERBOSE = 5
}

class BuglyBuilder(val appId: String, val appKey: String) {
    var serverHost: String? = null
    var uniqueId: String? = null
    var userId: String? = null
    var deviceModel: String? = null
    var logLevel: Int = BuglyLogLevel.LEVEL_WARN
    var enableAllThreadStackCrash = false
    var enableAllThreadStackAnr = false
    var enableCrashProtect = false
    var debugMode = false
    val monitors = mutableListOf<String>()

    fun setServerHostType(host: String) {
        serverHost = host
    }

    fun addMonitor(name: String) {
        monitors += name
    }
}

object Bugly {
    var builder: BuglyBuilder? = null
        private set

    /**
     * Always returns true and only stores the builder; the Bugly SDK starts its monitoring here.
     */
    fun init(context: Context, builder: BuglyBuilder): Boolean {
        this.builder = builder
        return true
    }

    fun updateUniqueId(context: Context, uniqueId: String) {
        builder?.uniqueId = uniqueId
    }
}
