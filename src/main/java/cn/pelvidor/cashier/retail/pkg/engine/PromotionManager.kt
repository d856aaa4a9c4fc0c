/*
 * Keeps one pricing engine per process, loads it with a JS script, and sends pricing requests to
 * it. When no engine is ready, or the engine throws, a request gets fallbackResponse instead. The
 * script comes from a file in the cache directory, or else from the app's bundled asset.
 * initialize, switchEngine and reloadScript each take a request id and then launch on
 * managerScope. switchEngineInternal, holding engineLifecycleMutex, drops any request that a newer
 * id has replaced. If a switch fails, recovery first tries the previous script and then the
 * bundled asset. The pricing paths only read the volatile engine fields and never take the lock.
 */
package cn.pelvidor.cashier.retail.pkg.engine

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.entity.PromotionRequest
import cn.pelvidor.cashier.retail.pkg.entity.PromotionResponse
import cn.pelvidor.lib.base.BaseApp
import cn.pelvidor.lib.base.log.PromotionLog
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 智能算价管理器（单例）
 *
 * 职责：
 * 1. 管理 JS 算法脚本文件读取
 * 2. 动态切换 Android 算价引擎
 * 3. JS 脚本热更新重载
 * 4. 统一调度算价请求
 */
object PromotionManager {
    private const val TAG = "PromotionManager"
    /**
     * The same name is used for the bundled asset and for the file under the cache directory.
     */
    private const val DEFAULT_SCRIPT_ASSET_NAME = "discount-bundle.js"

    @Volatile
    private var currentEngine: IPromotionEngine? = null

    @Volatile
    private var currentEngineType: EngineType = EngineType.QUICK_JS

    // 兜底引擎：不执行任何脚本，只返回原价降级结果
    private val fallbackEngine: IPromotionEngine = object : IPromotionEngine {
        override suspend fun initialize(jsBundleContent: String) {}

        override suspend fun calculate(request: PromotionRequest): PromotionResponse = fallbackResponse(request)

        override suspend fun calculateCandidate(request: PromotionRequest): PromotionResponse =
            fallbackResponse(request)

        override suspend fun release() {}
    }

    @Volatile
    private var initialized = false

    // 若期望引擎类型已设定但初始化未完成，记录避免重复初始化
    @Volatile
    private var pendingEngineType: EngineType? = null

    // 当前可用脚本缓存（仅内存保留，热更新/切换引擎时复用）
    @Volatile
    private var cachedJsScript: String = ""

    /**
     * 引擎生命周期互斥锁。
     *
     * switchEngineInternal 与 release 对 currentEngine / initialized / currentEngineType 的修改
     * 统一由此 Mutex 串行化，防止并发切换交织执行（例如两个协程重复释放同一个引擎）。
     * 读取（calculate / calculateCandidate）不加锁，只读取 currentEngine 引用快照。
     */
    private val engineLifecycleMutex = Mutex()

    /**
     * 最新一次引擎生命周期请求的单调递增序列号。
     *
     * initialize / switchEngine / reloadScript 三个入口每次被调用时都会自增本序列号，拿到属于自己的 requestId；
     * 切换时拿到 engineLifecycleMutex 后若发现序列号已被更新的请求推进，则放弃本次切换，
     * 只有最后一次请求真正落到生效路径上。
     */
    private val engineRequestSeq = AtomicLong(0L)

    /**
     * incrementAndGet returns a new value on every call, so the first id is 1 and later ids only
     * grow.
     */
    private fun nextEngineRequestId(): Long = engineRequestSeq.incrementAndGet()

    /**
     * Example: initialize takes id 1, then switchEngine takes id 2 before request 1 gets the lock;
     * the counter now reads 2, so request 1 is superseded.
     */
    private fun isSuperseded(requestId: Long): Boolean = requestId != engineRequestSeq.get()

    /** 引擎切换结果，供热更新流程区分"切换失败"与"切换成功但不是最新一轮"的情况 */
    private enum class SwitchResult {
        /** 引擎已加载并初始化就绪，currentEngine 指向可用引擎 */
        READY,

        /** 目标引擎初始化失败，已释放残留且未安装可用引擎实例 */
        FAILED,

