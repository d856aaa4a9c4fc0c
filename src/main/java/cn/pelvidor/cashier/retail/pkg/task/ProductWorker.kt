/*
 * Syncs the store's product tables from object storage into the local database as a WorkManager
 * job. The companion enqueues one unique request that carries an action, and doWork picks the
 * full-plus-increment, full-only or increment path, running each table as its own coroutine. Every
 * table job downloads a CSV through FileDownloader and hands it by label to the importer in
 * daoRegistryMap. It then bumps the shared taskCount under a lock and posts a progress event
 * computed against the size of tasks. Inventory also pulls hourly CSV files after its full file,
 * and the incremental path compares local versions from fetchVersionMap with the server's range
 * before choosing a download.
 */
package cn.pelvidor.cashier.retail.pkg.task

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cn.pelvidor.cashier.retail.pkg.App
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductBrand
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCode
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductContact
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductImage
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductSpec
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState.FAILED
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState.SUCCESS
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState.UPDATING
import cn.pelvidor.cashier.retail.pkg.task.ProductWorker.ProductType.*
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.coalesce
import cn.pelvidor.lib.common.extension.deCompress
import cn.pelvidor.lib.common.extension.first16Chars
import cn.pelvidor.lib.common.extension.md5by16
import cn.pelvidor.lib.common.extension.toTime
import cn.pelvidor.lib.common.extension.toXState
import cn.pelvidor.lib.common.extension.toYesOrNo
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.bean.Response4Login
import com.blankj.utilcode.util.FileUtils
import com.drake.channel.sendEvent
import com.drake.net.utils.withIO
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.opencsv.CSVReader
import java.io.FileReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * All three enqueue helpers share UNIQUE_WORK, so product sync runs as one unique chain in
 * WorkManager: full runs replace the chain, and incremental runs queue behind it.
 */
class ProductWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val UNIQUE_WORK = "PRODUCT_TASK"
        const val ACTION = "ACTION"
        const val PRODUCT_TYPE = "PRODUCT_TYPE"
        const val INCREMENT_INFO = "INCREMENT_INFO"
        const val INCREMENT_MIN_VERSION = "INCREMENT_MIN_VERSION"
        const val INCREMENT_LATEST_VERSION = "INCREMENT_END"

        const val ACTION_GET_ALL = "ACTION_GET_ALL"
        const val ACTION_GET_FULL = "ACTION_GET_FULL"
        const val ACTION_GET_INCREMENT = "ACTION_GET_INCREMENT"

        /**
         * Enqueues an ACTION_GET_ALL run. The optional callback receives the LiveData for this
         * exact request id, so an observer follows this run and not the one it replaced.
         */
        fun startAllTask(ctx: Context, callback: (LiveData<WorkInfo>.() -> Unit)? = null) {
            val inputData = Data.Builder().apply {
                put(ACTION, ACTION_GET_ALL)
            }.build()
            val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<ProductWorker>()
                    .setInputData(inputData)
                    .build()
            val workManager = WorkManager.getInstance(ctx)
            // REPLACE cancels any PRODUCT_TASK work that is pending or running and starts this
            // request instead.
            workManager.enqueueUniqueWork(
                UNIQUE_WORK,
                ExistingWorkPolicy.REPLACE, //强制重新交给系统执行
                workRequest //请求
            )
            callback?.let { it(workManager.getWorkInfoByIdLiveData(workRequest.id)) }
        }

        /**
         * Same as startAllTask but with ACTION_GET_FULL, so doWork goes through startFullTask for
         * every table.
         */
        fun startFullTask(ctx: Context, callback: (LiveData<WorkInfo>.() -> Unit)? = null) {
            val inputData = Data.Builder().apply {
                put(ACTION, ACTION_GET_FULL)
            }.build()
            val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<ProductWorker>()
                    .setInputData(inputData)
                    .build()
            val workManager = WorkManager.getInstance(ctx)
            workManager.enqueueUniqueWork(
                UNIQUE_WORK,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            callback?.let {
                it(workManager.getWorkInfoByIdLiveData(workRequest.id))
            }
        }

        /**
         * The incrementInfo string is passed through untouched in INCREMENT_INFO and is only read
         * later by PerformIncrementTask. No callback is offered here.
         */
        fun startIncrementTask(ctx: Context, incrementInfo: String) {
            val inputData = Data.Builder().apply {
                put(ACTION, ACTION_GET_INCREMENT)
                put(INCREMENT_INFO, incrementInfo)
            }.build()
            val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<ProductWorker>()
                    .setInputData(inputData)
                    .build()
            // APPEND_OR_REPLACE queues this run after an unfinished chain, or starts a new chain
            // if the existing one failed or was cancelled. An incremental update therefore does
            // not cut off a sync already in progress.
            WorkManager.getInstance(ctx).enqueueUniqueWork(
                UNIQUE_WORK,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
        }

        /**
         * get() on the returned future blocks the calling thread until WorkManager answers. The
         * result is true only if some request under UNIQUE_WORK is in the RUNNING state, not
         * merely enqueued.
         */
        fun isWorkerRunning(ctx: Context) =
            WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(UNIQUE_WORK).get()
                .any { it.state == WorkInfo.State.RUNNING }

        /**
         * Start hour handed to downloadUntilNowTask when the full inventory file cannot be
         * downloaded. It is parsed with the same yyyyMMddHH pattern as the server header value.
         */
        const val PANGU = "1970010100"
    }

    // 定义各个数据同步任务的类型
    enum class ProductType(val label: String, val fileName: String, val incrFileName: String) {
        /**
         * label is the key shared by daoRegistryMap, fetchVersionMap and formLabel. fileName names
         * the full CSV both in the download URL and on disk, and incrFileName names the
         * incremental one.
         */
        PRODUCT("Product", "Product.csv", "Product_incrData.csv"),
        PRODUCT_BRAND("ProductBrand", "ProductBrand.csv", "ProductBrand_incrData.csv"),
        PRODUCT_CATEGORY_RELATION(
            "ProductCategoryRelation",
            "ProductCategoryRelation.csv",
            "ProductCategoryRelation_incrData.csv"
        ),

        PRODUCT_CATEGORY(
            "ProductCategory",
            "ProductCategory.csv",
            "ProductCategory_incrData.csv"
        ),

        PRODUCT_CODE("ProductCode", "ProductCode.csv", "ProductCode_incrData.csv"),

        PRODUCT_CONTACT(
            "ProductContact",
            "ProductContact.csv",
            "ProductContact_incrData.csv"
        ),
        PRODUCT_UNIT(
            "ProductUnit", "ProductUnit.csv", "ProductUnit_incrData.csv"
        ),
        PRODUCT_STORE("StoreProduct", "StoreProduct.csv", "StoreProduct_incrData.csv"),
        PRODUCT_EXTRA("ProductExtra", "ProductExtra.csv", "ProductExtra_incrData.csv"),
        PRODUCT_IMAGE("ProductImage", "ProductImage.csv", "ProductImage_incrData.csv"),
        PRODUCT_SPEC("ProductSpec", "ProductSpec.csv", "ProductSpec_incrData.csv"),
        PRODUCT_INVENTORY(
            "ProductInventory",
            "ProductInventory.csv",
            "ProductInventory_incrData.csv"
        ),

        ;

        companion object {

            /**
             * Linear search over all entries. Returns null when no entry has exactly this label;
             * the comparison is case-sensitive.
             */
            fun formLabel(label: String): ProductType? {
                return values().find { it.label == label }
            }
        }
    }

    /**
     * Number of table jobs finished in the current run. Each perform method resets it, and it is
     * incremented only inside synchronized(this@ProductWorker) because table jobs may finish on
     * different threads.
     */
    private var taskCount = 0

    /**
     * Logged-in worker record, read once from the DAO on first use. Its tenantId and storeId build
     * baseUrl, and its storeId scopes most version lookups.
     */
    private val worker: Response4Login by lazy {
        App.app().currentWorkerDao().get()
    }

    /**
     * Remote folder for this tenant and store: OSS_URL, then tenantId and storeId each passed
     * through md5by16 and first16Chars, then "product/". Every download URL appends a file name
     * and ?v= to it.
     */
    private val baseUrl by lazy {
        String.format(
            "%s%s/%s/product/",
            Api.OSS_URL,
            worker.tenantId.md5by16().first16Chars(),
            worker.storeId.md5by16().first16Chars()
        )
    }

    /**
     * Local folder for downloaded CSVs. downloadTask writes there and parseCsv reads and deletes
     * from the same path, so both must build file names the same way.
     */
    private val mRootPath: String by lazy {
        ("${App.app().filesDir}${Api.CSV_ROOT_PATH}")
    }

    internal val db: AppDataBase by lazy {
        App.app().appDatabase
    }

    /**
     * FileDownloader has to be set up before getImpl is used. The lazy block does both once per
     * worker instance and sets the global UI post interval to 10000 ms.
     */
    private val fileDownloader by lazy {
        FileDownloader.setup(App.app())
        FileDownloader.setGlobalPost2UIInterval(10000)
        FileDownloader.getImpl()
    }

    /**
     * Jobs of the current run; its size is the denominator of every progress value.
     */
    internal val tasks = mutableListOf<Job>()

    /**
     * Reads the action, posts UPDATING, runs the matching path and maps the outcome. Any exception
     * thrown out of the perform methods gives FAILED and Result.failure(); otherwise it gives
     * SUCCESS and Result.success(). An unknown or missing action runs nothing and still reports
     * success.
     */
    override suspend fun doWork(): Result {
        val action = inputData.getString(ACTION)
        val incrementInfo =
            inputData.getString(INCREMENT_INFO) ?: ""
        logI("开始执行任务:$action")

        sendEvent(AppEvent.UpdateGoods(UPDATING)) // 给个更新中的状态


        // Import errors inside a single table's parseCsv are caught there and never reach this
        // catch. A failed download only makes that table skip parsing.
        return try {
            when (action) {
                ACTION_GET_ALL -> { // 全量+增量
                    performAllTask()
                }

                ACTION_GET_FULL -> { // 仅仅全量
                    performFullTask()
                }

                ACTION_GET_INCREMENT -> { // 仅仅增量
                    performIncrementTask(incrementInfo)
                }

                else -> {}

            }
            logI("任务执行完毕")
            sendEvent(AppEvent.UpdateGoods(SUCCESS)) // 给个更新完成的状态
            Result.success()
        } catch (e: Exception) {
            logE("任务执行失败 Error:$e")
            sendEvent(AppEvent.UpdateGoods(FAILED)) // 给个更新失败的状态
            Result.failure()
        }
    }

    /**
     * Launches the twelve table jobs as children of one coroutineScope, so they download and
     * import concurrently and the function returns only after all of them complete. A job that
     * throws cancels its siblings, and the exception reaches doWork.
     */
    private suspend fun performAllTask() {
        taskCount = 0
        coroutineScope {
            val jobs = mutableListOf<Job>().apply {
                add(this@coroutineScope.startTask(PRODUCT)) // 商品表
                add(this@coroutineScope.startTask(PRODUCT_BRAND)) // 品牌表
                add(this@coroutineScope.startTask(PRODUCT_CATEGORY)) // 商品分类表
                add(this@coroutineScope.startTask(PRODUCT_CATEGORY_RELATION)) // 商品和分类关系表
                add(this@coroutineScope.startTask(PRODUCT_CODE)) // 商品码表
                add(this@coroutineScope.startTask(PRODUCT_CONTACT)) // 商品联系方式表
                add(this@coroutineScope.startTask(PRODUCT_UNIT)) // 商品单位表
                add(this@coroutineScope.startTask(PRODUCT_STORE)) // 门店商品表
                add(this@coroutineScope.startTask(PRODUCT_EXTRA)) // 商品零散数据表
                add(this@coroutineScope.startTask(PRODUCT_IMAGE)) // 商品图片表
                add(this@coroutineScope.startTask(PRODUCT_SPEC)) // 商品规格表
                add(this@coroutineScope.startTask(PRODUCT_INVENTORY)) // 商品库存表
            }
            // tasks is replaced only after every job has been launched, and joinAll then waits for
            // them. Progress in each job divides by tasks.size.
            tasks.clear()
            tasks.addAll(jobs)
            tasks.joinAll()
        }
    }

    private suspend fun performFullTask() {
        taskCount = 0
        coroutineScope {
            val jobs = mutableListOf<Job>().apply {
                add(this@coroutineScope.startFullTask(PRODUCT)) // 商品表
                add(this@coroutineScope.startFullTask(PRODUCT_BRAND)) // 品牌表
                add(this@coroutineScope.startFullTask(PRODUCT_CATEGORY)) // 商品分类表
                add(this@coroutineScope.startFullTask(PRODUCT_CATEGORY_RELATION)) // 商品和分类关系表
                add(this@coroutineScope.startFullTask(PRODUCT_CODE)) // 商品码表
                add(this@coroutineScope.startFullTask(PRODUCT_CONTACT)) // 商品联系方式表
                add(this@coroutineScope.startFullTask(PRODUCT_UNIT)) // 商品单位表
                add(this@coroutineScope.startFullTask(PRODUCT_STORE)) // 门店商品表
                add(this@coroutineScope.startFullTask(PRODUCT_EXTRA)) // 商品零散数据表
                add(this@coroutineScope.startFullTask(PRODUCT_IMAGE)) // 商品图片表
                add(this@coroutineScope.startFullTask(PRODUCT_SPEC)) // 商品规格表
                add(this@coroutineScope.startFullTask(PRODUCT_INVENTORY)) // 商品库存表
            }
            tasks.clear()
            tasks.addAll(jobs)
            tasks.joinAll()
        }
    }

    /**
     * Resets the counter and passes the info string and this worker to PerformIncrementTask,
     * invoking it inside coroutineScope under withIO. coroutineScope waits for every child job
     * launched on it before returning.
     */
    private suspend fun performIncrementTask(incrementInfo: String) {
        taskCount = 0
        withIO { coroutineScope { PerformIncrementTask(incrementInfo, this@ProductWorker)(this) } }
    }

    /**
     * 开启商品表库存下载任务
     *
     * 库存表特殊一点,包含全量和增量部分
     */
    private fun CoroutineScope.startTask(type: ProductType) = launch {
        // Inventory differs from the other tables. After its full CSV it also fetches hourly CSV
        // files up to now, and if the full file fails it still fetches the recent hourly files.
        if (type == PRODUCT_INVENTORY) {
            if (downloadTask(type, currentTime())) {
                parseCsv(type)

                // 全量下载后补齐增量部分
                val file = String.format("%s%s?v=%s", baseUrl, type.fileName, currentTime())
                // The response from headStartTask is used only for its x-oss-meta-latest-version
                // header. A non-successful response or a missing header means no hourly files are
                // fetched after the full import.
                val response = headStartTask(file, null, StartTaskConverterSetter)
                val latestVersion =
                    if (response.isSuccessful) response.header("x-oss-meta-latest-version") else null
                // The header value is handed to downloadUntilNowTask, which parses it with the
                // yyyyMMddHH pattern.
                latestVersion?.let { downloadUntilNowTask(it) }
            } else {
                downloadUntilNowTask(PANGU)
            }
        } else {
            if (downloadTask(type, currentTime())) {
                parseCsv(type)
            }
        }
        // Counting happens whether or not the download or import succeeded, so progress still
        // reaches 100 when tables fail. Example: with 12 jobs, the fifth to finish posts (5 / 12 *
        // 100).toInt() = 41.
        val count = synchronized(this@ProductWorker) { ++taskCount }
        // If tasks is still empty, the float division gives infinity, toInt turns it into
        // Int.MAX_VALUE, and coerceAtMost caps it at 100.
        val progress = (count * 1F / tasks.size * 100).toInt()
        sendEvent(
            AppEvent.UpdateGoods(
                UPDATING,
                progress.coerceAtMost(100)
            )
        ) // 发消息更新进度条
    }

    /**
     * 启动全量任务
     */
    private fun CoroutineScope.startFullTask(type: ProductType) =
        launch {
            // Same flow as startTask for the full-only action, except that the inventory version
            // lookup goes through headFullTask with RemoteVersionConverterSetter.
            if (type == PRODUCT_INVENTORY) {
                if (downloadTask(type, currentTime())) {
                    parseCsv(type)

                    // 全量下载后尝试增量下载
                    val file = String.format("%s%s?v=%s", baseUrl, type.fileName, currentTime())
                    val response = headFullTask(file, null, RemoteVersionConverterSetter)
                    val latestVersion =
                        if (response.isSuccessful) response.header("x-oss-meta-latest-version") else null
                    latestVersion?.let { downloadUntilNowTask(it) }
                } else {
                    // Fallback when the full inventory file fails: hourly files are fetched
                    // starting from PANGU.
                    downloadUntilNowTask(PANGU)
                }
            } else {
                if (downloadTask(type, currentTime())) {
                    parseCsv(type)
                }
            }
            // Counted and reported like startTask. This job is also launched when
            // incrementDownloadTask finds no local version, and in that case it is the only count
            // for that table.
            val count = synchronized(this@ProductWorker) { ++taskCount }
            val progress = (count * 1F / tasks.size * 100).toInt()
            sendEvent(
                AppEvent.UpdateGoods(
                    UPDATING,
                    progress.coerceAtMost(100)
                )
            ) // 发消息更新进度条
        }

    /**
     * Per-table incremental step launched on the given scope. minVersion and latestVersion bound
     * the server's incremental file, and the local version decides between a full reload, a
     * gap-filling download, the incremental file or nothing. Versions are compared as strings,
     * lexicographically.
     */
    internal fun startIncrementTask(
        scope: CoroutineScope,
        type: ProductType,
        minVersion: String,
        latestVersion: String
    ) = scope.launch {
        // Null when the table has no stored version or when its label is missing from
        // fetchVersionMap.
        val localVersion = fetchLatestVersion(type)
        logI("${type.label} 本地版本:$localVersion 增量文件開始版本:$minVersion 結束版本:$latestVersion")
        // More than the incremental file is needed in two cases: there is no local version, or the
        // local version is older than the file's first version, so the file cannot bridge the gap.
        // Example with equal-length versions: local "105" and min "110" land here; local "115",
        // min "110" and latest "120" take the else branch and fetch the incremental file.
        if (localVersion.isNullOrEmpty() || minVersion > localVersion) {
            incrementDownloadTask(type, localVersion ?: "0") // 当前本地版本没有记录或者本地版本过老开始全量任务
            // With no local version, incrementDownloadTask launched startFullTask, which counts
            // progress itself. Returning here keeps the table from being counted twice.
            if (localVersion.isNullOrEmpty()) return@launch // 全量任务已计入进度
        } else {
            if (latestVersion > localVersion) { // 如果服务器最新版本号比本地版本号大, 则需要下载合并 否则本地数据已经是较新的了
                // The incremental file is requested with latestVersion as its ?v= value and
                // imported with isFull false, because parseCsv receives a non-empty incrFileName.
                if (downloadTask(type, latestVersion, type.incrFileName)) {
                    parseCsv(type, incrFileName = type.incrFileName)
                }
            } else {
                logI("${type.label} 当前本地版本:$localVersion 已是最新数据,无需下载")
            }
        }
        val count = synchronized(this@ProductWorker) { ++taskCount }
        val progress = (count * 1F / tasks.size * 100).toInt()
        sendEvent(
            AppEvent.UpdateGoods(
                UPDATING,
                progress.coerceAtMost(100) // 防止溢出
            )
        ) // 发消息更新进度条
    }

    // 使用增量数据补全缺失的数据/或者进行全量任务
    private suspend fun incrementDownloadTask(type: ProductType, version: String) {
        // Re-reads the local version. If it is still empty, the table is reloaded in full by
        // launching startFullTask; otherwise IncrementDownloadLauncher is invoked with the given
        // version.
        withIO {
            if (fetchLatestVersion(type).isNullOrEmpty()) { // 当前本地版本没有记录
                // startFullTask is an extension on CoroutineScope, so this launches a job as a
                // child of the scope provided by withIO.
                startFullTask(type)
            } else {
                IncrementDownloadLauncher(type, version, this@ProductWorker)(this) // 最近的时间的版本下载数据
            }
        }
    }

    /**
     * Wraps FileDownloader's callback API in a suspend call. The URL is baseUrl plus the file name
     * plus ?v=version, and the file is saved under mRootPath with the same name.
     * setForceReDownload(true) fetches again even if that path already exists, with up to 3
     * automatic retries.
     */
    internal suspend fun downloadTask(
        type: ProductType,
        version: String,
        incrFileName: String? = null
    ): Boolean = suspendCoroutine { continuation ->
        val file = String.format("%s%s?v=%s", baseUrl, incrFileName ?: type.fileName, version)
        logI("${type.label} 开始下载 文件地址: $file")
        fileDownloader.create(file)
            .setPath("${mRootPath}${incrFileName ?: type.fileName}") // 记得加上文件名
            .setForceReDownload(true)
            .setAutoRetryTimes(3)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                // Only this callback resumes with true, and callers parse the file only after a
                // true result.
                override fun completed(task: BaseDownloadTask?) {
                    logI("${type.label} 下载完成")
                    continuation.resume(true)
                }

                // paused, error and warn all resume with false, so the caller skips parsing
                // instead of throwing.
                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    continuation.resume(false)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    logE("${type.label} 下载失败 Error:$e")
                    continuation.resume(false)
                }

                override fun warn(task: BaseDownloadTask?) {
                    continuation.resume(false)
                }
            })
            .start()
    }

    /**
     * Fetches hourly inventory files named ProductInventory_<yyyyMMddHH>.csv, stepping one hour at
     * a time from after the start hour up to now. At most the latest three hours are fetched.
     */
    private suspend fun downloadUntilNowTask(startTime: String) {
        logI("商品库存全量文件版本号:$startTime")
        val sdf = SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
        val startTimeCalendar = Calendar.getInstance() // 开始份数
        val startDate = sdf.parse(startTime) ?: return
        startTimeCalendar.time = startDate

        val nowCalendar = Calendar.getInstance()
        // Whole hours between the start hour and now, truncated by integer division. Example:
        // start 12:00 and now 14:30 give 9000000 ms / 3600000 = 2.
        val differHour = (nowCalendar.timeInMillis - startTimeCalendar.timeInMillis) / 3600000
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        // Else-branch example: start 12:00 and now 14:30 fetch the 13 and 14 files. At 15:10
        // differHour is 3, so the window runs from 13:10 to 15:10 and fetches the 13, 14 and 15
        // files, since only the hour goes into the name.
        if (differHour >= 3) { // 相差 3 份及以上的话, 只下载最近三份
            startCalendar.time = nowCalendar.time
            startCalendar.add(Calendar.HOUR_OF_DAY, -2)
            endCalendar.time = nowCalendar.time
        } else { // 否则从开始时间的下一份下载到现在
            startCalendar.time = startTimeCalendar.time
            startCalendar.add(Calendar.HOUR_OF_DAY, 1)
            endCalendar.time = nowCalendar.time
        }
        // The equality check covers the last step, where the cursor lands exactly on now, as it
        // does in the three-file branch.
        while (startCalendar.before(endCalendar) || startCalendar == endCalendar) {
            val fileName = "ProductInventory_${sdf.format(startCalendar.time)}.csv"

            // The ?v= value is the current millisecond, not the hour in the file name.
            val version = currentTime() // 库存直接用时间戳最新的

            // 直接下载 不判断版本号
            if (downloadTask(PRODUCT_INVENTORY, version, fileName)) {
                // Each hourly file is imported with isFull false because a file name is passed to
                // parseCsv.
                parseCsv(PRODUCT_INVENTORY, fileName)
            }
            startCalendar.add(Calendar.HOUR_OF_DAY, 1)
        }
    }

    /**
     * Millisecond timestamp as a string, used as the ?v= query value in downloads.
     */
    internal fun currentTime() = System.currentTimeMillis().toString()

    // 解析csv文件
    internal suspend fun parseCsv(type: ProductType, incrFileName: String? = null) {
        val filePath = "${mRootPath}${incrFileName ?: type.fileName}"
        // Returns when the file is absent, so a missing download is only logged.
        if (!FileUtils.isFileExists(filePath)) {
            logE("${type.label} $filePath 文件不存在!")
            return
        }
        try {
            logI("${type.label} 开始解析入库")

            // The importer registered for the label reads the file, and isFull is true only when
            // no incremental file name was given. A label absent from daoRegistryMap imports
            // nothing, but the file is still deleted.
            daoRegistryMap[type.label]?.execute(
                incrFileName.isNullOrEmpty(), // 是否为全量数据
                filePath
            )
            // The file is removed after both success and failure, so no copy remains for a later
            // run. Errors are logged and not rethrown, so the other tables keep running.
            FileUtils.delete(filePath) // 入库成功后删除
            logI("${type.label} 入库完成")
        } catch (e: Throwable) {
            FileUtils.delete(filePath) // 入库失败也删除
            logE("${type.label} 入库失败 Error:$e")
        }
    }

    /**
     * 通用的CSV数据处理方法
     * @param filePath CSV文件路径
     * @param mapFields 将每行数据映射为实体对象的函数(接收行数据,返回实体对象)
     * @return 处理后的数据列表
     */
    internal suspend fun <T> processCSV(
        filePath: String,
        mapFields: suspend (Array<String?>) -> T?
    ): MutableList<T> = try {
        // Reads the file row by row with opencsv and maps each row with mapFields. A null result
        // drops the row, and an exception from mapFields is logged with its line number before the
        // row is skipped. Any exception while opening or reading the file yields an empty list.
        CSVReader(FileReader(filePath)).use { reader -> // 使用use确保资源释放
            val dataList = mutableListOf<T>()
            // The header row is read and discarded. lineNumber counts it, so data rows start at 2.
            var currentLine = reader.readNext() // 跳过标题行
            var lineNumber = 1

            while (true) {
                // readNext returns null at end of file, which ends the loop.
                currentLine = reader.readNext() ?: break
                lineNumber++

                runCatching { mapFields(currentLine) }
                    .onSuccess { it?.let { dataList.add(it) } }
                    .onFailure { e ->
                        logE("解析失败: 第 $lineNumber 行, 错误: ${e.message}")
                    }
            }

            // lineNumber - 1 is the number of data rows read. With a header and 3 rows, lineNumber
            // ends at 4 and the log shows 3, next to the count of rows that mapped to non-null
            // values.
            logI("${filePath.substringAfterLast("/").substringBefore(".") } 解析完成, 共${lineNumber - 1}条数据, 解析成功${dataList.size}条数据")
            dataList
        }
    } catch (e: Exception) {
        // Errors are printed and swallowed, so callers get the same empty list for a broken file
        // as for one without data rows.
        e.printStackTrace()
        mutableListOf()
    }

    // 将行数据补齐或截断为表头长度
    private fun processLine(headerSize: Int, line: Array<String>): Array<out String?> {
        // copyOf pads a short row with nulls or cuts a long row to headerSize. For a 5-column
        // header, a row of 3 values becomes [a, b, c, null, null].
        return if (line.size < headerSize) {
            line.copyOf(headerSize)
        } else if (line.size > headerSize) {
            line.copyOf(headerSize)
        } else
            line
    }

    /**
     * Looks up the version query for the label. Product, brand, category, code, unit, store,
     * extra, image and inventory versions are scoped to the worker's storeId; the others are not.
     */
    private suspend fun fetchLatestVersion(type: ProductType) = fetchVersionMap[type.label]?.invoke()

    /**
     * Contract for each table importer: execute receives the CSV path and whether it is a full
     * file or an incremental one.
     */
    interface SuspendFunction {
        suspend fun execute(isFull: Boolean, filePath: String)
    }

    /**
     * Built when the worker is constructed, and each importer receives this worker. The keys are
     * the ProductType labels that parseCsv looks up.
     */
    private val daoRegistryMap = mapOf<String, SuspendFunction>(
        PRODUCT.label to ProductDaoExecutor(this),
        PRODUCT_BRAND.label to ProductBrandRegistry(this),
        PRODUCT_CATEGORY.label to ProductCategoryRegistry(this),
        PRODUCT_CATEGORY_RELATION.label to ProductCategoryRelationImport(this),
        PRODUCT_CODE.label to ProductCodeImport(this),
        PRODUCT_CONTACT.label to ProductContactImport(this),
        PRODUCT_UNIT.label to UnitDaoImporter(this),
        PRODUCT_STORE.label to StoreRelationDaoImporter(this),
        PRODUCT_EXTRA.label to ExtraDaoImporter(this),
        PRODUCT_IMAGE.label to ProductImageDaoExecutor(this),
        PRODUCT_SPEC.label to ProductSpecDaoExecutor(this),
        PRODUCT_INVENTORY.label to ProductInventoryRegistry(this),
    )

    /**
     * Each entry is a suspend lambda, so its query, and the worker lookup for storeId, only run
     * when fetchLatestVersion invokes it.
     */
    private val fetchVersionMap = mapOf(
        PRODUCT.label to suspend { db.xProductDao().fetchLatestVersion(worker.storeId) },
        PRODUCT_BRAND.label to suspend {
            db.xProductBrandDao().fetchLatestVersion(worker.storeId)
        },
        PRODUCT_CATEGORY.label to suspend {
            db.xProductCategoryDao().fetchLatestVersion(worker.storeId)
        },
        PRODUCT_CATEGORY_RELATION.label to suspend {
            db.xProductCategoryRelationDao().fetchLatestVersion()
        },
        PRODUCT_CODE.label to suspend {
            db.xProductCodeDao().fetchLatestVersion(worker.storeId)
        },
        PRODUCT_CONTACT.label to suspend {
            db.xProductContactDao().fetchLatestVersion()
        },
        PRODUCT_UNIT.label to suspend {
            db.xProductUnitDao().fetchLatestVersion(worker.storeId)
        },
        PRODUCT_STORE.label to suspend {
            db.xProductStoreRelationDao().fetchLatestVersion(worker.storeId)
        },
        PRODUCT_EXTRA.label to suspend {
            db.xProductExtraDao().fetchLatestVersion(worker.storeId)
        },
        PRODUCT_IMAGE.label to suspend {
            db.xProductImageDao().fetchLatestVersion(worker.storeId)
        },
        PRODUCT_SPEC.label to suspend {
            db.xProductSpecDao().fetchLatestVersion()
        },
        PRODUCT_INVENTORY.label to suspend {
            db.xProductInventoryDao().fetchLatestVersion(worker.storeId)
        },
    )
}
