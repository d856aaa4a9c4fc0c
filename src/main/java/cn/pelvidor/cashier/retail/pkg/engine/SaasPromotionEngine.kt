package cn.pelvidor.cashier.retail.pkg.engine

import app.cash.quickjs.QuickJs
import cn.pelvidor.cashier.retail.pkg.entity.CartItemRes
import cn.pelvidor.cashier.retail.pkg.entity.PromotionRequest
import cn.pelvidor.cashier.retail.pkg.entity.PromotionResponse
import cn.pelvidor.lib.base.log.PromotionLog
import com.google.gson.GsonBuilder
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * All access to quickJs and currentRequestJson runs on the single jsDispatcher thread. Evaluate
 * calls therefore never overlap, and one request's JSON cannot be overwritten while another call
 * is running.
 */
class SaasPromotionEngine : IPromotionEngine {

    private companion object {
        const val TAG = "SaasPromotionEngine"
    }

    /**
     * QuickJS 核心引擎实例
     */
    @Volatile
    private var quickJs: QuickJs? = null

    /**
     * 单线程池调度器：QuickJS 的所有调用都在该线程上执行
     */
    private val jsDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val gson = GsonBuilder().create()

    /**
     * 当前请求的 JSON 字符串缓存
     * JS Bridge 的 getJson() 方法通过此字段取数据
     */
    private var currentRequestJson: String = "{}"

    /**
     * 标记引擎是否已完成初始化
     */
    override val isReady: Boolean get() = quickJs != null

    /**
     * 初始化 QuickJS 引擎，注入 Bridge 并加载 JS Bundle
     *
     * 【资源生命周期】初始化失败时自动释放已分配的 C++ 句柄，防止级联泄漏。
     */
    override suspend fun initialize(jsBundleContent: String) = withContext(jsDispatcher) {
        // Once an engine exists, repeated calls do nothing and a different bundle is never loaded.
        if (quickJs != null) return@withContext

        try {
            val js = QuickJs.create()
            // Assigned before the bridge and bundle setup, so releaseQuickJs in the catch can
            // close this handle if a later step throws.
            quickJs = js

            // 注入日志拦截器
            js.set("__AndroidLogInterface", JavaLogHandler::class.java, JavaLogHandler { logJson ->
                PromotionLog.i("JS Engine Log: $logJson", TAG)
            })

            // 注入数据传输直通车
            js.set("__RequestProvider", JsonProvider::class.java, JsonProvider { currentRequestJson })

            // 注入基础环境 Polyfill
            js.evaluate(PromotionJsBridge.polyfillScript)

            // 加载 SaaS 算价引擎 bundle
            js.evaluate(jsBundleContent)

            PromotionLog.i("QuickJS 促销引擎初始化成功", TAG)
        } catch (e: Throwable) {
            // After a failure quickJs is null. isReady then reports false, and calculate returns
            // the fallback.
            PromotionLog.e("QuickJS 初始化失败", e, TAG)
            // 【资源生命周期】初始化失败时自动释放已分配的 C++ 句柄
            releaseQuickJs()
            // 不重新抛出异常，让调用方感知 isReady=false 即可
        }
    }

    /**
     * 执行购物车聚合运算
     *
     * 【异常熔断】捕获 JS 引擎抛出的 Throwable（含 OOM、JNI 异常等），
     * 保证底层异常不会向上传播，强制走 fallbackResponse 降级原价。
     *
     * 【协程取消】必须放行协程树的 CancellationException，否则结构化并发树会出现取消遗漏。
     *
     * @return 优惠结果对象，算价失败时返回无优惠原价账单
     */
    override suspend fun calculate(request: PromotionRequest): PromotionResponse = withContext(jsDispatcher) {
        // 引擎未初始化时直接返回降级响应
        val js = quickJs ?: return@withContext fallbackResponse(request)

        // The JS entry pulls this JSON through __RequestProvider.getJson(), so it must be written
        // before evaluate runs.
        try {
            // 1. 将请求对象序列化为 JSON 并写入缓存
            currentRequestJson = gson.toJson(request)

            // 2. 调用 JS 引擎算价入口
            val rawJsonStr = js.evaluate(PromotionJsBridge.calculatePromotionScript) as String

            // 3. 将 JS 返回的 JSON 字符串反序列化为响应对象
            gson.fromJson(rawJsonStr, PromotionResponse::class.java)
        } catch (e: CancellationException) {
            // 【协程取消】绝不吞噬 CancellationException，否则结构化并发树会出现遗漏。
            // 重新抛出以保证协程正常取消流程。
            throw e
        } catch (e: Throwable) {
            // Any other Throwable ends in the fallback bill. This includes a JS error or a
            // non-string result failing the String cast.
            PromotionLog.e("JS 算价执行异常", e, TAG)
            fallbackResponse(request)
        }
    }