        /** 请求已被更新的请求取代，本次切换静默跳过，不对引擎状态产生任何副作用 */
        SUPERSEDED,
    }

    // 专属于算价管理器的后台协程作用域，生命周期和整个 App 进程保持一致，单例内不释放
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun getCurrentEngineType(): EngineType = currentEngineType

    /**
     * 引擎是否已完成初始化
     */
    fun isInitialized(): Boolean = initialized

    /**
     * 获取 JS 脚本的本地存储路径，无法获取缓存目录时返回空字符串
     */
    private fun getLocalScriptPath(): String {
        // Any exception while reading the context or cacheDir becomes "", and the method then
        // returns an empty path.
        val baseDir: String? = try {
            val appContext = BaseApp.appContext
            appContext.cacheDir.absolutePath
        } catch (e: Exception) {
            ""
        }
        // Example: a cacheDir of /data/app/cache gives /data/app/cache/discount-bundle.js.
        return if (!baseDir.isNullOrEmpty()) baseDir + File.separator + DEFAULT_SCRIPT_ASSET_NAME else ""
    }

    /**
     * 获取 JS 脚本的本地下载存储路径
     */
    fun getScriptDownloadPath(): String {
        // The download target is the same file readScriptFromLocal reads, so a script saved here
        // takes effect on the next reloadScript.
        return getLocalScriptPath()
    }

    /**
     * 初始化引擎，未指定类型时使用当前目标引擎类型
     */
    fun initialize(type: EngineType = currentEngineType) {
        // The default argument is evaluated at call time, from whatever currentEngineType holds
        // then.
        if (initialized && currentEngineType == type) return
        // 若目前正要切换到同一引擎且尚未完成（期望类型已设置），跳过重复请求
        val pending = pendingEngineType
        // Only a repeat request for the same type is dropped; a different type replaces the
        // pending marker and supersedes the earlier request through the counter.
        if (pending == type) return
        pendingEngineType = type
        // The id is taken on the caller's thread before launch, so call order, not coroutine start
        // order, decides which request wins.
        val requestId = nextEngineRequestId()

        managerScope.launch {
            try {
                // 从文件或内置 asset 中读取脚本内容
                if (cachedJsScript.isBlank()) {
                    cachedJsScript = readScriptFromLocal()
                }
                val script = cachedJsScript

                // script 为空时（文件不存在或读取失败），跳过初始化
                if (script.isBlank()) {
                    // readScriptFromLocal already falls back to the asset, so a blank result here
                    // means both the file and the asset gave nothing.
                    PromotionLog.e(
                        "JS 脚本读取为空，初始化失败。路径: ${getLocalScriptPath()}",
                        tag = TAG
                    )
                    return@launch
                }

                val switchResult = switchEngineInternal(type, requestId)
                when (switchResult) {
                    SwitchResult.FAILED -> {
                        // FAILED means no engine is installed, so the bundled asset is retried for
                        // the same type under the same id.
                        fallbackToBuiltInScript(requestId)
                    }

                    SwitchResult.READY, SwitchResult.SUPERSEDED -> {
                        // READY：已完成收尾，无需额外处理
                        // SUPERSEDED：请求已被更高 requestId 取代，不能再触发兜底覆盖新请求结果
                    }
                }
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so the coroutine ends normally; every other Throwable
                // is logged and swallowed.
                throw ce
            } catch (e: Throwable) {
                PromotionLog.e("初始化发生异常", e, tag = TAG)
            } finally {
                // 只清理自己写入的期望引擎类型
                if (pendingEngineType == type) {
                    pendingEngineType = null
                }
            }
        }
    }

