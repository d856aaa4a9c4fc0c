// Stand-in for Aliyun LinkKit's message and connection-state types.
package com.aliyun.alink.linksdk.cmp.core.base

class AMessage(var data: Any? = null)

enum class ConnectState { CONNECTING, CONNECTED, CONNECTFAIL, DISCONNECTED }
