package cn.pelvidor.cashier.retail.pkg.iot

import androidx.work.WorkManager
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity
import cn.pelvidor.cashier.retail.pkg.ui.mine.MineTestBase
import com.aliyun.alink.linkkit.api.LinkKit
import com.blankj.utilcode.util.PathUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.MineEndpoints
import stubserver.RetailDataEndpoints

class IotServiceTest : MineTestBase() {
    private val data = "/a1PosTerminal/T-u1/user/downDataNotify"
    private val notify = "/a1PosTerminal/T-u1/user/messageNotify"
    private val link get() = LinkKit.getInstance()

    /** The retail home registers the IoT service, which connects as the signed-in store's device and subscribes. */
    private fun home() {
        link.deinit()
        Robolectric.buildActivity(RetailHomeActivity::class.java).setup()
        // The service subscribes its topics one after another on an IO thread, the audit topic first and the messages topic last.
        until { link.initParams?.deviceInfo?.deviceName == "T-u1" && link.deliver("/a1PosTerminal/T-u1/user/promotion/audit", "{}") && link.deliver(notify, "{}") }
    }

    private fun templates() = io { db.xPrintTemplateDao().loadAll("1") }.sortedBy { it.id }

    @Test
    fun pushMessagesReachTheirHandlers() {
        File(PathUtils.getInternalAppCachePath() + "/logs/app.log").apply { parentFile!!.mkdirs() }.writeText("log line")
        home()
        // 701: the receipt templates changed on another POS are downloaded again.
        RetailDataEndpoints.templates += RetailDataEndpoints.templates[0] + mapOf("id" to "TP3", "templatePrintStatus" to "2")
        assertTrue(link.deliver(data, """{"messageType":"701","messageData":{"posNo":"POS-9","templateType":"1"}}"""))
        until { templates().map { it.id } == listOf("TP1", "TP3") }
        // 5: the logs are uploaded and announced.
        link.deliver(notify, """{"messageType":"5"}""")
        until { MineEndpoints.webhook.any { it.contains("android-log/POS-u1.zip") } }
        // 6: a full product resync is queued.
        fun works() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PRODUCT_TASK").get().map { it.id }
        val before = works()
        link.deliver(notify, """{"messageType":"6"}""")
        until { (works() - before.toSet()).isNotEmpty() }
    }

    @Test
    fun unknownOrBrokenMessagesAreDroppedAndLaterOnesStillHandled() {
        io { db.xOrderDao().insert(XOrder().apply { orderNo = "S1"; orderStatus = "2" }) }
        home()
        // An unknown type, a message that is no JSON and a share-pay order of another POS change nothing.
        link.deliver(data, """{"messageType":"999","messageData":{}}""")
        link.deliver(data, "not json")
        link.deliver(data, """{"messageType":"109","messageData":{"orderNo":"S1","posNo":"POS-9","orderStatus":"5"}}""")
        assertFalse(link.deliver("/pk/other/user/downDataNotify", """{"messageType":"109"}"""))
        idle()
        assertEquals("2", io { db.xOrderDao().findByOrderNo("S1") }.orderStatus)
        link.deliver(data, """{"messageType":"109","messageData":{"orderNo":"S1","posNo":"POS-u1","orderStatus":"5"}}""")
        until { io { db.xOrderDao().findByOrderNo("S1") }.orderStatus == "5" }
    }
}