    /**
     * 执行候选商品查询
     *
     * 【异常熔断】捕获 JS 引擎抛出的 Throwable，强制走 fallbackResponse 降级。
     * 【协程取消】必须放行协程树的 CancellationException。
     *
     * @return 优惠结果对象，查询失败时返回无优惠原价账单
     */
    override suspend fun calculateCandidate(request: PromotionRequest): PromotionResponse = withContext(jsDispatcher) {
        // 引擎未初始化时直接返回降级响应
        val js = quickJs ?: return@withContext fallbackResponse(request)

        // Same flow as calculate, but it calls the calculateCandidate JS entry.
        try {
            // 1. 将请求对象序列化为 JSON 并写入缓存
            currentRequestJson = gson.toJson(request)

            // 2. 调用 JS 引擎候选商品查询入口
            val rawJsonStr = js.evaluate(PromotionJsBridge.calculateCandidateScript) as String

            // 3. 将 JS 返回的 JSON 字符串反序列化为响应对象
            gson.fromJson(rawJsonStr, PromotionResponse::class.java)
        } catch (e: CancellationException) {
            // 【协程取消】绝不吞噬 CancellationException，否则结构化并发树会出现遗漏。
            // 重新抛出以保证协程正常取消流程。
            throw e
        } catch (e: Throwable) {
            PromotionLog.e("JS 候选商品查询异常", e, TAG)
            fallbackResponse(request)
        }
    }

    /**
     * 触发降级策略：返回无优惠原价账单
     *
     * 当 JS 引擎执行异常时，遍历购物车原始流水，
     * 构造 totalPayAmount = 0 的兜底响应。
     */
    override fun fallbackResponse(request: PromotionRequest): PromotionResponse {
        // Builds the same result as the interface default, plus a log line.
        PromotionLog.i("触发降级策略：返回无优惠的原价账单", TAG)

        val cartItemsRes = request.cartItems.map { req ->
            CartItemRes(
                cartNo = req.cartNo,
                productSaleNo = req.productSaleNo,
                sourceLineId = req.sourceLineId,
                productId = req.productId,
                specId = req.specId,
                brandId = req.brandId,
                pType = req.pType,
                originAmount = req.originAmount,
                memberPrice = req.memberPrice,
                categoryId = req.categoryId,
                discount = 0.0,
                salesNum = req.salesNum
            )
        }

        return PromotionResponse(
            calVersion = request.calVersion,
            cartItems = cartItemsRes,
            giftItems = emptyList()
        )
    }

    /**
     * 释放 QuickJS 占用的 C++ 资源，并关闭 JS 调度线程
     *
     * 确保底层 JSContext 被安全销毁，避免原生内存泄露。
     */
    override suspend fun release() {
        // Close runs on the JS thread so it cannot overlap an evaluate call. The dispatcher is
        // closed only afterwards, because it must still run this block.
        withContext(jsDispatcher) {
            releaseQuickJs()
        }
        PromotionLog.i("QuickJs 资源已释放", TAG)
        // From here on jsDispatcher takes no new work, so this instance cannot be initialized or
        // used again.
        jsDispatcher.close()
    }

    private fun releaseQuickJs() {
        try {
            // The field is cleared in finally, so a failing close still leaves isReady false and
            // the handle is never closed twice.
            quickJs?.close()
        } catch (e: Throwable) {
            PromotionLog.e("QuickJs 释放资源时发生异常", e, TAG)
        } finally {
            quickJs = null
        }
    }
}