    /**
     * 重新加载 JS 脚本并重建引擎
     * 用于 JS 脚本热更新后重新加载最新算价算法
     */
    fun reloadScript() {
        // There is no pending check here, so each call gets a new id and a quick second reload
        // supersedes the first.
        val requestId = nextEngineRequestId()
        managerScope.launch {
            PromotionLog.i("收到重新加载指令，开始读取最新JS脚本...", tag = TAG)
            // If the downloaded file is missing or blank, this returns the bundled asset script
            // instead.
            val newScript = readScriptFromLocal()
            if (newScript.isBlank()) {
                PromotionLog.e(
                    "热更新失败：新的JS文件为空或不存在。路径: ${getLocalScriptPath()}",
                    tag = TAG
                )
                return@launch
            }

            // The cache is replaced before switching because switchEngineInternal initializes from
            // cachedJsScript, not from a parameter.
            val previousScript = cachedJsScript
            cachedJsScript = newScript

            try {
                // The reload rebuilds the last ready type, not a type still pending from
                // switchEngine.
                when (switchEngineInternal(currentEngineType, requestId)) {
                    SwitchResult.READY -> PromotionLog.i("✅ JS脚本热更新成功！引擎已重新就绪", tag = TAG)
                    SwitchResult.FAILED -> {
                        PromotionLog.e("❌ 热更新失败：无法加载新脚本，回滚脚本缓存并尝试用旧脚本重建引擎", tag = TAG)
                        // rebuildEngineWith returns at once if superseded; isInitialized is then
                        // checked to decide whether the asset is still needed.
                        rebuildEngineWith(previousScript, requestId)
                        // 旧脚本也失败时（引擎仍未就绪），最终走内置灾备
                        if (!isInitialized()) {
                            fallbackToBuiltInScript(requestId)
                        }
                    }

                    SwitchResult.SUPERSEDED -> {
                        // 请求已被更高 requestId 取代，新请求会接管脚本驱动，不能回滚或覆盖
                        PromotionLog.w("热更新请求已被更新的请求取代，跳过本次重载", tag = TAG)
                    }
                }
            } catch (ce: CancellationException) {
                // On cancellation the cache goes back to the old script, so later calls do not
                // start from a script that may never have produced a ready engine.
                cachedJsScript = previousScript
                throw ce
            } catch (e: Throwable) {
                PromotionLog.e("❌ 热更新注入新脚本失败", e, tag = TAG)
                // Exceptions escaping switchEngineInternal, for example from createEngine, end up
                // here.
                rebuildEngineWith(previousScript, requestId)
            }
        }
    }

    /**
     * 将脚本缓存回滚为指定脚本，并用它重建当前类型的引擎
     */
    private suspend fun rebuildEngineWith(previousScript: String, requestId: Long) {
        // 在发起重建前先检查是否已被更新的请求取代
        // 如果已被取代，说明新请求已经发起，旧脚本的重建工作应该让位给新请求，避免并发修改引擎状态
        if (isSuperseded(requestId)) {
            return
        }
        cachedJsScript = previousScript
        try {
            // The result is ignored; callers check isInitialized afterwards.
            switchEngineInternal(currentEngineType, requestId)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            PromotionLog.e("❌ 用旧脚本重建引擎失败", e, tag = TAG)
        }
    }

    /**
     * 本地脚本加载失败时，切换到内置灾备脚本重建引擎。
     * 灾备脚本不是热更新新脚本，不能消耗最新热更新请求的 requestId；
     * 只要本轮请求尚未被更高 requestId 取代，就允许用内置脚本救活引擎。
     */
    private suspend fun fallbackToBuiltInScript(requestId: Long): Boolean {
        // 检查是否被更高 requestId 取代，如果是则灾备重建也应该取消，因为新请求会自行加载最新脚本
        if (isSuperseded(requestId)) {
            return false
        }

        // The asset is read directly, skipping the cache-directory file.
        val fallbackScript = readDefaultScriptFromAssets()
        if (fallbackScript.isBlank()) {
            PromotionLog.e("内置灾备脚本不可用，无法兜底", tag = TAG)
            return false
        }
        // The cache now holds the asset script, and later initialize calls reuse it until a
        // reloadScript reads the file again.
        cachedJsScript = fallbackScript
        PromotionLog.w("本地脚本加载失败，已改用内置灾备脚本重建引擎", tag = TAG)
        // Returns true only for READY; FAILED and SUPERSEDED both return false.
        return switchEngineInternal(
            currentEngineType,
            requestId,
        ) == SwitchResult.READY
    }

