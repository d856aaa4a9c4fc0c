/*
 * Runs the start-up steps once per process in onCreate, after CommonApp's own. Utils is set up
 * before anything that asks it for paths, such as the log folder below.
 */
package cn.pelvidor.cashier.launcher.app

import cn.pelvidor.lib.base.log.LoggerTree
import cn.pelvidor.lib.common.CommonApp
import cn.pelvidor.lib.common.logger.XLogGenerator
import cn.pelvidor.lib.common.network.GsonConverter
import cn.pelvidor.lib.common.network.GzipInterceptor
import cn.pelvidor.lib.common.network.LoggingInterceptor
import cn.pelvidor.lib.common.network.OkHttpDns
import cn.pelvidor.lib.common.network.RequestHeaderInterceptor
import cn.pelvidor.lib.common.network.SignatureInterceptor
import cn.pelvidor.lib.device.printer.PrinterManager
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.navigation.DefaultNavigationViewModelDelegateFactory
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import timber.log.Timber

/**
 * The application: sets going what the modules expect at start (the utilities' app, logging,
 * Mavericks with navigation-graph view models, Net with the project's interceptors and converter,
 * printers, HttpDns and crash reporting).
 */
class CashierApp : CommonApp() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // Every level is logged both to logcat and to files in the logs folder of the internal
        // cache, with file names from XLogGenerator.
        XLog.init(
            LogConfiguration.Builder().logLevel(LogLevel.ALL).build(),
            AndroidPrinter(true),
            FilePrinter.Builder(PathUtils.getInternalAppCachePath() + "/logs").fileNameGenerator(XLogGenerator()).build()
        )
        Timber.plant(LoggerTree())
        Mavericks.initialize(this, viewModelDelegateFactory = DefaultNavigationViewModelDelegateFactory())
        NetConfig.initialize {
            dns(OkHttpDns)
            // OkHttp runs application interceptors in the order they are added, so the logging
            // one, added last, sees each request after the gzip and signature ones have passed it
            // on.
            addInterceptor(GzipInterceptor())
            addInterceptor(SignatureInterceptor())
            addInterceptor(LoggingInterceptor())
        }
        NetConfig.converter = GsonConverter()
        NetConfig.requestInterceptor = RequestHeaderInterceptor()
        PrinterManager.init(this)
        initHttpDns()
        initBugly()
    }
}
