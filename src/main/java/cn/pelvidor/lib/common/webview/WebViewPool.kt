package cn.pelvidor.lib.common.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import java.util.Stack

/**
 * 一个WebView对象池，用于WebView的创建和复用。
 * 它可以预加载WebView，也可以在WebView使用完毕后回收其实例以便复用。
 */
object WebViewPool {

    /**
     * 存储可用 WebView 的堆栈。
     */
    private val webViewStack = Stack<WebView>()

    /**
     * 对象池中允许存在的最大 WebView 数量。
     */
    private const val MAX_POOL_SIZE = 1

    /**
     * 预加载一个 WebView 实例到池中。
     * 如果池未满，它会创建一个新的 WebView 并将其放入堆栈。
     *
     * @param context 上下文，WebView 通过其 applicationContext 创建。
     */
    fun preload(context: Context) {
        // 仅当池未满时才预加载
        if (webViewStack.size < MAX_POOL_SIZE) {
            // Building on applicationContext keeps a pooled WebView from holding an Activity after
            // it ends.
            webViewStack.push(WebView(context.applicationContext))
        }
    }

    /**
     * 从池中获取一个可用的 WebView 实例。
     * 如果池中有预加载的实例，则直接复用；否则，创建一个新的实例。
     *
     * @param context 上下文，WebView 通过其 applicationContext 创建。
     * @return 一个就绪的 WebView 实例。
     */
    fun get(context: Context): WebView {
        // 尝试从池中获取，如果池为空，则创建一个新的
        val webView = if (webViewStack.isNotEmpty()) {
            // A popped instance may have been made by preload with another context, but it is
            // always built on the application context.
            webViewStack.pop()
        } else {
            WebView(context.applicationContext)
        }
        // 重要：从旧的父视图中移除，以便可以将其添加到新的父视图中
        (webView.parent as? ViewGroup)?.removeView(webView)
        return webView
    }

    /**
     * 将一个使用完毕的 WebView 实例回收到池中；池已满时将其销毁。
     * @param webView 需要回收的 WebView 实例。
     */
    fun recycle(webView: WebView) {
        // 从父视图中移除
        (webView.parent as? ViewGroup)?.removeView(webView)

        // 重置 WebView 状态，以备重用或安全销毁
        webView.stopLoading()
        // JavaScript stays off during the reset and is switched back on below, so every instance
        // leaves here with it enabled.
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.clearCache(true)
        webView.clearFormData()
        // loadUrl is asynchronous, so the blank page can enter history after the first
        // clearHistory, which is why it is called again.
        webView.loadUrl("about:blank")
        // 再次清理历史记录
        webView.clearHistory()
        webView.settings.javaScriptEnabled = true

        // With MAX_POOL_SIZE at 1, a recycled instance is destroyed whenever one is already
        // pooled.
        if (webViewStack.size < MAX_POOL_SIZE) {
            webViewStack.push(webView)
        } else {
            // 如果池已满，则销毁实例以释放资源
            webView.destroy()
        }
    }
}