    /**
     * 切换算价引擎
     */
    fun switchEngine(type: EngineType) {
        if (currentEngineType == type && initialized) return

        // 同一类型的切换尚未完成时，不再重复发起
        if (pendingEngineType == type) return
        pendingEngineType = type
        val requestId = nextEngineRequestId()
        managerScope.launch {
            try {
                PromotionLog.w("正在将算价引擎切换为: ${type.name}", tag = TAG)
                // The result is ignored and there is no asset fallback here. On FAILED,
                // currentEngine stays null and pricing uses fallbackResponse until the next
                // lifecycle call.
                switchEngineInternal(type, requestId)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                PromotionLog.e("切换引擎发生异常", e, tag = TAG)
            } finally {
                // 只清理自己写入的期望引擎类型
                if (pendingEngineType == type) {
                    pendingEngineType = null
                }
            }
        }
    }

    /**
     * 内部切换引擎实现
     *
     * @return [SwitchResult] 表示本次切换的最终状态，供上游热更新/兜底流程据此决定后续动作，
     *         而无需再去探测 currentEngine/initialized，避免与并发切换产生竞态
     */
    private suspend fun switchEngineInternal(type: EngineType, requestId: Long): SwitchResult {
        // 加锁串行化 currentEngine / initialized / currentEngineType 的修改
        engineLifecycleMutex.withLock {
            // 在拿锁后、再次检查是否已被更高 requestId 取代。被取代时直接返回 SUPERSEDED，
            // 不修改任何引擎状态、不输出失败日志——这不是异常或失败，只是用户/业务连续触发
            // 多次切换时被覆盖掉的旧请求，必须安静退场以免干扰最新请求的结果判断
            if (isSuperseded(requestId)) {
                // The check is repeated after taking the lock because a newer request may have
                // advanced the counter while this one waited.
                PromotionLog.w(
                    "引擎切换请求 #$requestId 已被更新的请求取代，跳过本次切换",
                    tag = TAG
                )
                return SwitchResult.SUPERSEDED
            }

            // 释放旧引擎资源
            val oldEngine = currentEngine
            // The old engine is released before the new one is created, so at most one engine
            // exists. During the swap, calculate returns fallbackResponse.
            currentEngine = null
            // 先把 initialized 置为 false，避免读路径在替换期间认为引擎仍就绪
            initialized = false
            try {
                oldEngine?.release()
            } catch (e: Throwable) {
                PromotionLog.e("释放旧引擎异常", e, tag = TAG)
            }

            // 失败只记日志并彻底清理临时引擎实例，不抛异常；切换失败统一降级走原价
            val newEngine = PromotionEngineFactory.createEngine(type)
            var ready = false
            try {
                newEngine.initialize(cachedJsScript)
                // Returning without an exception is not enough; the engine counts as usable only
                // if isReady is true.
                ready = newEngine.isReady
            } catch (ce: CancellationException) {
                // 协程被取消时不应该被视作异常，直接抛出让上层决定如何处理
                throw ce
            } catch (e: Throwable) {
                PromotionLog.e("[${type.name}] 引擎初始化异常", e, tag = TAG)
            }

            // initialized is written last. A reader that sees it true, such as calculateCandidate,
            // also sees the volatile writes to the engine and type made before it.
            if (ready) {
                currentEngineType = type
                currentEngine = newEngine
                initialized = true
                // 引擎切换后刷新已选商品的算价
                CheckoutSessionManager.refreshAllPricing()
                PromotionLog.i("[${type.name}] 引擎加载并初始化就绪！", tag = TAG)
                return SwitchResult.READY
            }

            PromotionLog.e("[${type.name}] 引擎初始化失败，算价将走原价降级策略", tag = TAG)
            try {
                // The unusable engine is released; currentEngine was already set to null above.
                newEngine.release()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                PromotionLog.e("[${type.name}] 释放初始化失败的引擎异常", e, tag = TAG)
            }
            return SwitchResult.FAILED
        }
    }

