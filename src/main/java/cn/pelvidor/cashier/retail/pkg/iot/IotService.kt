/*
 * Connects the device to the Aliyun IoT platform through LinkKit when the observed lifecycle owner
 * is created, subscribes to three MQTT topics, and turns pushed messages into database updates,
 * background tasks, speech and app events. The ON_CREATE event reads the credentials from
 * InitCache and calls doConnect. doConnect builds the topic strings and calls initIot, which
 * registers notifyListener and starts LinkKit; subscriptions are made only once initialisation
 * reports done. notifyListener.onNotify picks a branch from the topic and the JSON "messageType"
 * field, and runs async work in coroutines bound to the stored lifecycle owner. The shared state
 * (ctx, source and the topic strings) is written by onStateChanged and doConnect before any
 * message can arrive.
 */
package cn.pelvidor.cashier.retail.pkg.iot

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.IotPrintTemplateInfo
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory
import cn.pelvidor.cashier.retail.pkg.entity.IotRefundOrderInfo
import cn.pelvidor.cashier.retail.pkg.ext.superApply
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.flow.PromotionChangeEvent
import cn.pelvidor.cashier.retail.pkg.net.bean.StockResp
import cn.pelvidor.cashier.retail.pkg.net.repository.stock.StockCommonRepo
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository.templatePrintList
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.yuan2fen
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.oss.LogZipUtils
import cn.pelvidor.lib.common.oss.OssUploadUtils
import cn.pelvidor.lib.common.oss.UploadLogRepo
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.common.utils.speech.SpeechManager
import com.aliyun.alink.dm.api.DeviceInfo
import com.aliyun.alink.dm.api.IoTApiClientConfig
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig
import com.aliyun.alink.linkkit.api.LinkKit
import com.aliyun.alink.linkkit.api.LinkKitInitParams
import com.aliyun.alink.linksdk.channel.core.persistent.PersistentNet
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest
import com.aliyun.alink.linksdk.cmp.core.base.AMessage
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper
import com.aliyun.alink.linksdk.tools.AError
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeLife
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.json.JSONObject

class IotService : LifecycleEventObserver {

    /**
     * Opened lazily, so the database is first touched only when a stock, order or template message
     * needs it.
     */
    private val db: AppDataBase by lazy { AppDataBase.getDatabase() }

    /**
     * Set only in the ON_CREATE branch when all three credentials are present. While it is null,
     * messageType "6" and "7" do nothing because they go through ctx?.let.
     */
    private var ctx: Context? = null

    /**
     * Empty until doConnect runs. This topic is subscribed, but onNotify has no branch for it, so
     * its messages match neither comparison and are dropped.
     */
    private var promotion_audit_topic = ""

    private var update_data_topic = ""

    private var message_notify_topic = ""

    /**
     * Reassigned on every lifecycle event. Reading it before the first event throws
     * UninitializedPropertyAccessException. Each scopeLife below binds its coroutine to this
     * owner.
     */
    private lateinit var source: LifecycleOwner

