/*
 * Runs as a WorkManager coroutine worker that refreshes cashier configuration in a fixed order:
 * pay modes, templates, store info, member levels, holiday ranges, promotion activities, and last
 * the promotion JS script. Pay modes are written to the database, member levels and holiday JSON
 * go to the MMKV caches, and the script is written to PromotionManager's download path. Most steps
 * catch their own failures, so one failed step does not stop the later ones. The script goes
 * through downloadPromotionJs, then downloadAndVerifyScript, then downloadScriptFile, and is
 * md5-checked before PromotionManager reloads it.
 */
package cn.pelvidor.cashier.retail.pkg.task

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import cn.pelvidor.cashier.retail.pkg.engine.PromotionManager
import cn.pelvidor.cashier.retail.pkg.entity.PromotionJsUrl
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.net.repository.DbDownloadRepo
import cn.pelvidor.cashier.retail.pkg.promotion.PromotionActivityRefresher
import cn.pelvidor.cashier.retail.pkg.ui.home.repository.HomeRepo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository.queryMemberLevel
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.md5Base64
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.utils.AESUtils
import cn.pelvidor.lib.common.utils.GsonHelper
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Get
import com.google.gson.reflect.TypeToken
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class ConfigureDownloadWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * Builds a plain one-time request with no constraints and no unique name, so each call
         * queues one more full run of doWork.
         */
        fun downloadPayMode(ctx: Context) {
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ConfigureDownloadWorker::class.java)
                .build()
            WorkManager.getInstance(ctx).enqueue(request)
        }
    }



    private val homeRepo = HomeRepo()
    private val payModeRepo = DbDownloadRepo()
    /**
     * Opened lazily, so only the first step that touches pay modes creates the database handle.
     */
    private val db: AppDataBase by lazy {
        ProductDbProvider()
    }
    private val fileDownloader: FileDownloader by lazy { FileDownloaderProvider() }
    /**
     * Caps attempts for member levels and promotion activities; getPayMode uses its own literal 3
     * instead.
     */
    private val DEFAULT_RETRY_COUNT = 3

    internal val PROMOTION_TAG = "ConfigureDownloadWorker"

    /** 脚本下载失败/校验失败时的最大尝试次数（含首次下载） */
    private val MAX_SCRIPT_VERIFY_TIMES = 3

    /** 单次脚本下载超时（毫秒） */
    private val SCRIPT_DOWNLOAD_TIMEOUT_MS = 30_000L

    /**
     * The steps run one after another, each one suspending until it finishes. The result is
     * success whenever control gets through them all, even when some of them only logged or
     * toasted a failure.
     */
    override suspend fun doWork(): Result {
        getPayMode()
        downloadTemplateList()
        downStoreInfo()
        getMemberLevelList()
        downloadHolidayTime()
        queryActivity()
        downloadPromotionJs()

        return Result.success()
    }

    private suspend fun getPayMode() = supervisorScope {
        try {
            var result: BaseResponse3? = null
            // Makes up to three attempts. An exception is printed and the loop moves on, so result
            // keeps the response of the last attempt that returned at all.
            for (n in 0 until 3) {
                try {
                    result = with(payModeRepo) { downloadPayMode() }.await()
                    if (result?.success == true) {
                        break
                    } else {
                        logD("获取支付方式失败，开始第${n + 1}尝试")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            if (result?.success == true) {
                val payModeListTypeToken = object : TypeToken<MutableList<XPayMode>>() {}
                val payModeList: MutableList<XPayMode>? =
                    GsonUtils.fromJson(result?.data ?: "", payModeListTypeToken.type)

                // A null or empty parsed list leaves the stored pay modes as they are, rather than
                // clearing them.
                if (!payModeList.isNullOrEmpty()) {
                    db.xPayModeDao().insertAll(true, payModeList)
                }
            } else {
                toastBlack(result?.message)
            }
        } catch (e: Exception) {
            toastBlack(e.errMsg())
        }

    }




    private suspend fun downloadTemplateList() = supervisorScope {
        // The explicit this is the CoroutineScope receiver of supervisorScope, so this calls a
        // CoroutineScope extension of the same name rather than this method.
        this.downloadTemplateList()
    }

    private suspend fun downStoreInfo() = supervisorScope {
        this.downloadStoreInfo()
    }


    private suspend fun getMemberLevelList() = supervisorScope {
        try {
            var result: BaseResponse3? = null
            for (i in 0 until DEFAULT_RETRY_COUNT) {
                try {
                    result = queryMemberLevel().await()
                    if (result?.isSuccess() == true) {
                        break
                    } else {
                        logD("获取会员等级列表失败，开始第${i + 1}尝试")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null result, meaning every attempt threw, skips both the cache update and the
            // failure log.
            result?.let {
                if (it.isSuccess()) {
                    val memberLevelListTypeToken = object : TypeToken<MutableList<MemberLevel>>() {}
                    val memberLevelList: MutableList<MemberLevel> = GsonUtils.fromJson(
                        it.data,
                        memberLevelListTypeToken.type
                    ) ?: mutableListOf()

                    if (memberLevelList.isNotEmpty()) {
                        // The sort value is the position in the server's list, so three levels
                        // returned as A, B, C are cached with sort 0, 1 and 2.
                        val list = memberLevelList.mapIndexed { index, memberLevel ->
                            memberLevel.copy(sort = index)
                        }.toMutableList()
                        logI("获取会员等级列表成功: ${list.toGsonString()}")
                        MemberCache.cacheMemberLevelList(list)
                    }
                } else {
                    logI("获取会员等级列表失败: ${it.message}")
                }
            }


        } catch (e: Exception) {
            logI("获取会员等级列表失败: ${e.errMsg()}")
            toastBlack(e.errMsg())
        }
    }

    private suspend fun downloadHolidayTime() = supervisorScope {
        try {
            val url = Api.OSS_URL + "activity_ls/i18/holidayTime_CN.json"
            val response = Get<String>(url, block = SetDefaultConverter).await()

            // A blank body returns early so that an empty response does not overwrite the cached
            // holiday ranges.
            if (response.isBlank()) {
                PromotionLog.w("节假日配置为空，忽略本次更新", tag = PROMOTION_TAG)
                return@supervisorScope
            }

            XCache.holidayTimeRangeJson = response

            PromotionLog.i("节假日配置更新成功：${response}", tag = PROMOTION_TAG)
        } catch (e: Exception) {
            PromotionLog.e("获取节假日配置异常: ${e.message}", e, tag = PROMOTION_TAG)
        }
    }

    /**
     * 获取促销JS脚本地址并下载脚本
     */
    private suspend fun downloadPromotionJs() {
        supervisorScope {
            runCatching {
                homeRepo.getPromotionJsUrl().await()
            }.onSuccess { response ->
                if (!response.isSuccess()) {
                    PromotionLog.e("获取促销JS脚本地址失败: ${response.message}", tag = PROMOTION_TAG)
                    return@onSuccess
                }

                // The response data is AES-decrypted before it is parsed. A null parse result logs
                // and ends this success branch without downloading anything.
                val res = GsonHelper.fromJson(
                    AESUtils.aesIotDecrypt( response.data),
                    PromotionJsUrl::class.java
                ) ?: run {
                    PromotionLog.e("促销JS脚本配置解析失败，跳过下载", tag = PROMOTION_TAG)
                    return@onSuccess
                }

                val scriptUrl = res.url
                if (scriptUrl.isNullOrBlank()) {
                    PromotionLog.e("促销JS脚本下载地址为空，跳过下载", tag = PROMOTION_TAG)
                    return@onSuccess
                }

                runCatching {
                    downloadAndVerifyScript(res, scriptUrl)
                }.onFailure {
                    // java.util.concurrent.CancellationException is the type behind coroutine
                    // cancellation, so the worker's cancellation is rethrown here instead of being
                    // logged as a script error.
                    if (it is CancellationException) throw it
                    PromotionLog.e("促销JS脚本下载或校验异常: ${it.message}", tag = PROMOTION_TAG)
                }
            }.onFailure {
                PromotionLog.e("获取促销JS脚本地址异常: ${it.message}", tag = PROMOTION_TAG)
            }
        }
    }

    /**
     * 下载促销JS脚本并进行md5校验，最多尝试 MAX_SCRIPT_VERIFY_TIMES 次。
     *
     * - 本地文件已存在且 md5 与服务端一致，则跳过下载。
     * - 若服务端未下发 md5，删除下载的文件并停止更新。
     * - 校验失败时删除文件并重新下载，直至校验通过或达到最大尝试次数。
     */
    private suspend fun downloadAndVerifyScript(
        res: PromotionJsUrl,
        scriptUrl: String,
    ) {
        // A missing md5 becomes an empty string. This turns off the local-file shortcut below, and
        // after a successful download it leads to the reject branch.
        val serverMd5 = res.md5?.trim().orEmpty()
        val downloadedFile = File(PromotionManager.getScriptDownloadPath())

        // 本地已有文件且 md5 一致 → 跳过下载
        if (serverMd5.isNotEmpty() && downloadedFile.md5Base64() == serverMd5) {
            PromotionLog.i("促销JS脚本本地文件md5校验一致，跳过下载", tag = PROMOTION_TAG)
            if (!PromotionManager.isInitialized()) {
                PromotionManager.reloadScript()
            }
            return
        }

        // Each of the three passes downloads again. For example, if two downloads fail the hash
        // check and the third matches, the log shows 第3次 and the script is reloaded. A failed
        // download simply uses up one pass.
        repeat(MAX_SCRIPT_VERIFY_TIMES) { retry ->
            if (downloadScriptFile(scriptUrl)) {
                if (serverMd5.isNotEmpty()) {
                    val realMd5 = downloadedFile.md5Base64().orEmpty()
                    if (realMd5 == serverMd5) {
                        PromotionLog.i("促销JS脚本下载完成，md5校验通过（第${retry + 1}次）", tag = PROMOTION_TAG)
                        PromotionManager.reloadScript()
                        return
                    }
                    PromotionLog.e(
                        "促销JS脚本md5校验失败（第${retry + 1}次）：期望=$serverMd5 实际=${realMd5.ifEmpty { "读取失败" }}",
                        tag = PROMOTION_TAG,
                    )
                    // Deleting the file after a mismatch means a bad file is not left in place for
                    // the next check or the next run.
                    runCatching { if (downloadedFile.exists()) downloadedFile.delete() }
                } else {
                    PromotionLog.e("服务端未下发促销JS脚本md5，无法校验，拒绝更新并保留旧脚本", tag = PROMOTION_TAG)
                    // The file just downloaded is removed and the method returns without
                    // reloading, so PromotionManager is not pointed at an unchecked script.
                    runCatching { if (downloadedFile.exists()) downloadedFile.delete() }
                    return
                }
            } else {
                PromotionLog.e("促销JS脚本下载失败（第${retry + 1}次）", tag = PROMOTION_TAG)
            }
        }
        // This is reached only after all passes end with no verified download. The failure is only
        // logged, not thrown.
        PromotionLog.e("促销JS脚本下载或校验失败", tag = PROMOTION_TAG)
    }

    /**
     * 下载脚本文件，成功返回true，失败或超时返回false。
     */
    private suspend fun downloadScriptFile(scriptUrl: String): Boolean {
        // If the 30-second timeout fires, the block returns null, which the elvis operator turns
        // into false. The timeout also cancels the continuation, which pauses the task through
        // invokeOnCancellation.
        return withTimeoutOrNull(SCRIPT_DOWNLOAD_TIMEOUT_MS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val task = fileDownloader.create("$scriptUrl?v=${System.currentTimeMillis()}")
                    .setPath(PromotionManager.getScriptDownloadPath())
                    .setForceReDownload(true)
                    .setAutoRetryTimes(3)
                    .setListener(object : FileDownloadListener() {
                        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                        override fun completed(task: BaseDownloadTask?) {
                            // Each callback checks isActive because a continuation may be resumed
                            // only once. A paused callback that arrives after a timeout-driven
                            // pause therefore finds it no longer active and is ignored.
                            if (continuation.isActive) continuation.resume(true)
                        }

                        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                            if (continuation.isActive) continuation.resume(false)
                        }

                        override fun error(task: BaseDownloadTask?, e: Throwable?) {
                            if (continuation.isActive) continuation.resume(false)
                        }

                        override fun warn(task: BaseDownloadTask?) {
                            if (continuation.isActive) continuation.resume(false)
                        }
                    })
                task.start()
                // Pausing on cancellation stops the transfer when the timeout or the worker's
                // cancellation abandons the wait.
                continuation.invokeOnCancellation {
                    task.pause()
                }
            }
        } ?: false
    }

    /**
     * 拉取促销活动配置，失败时最多尝试 DEFAULT_RETRY_COUNT 次
     */
    private suspend fun queryActivity() {
        // Stops at the first successful refresh. With three attempts, failures log "剩余重试2次" and
        // then "1次". The last failure logs nothing, and the method returns without reporting it.
        for (i in 0 until DEFAULT_RETRY_COUNT) {
            if (PromotionActivityRefresher.refresh()) return
            val remain = DEFAULT_RETRY_COUNT - i - 1
            if (remain > 0) {
                PromotionLog.e("拉取促销活动配置失败，剩余重试${remain}次", tag = PROMOTION_TAG)
            }
        }
    }



}