    /**
     * 使用当前引擎进行算价
     * 在 engineLifecycleMutex 临界区外读取 currentEngine 引用快照；引擎不可用或算价异常时降级原价。
     */
    suspend fun calculate(request: PromotionRequest): PromotionResponse {
        // Only the engine reference is checked, not initialized, unlike calculateCandidate.
        val engine = currentEngine ?: return fallbackEngine.fallbackResponse(request)

        return try {
            engine.calculate(request)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            PromotionLog.e("算价执行异常，降级原价", e, tag = TAG)
            fallbackEngine.fallbackResponse(request)
        }
    }

    /**
     * 使用当前引擎进行候选商品价格查询
     *
     * 与 calculate 走同一个当前引擎，为候选商品场景提供独立入口。
     */
    suspend fun calculateCandidate(request: PromotionRequest): PromotionResponse {
        // initialized is read first; the null check on the engine still covers a release that runs
        // between the two reads.
        val ready = initialized
        val engine = currentEngine
        if (!ready || engine == null) {
            PromotionLog.w(
                "引擎尚未就绪，候选商品查询触发降级策略 (当前目标引擎: ${currentEngineType.name})",
                tag = TAG
            )
            return fallbackEngine.fallbackResponse(request)
        }
        return try {
            engine.calculateCandidate(request)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            PromotionLog.e("候选商品查询异常，降级原价", e, tag = TAG)
            fallbackEngine.fallbackResponse(request)
        }
    }

    /**
     * 释放当前算价引擎资源
     */
    fun release() {
        // Returns before the engine is freed. It does not advance the counter, so a queued switch
        // that gets the lock later still installs an engine. The cached script and type are kept.
        managerScope.launch {
            engineLifecycleMutex.withLock {
                val engine = currentEngine
                currentEngine = null
                initialized = false
                try {
                    engine?.release()
                } catch (e: Throwable) {
                    PromotionLog.e("释放引擎异常", e, tag = TAG)
                }
            }
        }
    }

    /**
     * 读取 JS 脚本内容（供引擎初始化和热更新使用）
     * 从本地存储读取最新脚本；本地文件不可用时读取 App 内置 assets 中的灾备脚本。
     */
    private fun readScriptFromLocal(): String {
        // The file is used only if the path is non-blank, it is a regular file and its text is
        // non-blank. Example: an empty file logs a warning and falls through to the asset.
        val localPath = getLocalScriptPath()
        if (localPath.isNotBlank()) {
            try {
                val localFile = File(localPath)
                if (localFile.isFile) {
                    val scriptText = localFile.readText(Charsets.UTF_8)
                    if (scriptText.isNotBlank()) {
                        PromotionLog.i("成功读取本地动态 JS 脚本: ${localFile.absolutePath}", tag = TAG)
                        return scriptText
                    }
                    PromotionLog.w(
                        "本地 JS 脚本内容为空，准备使用内置灾备脚本: ${localFile.absolutePath}",
                        tag = TAG
                    )
                } else {
                    PromotionLog.w(
                        "本地 JS 脚本不存在，准备使用内置灾备脚本: ${localFile.absolutePath}",
                        tag = TAG
                    )
                }
            } catch (e: Exception) {
                PromotionLog.e("读取本地 JS 脚本异常，准备使用内置灾备脚本: $localPath", e, tag = TAG)
            }
        } else {
            PromotionLog.w("本地 JS 脚本路径为空，准备使用内置灾备脚本", tag = TAG)
        }

        return readDefaultScriptFromAssets()
    }

    private fun readDefaultScriptFromAssets(): String {
        return try {
            // use closes the reader even if readText throws; a blank result or a failure returns
            // "", which callers treat as unavailable.
            val scriptText = BaseApp.appContext.assets.open(DEFAULT_SCRIPT_ASSET_NAME)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
            if (scriptText.isBlank()) {
                PromotionLog.e("内置灾备 JS 脚本内容为空: $DEFAULT_SCRIPT_ASSET_NAME", tag = TAG)
                ""
            } else {
                PromotionLog.w("已启用内置灾备 JS 脚本: $DEFAULT_SCRIPT_ASSET_NAME", tag = TAG)
                scriptText
            }
        } catch (e: Exception) {
            PromotionLog.e("读取内置灾备 JS 脚本异常: $DEFAULT_SCRIPT_ASSET_NAME", e, tag = TAG)
            ""
        }
    }
}
