// Stand-in for Aliyun LinkKit's persistent connection: there is no broker, so reconnecting does nothing.
package com.aliyun.alink.linksdk.channel.core.persistent

class PersistentNet private constructor() {
    fun reconnect() {}

    companion object {
        private val instance = PersistentNet()
        @JvmStatic
        fun getInstance() = instance
    }
}
