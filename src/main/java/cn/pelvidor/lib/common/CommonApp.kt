/*
 * Application base class that records its instance in onCreate so any code can reach the
 * application Context through the companion. It also offers two setup routines that onCreate does
 * not call. One builds the HttpDns service, pre-resolves the Api hosts and passes it to OkHttpDns.
 * The other configures and starts Bugly crash and performance reporting from InitCache terminal
 * values and BuildFlavor.
 */
package cn.pelvidor.lib.common

import android.content.Context
import android.os.Build
import cn.pelvidor.lib.base.BaseApp
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.OkHttpDns
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.utils.BuildFlavor
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel

open class CommonApp : BaseApp() {

    /** 应用上下文 */
    companion object {

        /** Application 实例 */
        lateinit var instance: CommonApp

        /** 获取应用级别的 Context */
        val appContext: Context
            get() = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned only after super.onCreate() returns, so reading appContext any
        // earlier, including from code run inside BaseApp.onCreate, throws
        // UninitializedPropertyAccessException.
        instance = this
    }

    /** HttpDns 初始化 */
    fun initHttpDns() {
        val httpDnsService = HttpDns.getService(this, "YOUR_HTTPDNS_ACCOUNT_ID", "YOUR_HTTPDNS_SECRET_KEY")
        // The service is obtained before any of its settings are applied, so requests made between
        // this call and setPreResolveHosts use the SDK defaults.
        logI("initHttpDns() called sessionId = ${httpDnsService.sessionId}")
        //开启Https解析
        httpDnsService.setHTTPSRequestEnabled(true)
        //设置预解析域名列表
        httpDnsService.setPreResolveHosts(arrayListOf(Api.LOGIN_URL, Api.BASE_URL, Api.BASE_URL_NEW, Api.PAY_URL, Api.ORDER_URL, Api.FC_URL, Api.OSS_URL))
        //关闭调试日志
        HttpDnsLog.enable(false)

        //设置httpDnsService给OkHttp
        OkHttpDns.setHttpDns(httpDnsService)
    }

    /** Bugly 崩溃分析 */
    fun initBugly() {
        // Both values are read once here, so a terminalSN or posNo stored in InitCache after
        // initBugly runs never reaches Bugly.
        val uniqueId: String = InitCache.terminalSN
        val userId: String = InitCache.posNo
        val builder = BuglyBuilder("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY")
        // Flavors other than PelviDor and GuoTong keep the SDK's default server host.
        when (BuildFlavor.current) {
            BuildFlavor.PelviDor -> builder.setServerHostType("https://pro.bugly.qq.com")
            BuildFlavor.GuoTong -> builder.setServerHostType("https://cloud.bugly.qq.com")
            else -> {
                //其他渠道不做设置
            }
        }
        //如果终端号不为空，那么使用 uniqueId，后台可通过 uniqueId，过滤出指定终端的异常数据
        if (uniqueId.isNotBlank()) {
            // A blank value, whether empty or whitespace only, skips the assignment and leaves the
            // builder's default in place. The same applies to userId below.
            builder.uniqueId = uniqueId
        }
        //如果 posNo 不为空，则设置为 userId
        if (userId.isNotBlank()) {
            builder.userId = userId
        }
        //设置设备类型，后台可通过设备类型检索，进而定位目标异常设备
        builder.deviceModel = Build.MODEL
        //设置SDK的日志等级
        builder.logLevel = BuglyLogLevel.LEVEL_INFO
        //崩溃时捕获所有线程的堆栈
        builder.enableAllThreadStackCrash = true
        //ANR时捕获所有线程的堆栈
        builder.enableAllThreadStackAnr = true
        //开启崩溃保护
        builder.enableCrashProtect = true
        //关闭调试模式
        builder.debugMode = false
        //添加性能监控：内存、Activity泄漏、页面启动、网络质量、启动耗时
        builder.addMonitor("java_memory_ceiling_hprof")
        builder.addMonitor("activity_leak")
        builder.addMonitor("page_launch")
        builder.addMonitor("net_quality")
        builder.addMonitor("launch_metric")
        // Every builder setting must come before this call because init receives the finished
        // builder.
        Bugly.init(this, builder)
    }
}
