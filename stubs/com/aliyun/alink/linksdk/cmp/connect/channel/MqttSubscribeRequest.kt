// Stand-in for Aliyun LinkKit's subscribe request: a plain holder.
package com.aliyun.alink.linksdk.cmp.connect.channel

class MqttSubscribeRequest {
    var topic: String? = null
    var isSubscribe: Boolean = true
}