    /**
     * Registered in initIot before LinkKit.init and unregistered on ON_DESTROY. It receives every
     * topic, because shouldHandle returns true.
     */
    private val notifyListener = object : IConnectNotifyListener {
        override fun onNotify(connectId: String, topic: String, aMessage: AMessage) {
            // The payload bytes are decoded with the platform default charset, which is UTF-8 on
            // Android.
            val data = String(aMessage.data as ByteArray)             //修改字节码为字符串

            logE("onNotify() called with: connectId = [$connectId], topic = [$topic], aMessage = [$data]")

            // Topic routing is exact string equality against the values built in doConnect, for
            // example "/pk/dn/user/downDataNotify" for productKey "pk" and deviceName "dn".
            if (topic == update_data_topic) {
                try {
                    // An unknown or missing messageType, for which optString gives "", matches no
                    // branch and the message is ignored. Malformed JSON is caught below.
                    when (JSONObject(data).optString("messageType")) {
                        "1" -> {
                            //商品增量
                            val dataBean = GsonHelper.fromJson<IotBaseBean<ProductDataBean>>(
                                data,
                                object : TypeToken<IotBaseBean<ProductDataBean>>() {}.type
                            )

                            dataBean.superApply(ctx) {
                                // An empty increment list becomes null, so no task starts.
                                // Otherwise the list is serialised back to a JSON string for the
                                // worker.
                                it.messageData.productIncrInfo.ifEmpty { null }?.let { productIncrInfo ->
                                    ProductWorker.startIncrementTask(
                                        this,
                                        GsonHelper.toJson(productIncrInfo, object : TypeToken<List<ProductIncrInfo>>() {}.type)
                                    )
                                }
                            }
                        }

                        "3" -> {
                            //库存增量
                            val dataBean = GsonHelper.fromJson<IotBaseBean<StockBean>>(
                                data,
                                object : TypeToken<IotBaseBean<StockBean>>() {}.type
                            )

                            dataBean.superApply(ctx) {
                                // The network fetch and database writes run in a coroutine tied to
                                // the lifecycle owner, so they are cancelled when that owner is
                                // destroyed.
                                source.scopeLife {
                                    // runCatching turns any request failure into null, so the next
                                    // check handles network errors and unsuccessful responses the
                                    // same way.
                                    val result = runCatching {
                                        val repository = StockCommonRepo()
                                        repository.getBatchInventory(it.messageData.productSpecId).await()
                                    }.getOrNull()

                                    if (result == null || result.success != true) return@scopeLife

                                    result.data?.let {
                                        // The response data is itself a JSON string holding a list
                                        // of StockResp.
                                        val list = GsonHelper.fromJson<List<StockResp>>(
                                            it,
                                            object : TypeToken<List<StockResp>>() {}.type
                                        )

                                        // Here "it" is the raw data string from result.data, not
                                        // the pushed message.
                                        logI("getBatchInventory() called with: result = [$it]")

                                        // All updated rows are collected first, so listeners get
                                        // one StockUpdateEvent per push instead of one per
                                        // product.
                                        val targetList = arrayListOf<XProductInventory>()

                                        // Numeric fields arrive as strings. Any value that fails
                                        // to parse is stored as 0.0, so "" or "abc" both write
                                        // 0.0. Only rows for which the DAO returns an inventory go
                                        // into the event.
                                        list.forEach { req ->
                                            val inventory =
                                                db.xProductInventoryDao()
                                                    .updateAndReturnInventory(
                                                        req.productSpecId,
                                                        req.productId,
                                                        req.invQuantity.toDoubleOrNull() ?: 0.0,
                                                        req.avgPurchasePrice.toDoubleOrNull() ?: 0.0,
                                                        req.lastPurchasePrice.toDoubleOrNull() ?: 0.0,
                                                        req.dataVersion
                                                    )

                                            inventory?.let { inv -> targetList.add(inv) }
                                        }

                                        // 批量发送事件
                                        if (targetList.isNotEmpty()) sendEvent(AppEvent.StockUpdateEvent(targetList.toMutableList()))
                                    }
                                }
                            }
                        }

                        //分享付订单
                        "109" -> {
                            // Share-pay order push. The parsed bean is used both as "info" inside
                            // the block and directly as dataBean.messageData.
                            val dataBean = GsonHelper.fromJson<IotBaseBean<ShareOrderBean>>(
                                data,
                                object : TypeToken<IotBaseBean<ShareOrderBean>>() {}.type
                            )
                            dataBean.superApply(ctx) { info ->
                                source.scopeLife {
                                    val orderNo = info.messageData.orderNo
                                    // A null or blank order number ends the coroutine only. The
                                    // count event after the block is still sent.
                                    if (orderNo.isNullOrBlank()) return@scopeLife

                                    // Orders whose posNo differs from this device's are skipped
                                    // without syncing.
                                    if (info.messageData.posNo != InitCache.posNo) {
                                        logD("分享付主订单不存在")
                                        return@scopeLife
                                    }

                                    OrderFetchHelper.syncShareOrder(dataBean.messageData)

                                    // Only status "4" triggers the spoken announcement and the
                                    // CompletedEvent. A null paidAmount is announced as "0".
                                    if (info.messageData.orderStatus == "4") {
                                        val lastPaidPrice = dataBean.messageData.paidAmount?.yuan2fen() ?: "0"
                                        SpeechManager.sharePaySuccess(lastPaidPrice)
                                        sendEvent(AppEvent.CompletedEvent(orderNo))
                                    }
                                }
                            }
                            // Sent as soon as the coroutine is launched, before and regardless of
                            // the checks inside it, so the share-pay count refreshes for every 109
                            // push.
                            sendEvent(AppEvent.SharePayCountEvent())
                        }
                        /**
                         * 分享付订单刷新
                         */
                        "110" -> {
                            // Message type 110 carries no payload handling and only refreshes the
                            // share-pay count.
                            sendEvent(AppEvent.SharePayCountEvent())
                        }

                        //主订单
                        "108" -> {
                            val dataBean = GsonHelper.fromJson<IotBaseBean<IotRefundOrderInfo>>(
                                data,
                                object : TypeToken<IotBaseBean<IotRefundOrderInfo>>() {}.type
                            )

                            logD("接收到108推送_${dataBean.messageData}")

                            dataBean.superApply(ctx) { info ->
                                source.scopeLife {
                                    val orderNo = info.messageData.orderNo
                                    if (orderNo.isNullOrBlank()) return@scopeLife

                                    // A main-order push is acted on only when the order already
                                    // exists in the local database. Unknown orders are logged and
                                    // ignored.
                                    val order = db.xOrderDao().findByOrderNo(orderNo)

                                    if (order != null) {           //主订单存在
                                        OrderFetchHelper.syncOrder(orderNo)
                                    } else {
                                        logD("主订单不存在")
                                    }
                                }
                            }
                        }

                        "610" -> {
                            PromotionLog.d("接收到610推送_促销活动变更", "IotService")
                            // Promotion changes are not fetched here. The event is forwarded for
                            // other listeners to reload.
                            sendEvent(PromotionChangeEvent.IotEvent())
                        }

                        "701" -> {
                            val dataBean = GsonHelper.fromJson<IotBaseBean<IotPrintTemplateInfo>>(
                                data,
                                object : TypeToken<IotBaseBean<IotPrintTemplateInfo>>() {}.type
                            )

                            logD("接收到701推送_${dataBean.messageData}")

                            // A template change made by this same device is skipped. The return
                            // leaves onNotify entirely. If messageData is null, the comparison is
                            // false and the refresh goes ahead.
                            if (dataBean.messageData?.posNo == InitCache.posNo) {
                                logD("接收到701推送_posNo和当前设备相同，不请求更新模板数据")
                                return
                            }

                            source.scopeLife {
                                // A thrown request or parse exception is handled by the catch
                                // attached to this scope below.
                                val response = templatePrintList(dataBean.messageData?.templateType).await()
                                if (response.success != true) {
                                    logE("iot - downloadTemplatePrintList failed", response.message)
                                    return@scopeLife
                                }
                                // A null parse result becomes an empty list, so the delete below
                                // still runs and the local templates of that type end up cleared.
                                val templatePrintList = GsonHelper.fromJson<List<XPrintTemplate>>(
                                    response.data,
                                    object : TypeToken<List<XPrintTemplate>>() {}.type
                                ) ?: arrayListOf()

                                // With a templateType, only that type's templates are replaced.
                                // Without one, every stored template is deleted before the fetched
                                // list is inserted.
                                dataBean.messageData?.templateType?.let {
                                    AppDataBase.getDatabase().xPrintTemplateDao().deleteAllByType(it)
                                } ?: run {
                                    AppDataBase.getDatabase().xPrintTemplateDao().deleteAll()
                                }

                                AppDataBase.getDatabase().xPrintTemplateDao().insert(templatePrintList)

                                logD("接收到701推送_更新后的打印模版=" + response.data)
                            }.catch {
                                logE("iot - downloadTemplatePrintList catch", it.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse and dispatch exceptions are swallowed here, so one bad message does
                    // not stop later pushes.
                    e.printStackTrace()
                }
            } else if (topic == message_notify_topic) {
                try {
                    when (JSONObject(data).optString("messageType")) {
                        "5" -> {
                            //手动上报日志
                            source.scopeLife(dispatcher = Dispatchers.IO) {
                                // The log archive is named after the POS number, for example
                                // "P01.zip", and written to the internal app cache directory on
                                // the IO dispatcher.
                                val logDir = PathUtils.getInternalAppCachePath()
                                val logPath = InitCache.posNo + ".zip"
                                val zipPath = "$logDir/$logPath"
                                LogZipUtils.compressAllLogs(zipPath)
                                val url = OssUploadUtils.upload(logPath, zipPath)
                                // The zip is deleted and the URL reported only after a successful
                                // upload. A null URL leaves the archive in the cache.
                                if (url != null) {
                                    FileUtils.delete(zipPath)
                                    val logRepo = UploadLogRepo()
                                    logRepo.uploadLogs(url, true)
                                }
                            }
                        }
                        "6" -> {
                            // Message type 6 starts the full product task and type 7 the
                            // all-products task. Both need the Activity context stored at
                            // ON_CREATE.
                            ctx?.let { ProductWorker.startFullTask(it) }
                        }

                        "7" -> {
                            ctx?.let { ProductWorker.startAllTask(it) }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onConnectStateChange(connectId: String, connectState: ConnectState) {
            logE("onConnectStateChange() called with: connectId = [$connectId], connectState = [$connectState]")
            // Only CONNECTFAIL triggers a retry, made after a fixed five-second wait. Each further
            // failure notification schedules another attempt.
            if (connectState == ConnectState.CONNECTFAIL) {
                source.scopeLife {
                    // runCatching keeps an exception from reconnect from escaping the coroutine.
                    // It is only logged.
                    kotlin.runCatching {
                        delay(5000)
                        PersistentNet.getInstance().reconnect()
                    }.onFailure {
                        logE("onConnectStateChange() called with: error = " + it.message)
                    }
                }
            }
        }

        override fun shouldHandle(connectId: String, topic: String): Boolean = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logI("onStateChanged() called with: event = $event")

        // The latest owner is stored before the event is handled, so coroutines launched from the
        // listener bind to it.
        this.source = source

        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                //初始化阿里物联网平台
                if (InitCache.productKey.isNotBlank() && InitCache.deviceName.isNotBlank() && InitCache.deviceSecret.isNotBlank()) {
                    // Initialisation runs off the main thread. LinkKit is deinitialised first, so
                    // any earlier session is torn down before a new init.
                    source.scopeLife(dispatcher = Dispatchers.IO) {
                        LinkKit.getInstance().deinit()

                        // The lifecycle owner is cast to Activity and kept as the context for
                        // LinkKit and the product workers.
                        this@IotService.ctx = source as Activity
                        doConnect(
                            this@IotService.ctx!!,
                            productKey = InitCache.productKey,
                            deviceName = InitCache.deviceName,
                            deviceSecret = InitCache.deviceSecret
                        )
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Only the push listener is removed, so no further messages reach onNotify after
                // the owner is destroyed.
                LinkKit.getInstance().unRegisterOnPushListener(notifyListener)
            }

            else -> {}
        }
    }

    /**
     * The three topic strings are written before initIot starts, so they are already set when
     * onNotify compares incoming topics.
     */
    private fun doConnect(ctx: Context, productKey: String, deviceName: String, deviceSecret: String) {
        logI("doConnect() called with: ctx = $ctx, productKey = $productKey, deviceName = $deviceName, deviceSecret = ******")
        promotion_audit_topic = "/$productKey/$deviceName/user/promotion/audit"
        update_data_topic = "/$productKey/$deviceName/user/downDataNotify"
        message_notify_topic = "/$productKey/$deviceName/user/messageNotify"
        // The map keys are labels used only in subscription logs. The values are the MQTT topics.
        initIot(
            ctx,
            productKey,
            deviceName,
            deviceSecret,
            mutableMapOf(
                "促销活动变更" to promotion_audit_topic,
                "商品增量更新" to update_data_topic,
                "消息通知" to message_notify_topic
            )
        )
    }

    /**
     * The push listener is registered before LinkKit.init, so no message is missed between
     * connecting and subscribing. Topics are subscribed only from onInitDone.
     */
    private fun initIot(
        context: Context,
        productKey: String,
        deviceName: String,
        deviceSecret: String,
        topics: Map<String, String>
    ) {
        logI(
            "initIot() called with: productKey = $productKey, deviceName = $deviceName, deviceSecret = ******, topics = $topics"
        )

        val deviceInfo = DeviceInfo().apply {
            this.productKey = productKey
            this.deviceName = deviceName
            this.deviceSecret = deviceSecret
        }

        val apiClientConfig = IoTApiClientConfig()
        // No device properties are reported, so an empty map is passed.
        val propertyValueMap: MutableMap<String, ValueWrapper> = HashMap()

        val initParams = LinkKitInitParams().apply {
            this.deviceInfo = deviceInfo
            this.propertyValues = propertyValueMap
            this.connectConfig = apiClientConfig
            // The MQTT client gets the same credentials as DeviceInfo.
            this.mqttClientConfig = IoTMqttClientConfig(productKey, deviceName, deviceSecret)
        }

        //注册消息通知
        LinkKit.getInstance().registerOnPushListener(notifyListener)

        //初始化阿里物联网平台
        LinkKit.getInstance().init(
            context,
            initParams,
            object : ILinkKitConnectListener {
                override fun onError(error: AError?) {
                    // An init error is only logged. No subscriptions are made and no retry is
                    // scheduled from here.
                    logE("onError() called with: error = [${getAErrorString(error)}]")
                }

                override fun onInitDone(data: Any?) {
                    logE("onInitDone() called with: data = [$data]")
                    // Subscribing waits for a completed init because subscribe needs an active
                    // connection.
                    subscribes(topics)
                }
            }
        )
    }

    /**
     * Subscribes to each topic.
     */
    private fun subscribes(topics: Map<String, String>) {
        logI("subscribes() called with: topics = $topics")

        // One subscribe request is sent per map entry. Failures are logged per entry and do not
        // stop the other subscriptions.
        topics.forEach {
            val mqttSubscribeRequest = MqttSubscribeRequest()

            logE("subscribe topic: ${it.value} ")
            mqttSubscribeRequest.topic = it.value
            mqttSubscribeRequest.isSubscribe = true

            //进行订阅Topic
            LinkKit.getInstance().subscribe(
                mqttSubscribeRequest,
                object : IConnectSubscribeListener {
                    override fun onSuccess() {
                        logE("subscribe() ${it.key} called with success")
                    }

                    override fun onFailure(aError: AError?) {
                        logE("subscribe() ${it.key} called with: error = [${getAErrorString(aError)}]")
                    }
                }
            )
        }
    }

    /**
     * Serialises the error object to JSON with fastjson for logging, and returns null when no
     * error was passed.
     */
    fun getAErrorString(error: AError?): String? {
        return if (error == null) null else com.alibaba.fastjson.JSONObject.toJSONString(error)
    }
}
