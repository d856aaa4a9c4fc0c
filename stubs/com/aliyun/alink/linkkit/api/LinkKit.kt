// Stand-in for Aliyun LinkKit (IoT MQTT push, a cloud SDK no registry serves): no network; deliver() hands a message to the listeners of a subscribed topic.
package com.aliyun.alink.linkkit.api

import android.content.Context
import com.aliyun.alink.dm.api.DeviceInfo
import com.aliyun.alink.dm.api.IoTApiClientConfig
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest
import com.aliyun.alink.linksdk.cmp.core.base.AMessage
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper
import com.aliyun.alink.linksdk.tools.AError
import java.util.concurrent.CopyOnWriteArrayList

interface ILinkKitConnectListener {
    fun onError(error: AError?)
    fun onInitDone(data: Any?)
}

class IoTMqttClientConfig(val productKey: String, val deviceName: String, val deviceSecret: String)

class LinkKitInitParams {
    var deviceInfo: DeviceInfo? = null
    var propertyValues: MutableMap<String, ValueWrapper>? = null
    var connectConfig: IoTApiClientConfig? = null
    var mqttClientConfig: IoTMqttClientConfig? = null
}

class LinkKit private constructor() {
    private val listeners = CopyOnWriteArrayList<IConnectNotifyListener>()
    private val topics = HashSet<String>()
    var initParams: LinkKitInitParams? = null
        private set

    fun registerOnPushListener(l: IConnectNotifyListener) { listeners.addIfAbsent(l) }
    fun unRegisterOnPushListener(l: IConnectNotifyListener) { listeners.remove(l) }

    /**
     * Unlike the real LinkKit, whose init connects to the IoT platform before calling onInitDone,
     * this init opens no connection. It only checks that productKey, deviceName and deviceSecret
     * are non-blank and then stores params.
     */
    fun init(context: Context, params: LinkKitInitParams, listener: ILinkKitConnectListener) {
        val info = params.deviceInfo
        if (info?.productKey.isNullOrBlank() || info?.deviceName.isNullOrBlank() || info?.deviceSecret.isNullOrBlank()) {
            return listener.onError(AError().apply { code = 4101; msg = "device info missing" })
        }
        initParams = params
        listener.onInitDone(null)
    }

    /** Ends the connection: its subscriptions and push listeners go with it. */
    fun deinit() {
        initParams = null
        listeners.clear()
        synchronized(topics) { topics.clear() }
    }

    /**
     * Only records or drops the topic in the local set. No subscribe is sent to any broker, as the
     * real SDK would send.
     */
    fun subscribe(request: MqttSubscribeRequest, listener: IConnectSubscribeListener) {
        val topic = request.topic
        if (initParams == null || topic.isNullOrBlank()) return listener.onFailure(AError().apply { code = 4201; msg = "not connected" })
        synchronized(topics) { if (request.isSubscribe) topics.add(topic) else topics.remove(topic) }
        listener.onSuccess()
    }

    /** Hands [payload] to every push listener when [topic] is subscribed; returns whether it was delivered. */
    fun deliver(topic: String, payload: String): Boolean {
        if (synchronized(topics) { topic !in topics }) return false
        listeners.filter { it.shouldHandle(CONNECT_ID, topic) }.forEach { it.onNotify(CONNECT_ID, topic, AMessage(payload.toByteArray())) }
        return true
    }

    companion object {
        const val CONNECT_ID = "LINK_PERSISTENT"
        private val instance = LinkKit()
        @JvmStatic
        fun getInstance() = instance
    }
}
