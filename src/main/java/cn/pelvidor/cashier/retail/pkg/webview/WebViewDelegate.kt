/*
 * Wraps one WebView. On construction it observes the lifecycle, applies settings, installs the
 * Chrome and page clients, registers the bridge actions and exposes AndroidToJs to pages as
 * nativeJs. H5 code calls nativeJs.execute, which moves to the main thread and passes the action
 * name, args and callback name, with the host and WebView, to JSActionDispatcher. After each page
 * finishes loading, a bundled asset script is injected; it is read once and cached for the whole
 * process. Image picking goes through the host's content launcher, and the pending chooser
 * callback must then be finished by setChooseImage or cancelChooseImage, which onDestroy also
 * calls.
 */
package cn.pelvidor.cashier.retail.pkg.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.cashier.retail.pkg.webview.action.GetInfoAction
import cn.pelvidor.cashier.retail.pkg.webview.action.GetKeySignAction
import cn.pelvidor.cashier.retail.pkg.webview.action.SaasScanBatchAction
import cn.pelvidor.cashier.retail.pkg.webview.action.SaasScanSingleAction
import cn.pelvidor.cashier.retail.pkg.webview.action.WebScanAction
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.databinding.CommonLayoutTopTitleBinding
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import cn.pelvidor.lib.common.webview.jsbridge.JSActionDispatcher
import cn.pelvidor.lib.common.webview.toFormattedString
import com.drake.net.utils.scopeLife
import java.io.IOException
import kotlinx.coroutines.Dispatchers

/**
 * 将 WebView 的所有配置和逻辑封装在此，实现关注点分离。
 * 它持有 WebView 实例和所有必要的依赖。
 *
 *
 * @param lifecycleOwner 生命周期持有者，用于协程作用域。
 * @param webView 要管理的 WebView 实例。
 * @param host WebViewDelegateHost 接口的实现，如 Activity 或 ViewModel。
 * @param titleBinding 标题栏的绑定，用于显示 H5 页面标题。
 * @param isCanChangeTitle 标题是否可以被 H5 页面动态改变。
 */
class WebViewDelegate(private val lifecycleOwner: LifecycleOwner,
    val webView: WebView,
    val host: WebViewDelegateHost,
    private val titleBinding: CommonLayoutTopTitleBinding,
    private val isCanChangeTitle: Boolean = true) : DefaultLifecycleObserver {


    /**
     * Everything here is shared by every delegate in the process, including the cached script and
     * the single pending file-chooser callback.
     */
    companion object {
        private const val TAG = "WebViewDelegate"

        // 将文件名定义为常量
        private const val JS_FILE_NAME = "inject@3.0.0.js"

        // 将耗时的IO操作和资源访问后置，并使用懒加载单例
        @Volatile
        private var injectedJsContent: String? = null
        /**
         * Monitor for the double-checked load in getInjectJs; the Volatile field lets the unlocked
         * first check see a value written under this lock.
         */
        private val lock = Any()

        // 文件选择回调，选择完成或取消后回传给 H5
        private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

        /**
         * 获取注入 JS 的内容。
         * 这是一个懒加载的单例方法，确保文件只被读取一次，并且线程安全。
         */
        private fun getInjectJs(context: Context): String {
            // Fast path skips the lock once the content is cached; the second check inside the
            // lock stops two threads that both saw null from reading the asset twice.
            if (injectedJsContent == null) {
                synchronized(lock) {
                    if (injectedJsContent == null) {
                        // On IOException an empty string is cached, so the asset is not retried
                        // for the rest of the process and onPageFinished then skips injection on
                        // every page.
                        try {
                            // 使用更安全的 use 语法来确保流被关闭
                            injectedJsContent =
                                context.assets.open(JS_FILE_NAME).bufferedReader().use { it.readText() }
                        } catch (e: IOException) {
                            // 这是一个致命错误，如果JS注入失败，JSBridge将无法工作
                            logE(e, "FATAL: Could not load JSBridge injection file: $JS_FILE_NAME")
                            // 在发生错误时返回一个空字符串，避免后续 null pointer exception
                            injectedJsContent = ""
                        }
                    }
                }
            }
            return injectedJsContent ?: ""
        }
    }

    /**
     * Filled by setupJSBridge before nativeJs is exposed, so the first execute call can already
     * find the registered actions.
     */
    val jsActionDispatcher = JSActionDispatcher()

    /**
     * Runs once per delegate; the observer is added before setup so onDestroy will later cancel
     * any pending image pick.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        setupWebView()
    }

    private fun setupWebView() {
        initWebSettings(webView)
        initWebClient(webView)
        initWebChromeClient(webView)
        // Actions are registered before loadJs exposes the bridge; reversing the order would let a
        // page call execute before any action exists.
        setupJSBridge()
        loadJs(webView)
    }

    private fun setupJSBridge() {
        jsActionDispatcher.register(
            GetInfoAction(),
            WebScanAction(),
            SaasScanBatchAction(lifecycleOwner),
            SaasScanSingleAction(),
            GetKeySignAction()
        )
    }

    private fun initWebChromeClient(webView: WebView) {
        webView.webChromeClient = CustomChromeClient()
    }

    inner class CustomChromeClient : WebChromeClient() {

        /**
         * These openFileChooser overloads only log; they keep no callback, so a page routed
         * through them gets no file.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
            logI(TAG, "openFileChooser() called with: uploadMsg = $uploadMsg")
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
            logI(TAG, "openFileChooser() called with: uploadMsg = $uploadMsg, acceptType = $acceptType")
        }

        /**
         * @param uploadMsg      回调接口
         * @param acceptType     文件类型
         * @param capture        指定激活设备的媒体捕获功能
         */
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
            logI(
                TAG,
                "openFileChooser() called with: uploadMsg = $uploadMsg, acceptType = $acceptType, capture = $capture"
            )
        }

        /**
         * 显示文件选择器，打开系统相册
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Returning true tells WebView the app owns filePathCallback and will answer it later
            // through setChooseImage or cancelChooseImage.
            logI(
                TAG,
                "onShowFileChooser() called with: webView = $webView, filePathCallback = $filePathCallback, fileChooserParams = ${
                    fileChooserParams.toFormattedString()
                }"
            )
            // A still-pending callback from an earlier chooser gets null first, so that earlier
            // page is not left waiting forever once the field is overwritten.
            mUploadCallbackAboveL?.onReceiveValue(null)
            mUploadCallbackAboveL = filePathCallback
            doOpenAlbum()
            return true
        }


        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            logI(TAG, "onProgressChanged() called with: view = $view, newProgress = $newProgress")
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // When the flag is false the title bar keeps whatever text the host set; the page
            // title is only logged.
            if (isCanChangeTitle) {
                titleBinding.tvTitle.text = title
            }
            logI(TAG, "onReceivedTitle() called with: view = $view, title = $title")
        }

        /**
         * Only logs: the request is neither granted nor denied here.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            logI(TAG, "onPermissionRequest() called with: request = ${request.toFormattedString()}")
        }


        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            logI(TAG, "onConsoleMessage() called with: consoleMessage = ${consoleMessage.toFormattedString()}")
            return super.onConsoleMessage(consoleMessage)
        }


    }

    inner class CustomWebViewClient : WebViewClient() {


        /**
         * Returns true, which blocks the load, whenever the target authority (host and port)
         * differs from that of Api.WEB_URL. For example, a link to another host is refused, while
         * a path change on the same host loads in place. A null url becomes an empty string with a
         * null authority, so it is also refused unless WEB_URL has no authority either.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            logI(TAG, "shouldOverrideUrlLoading() called with: view = $view, url = $url")
            // 只在 WebView 内打开 H5 站点自己的页面，其它站点不加载，免得拿到 nativeJs 桥
            return Uri.parse(url.orEmpty()).authority != Uri.parse(Api.WEB_URL).authority
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logI(TAG, "onPageStarted() called with: view = $view, url = $url, favicon = $favicon")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            logI(TAG, "onPageFinished() called with: view = $view, url = $url, canGoBack = ${view?.canGoBack()}")

            // 页面加载完成后注入 JSBridge 脚本
            if (view == null) return
            // The view's context is used for the asset read; the content is cached after the first
            // page, so later pages skip I/O.
            val context = view.context
            val jsContent = getInjectJs(context)
            if (jsContent.isNotEmpty()) {
                // The script's result is ignored; the empty callback only satisfies
                // evaluateJavascript.
                view.evaluateJavascript(jsContent) {}
            }
        }

        override fun onReceivedError(
            view: WebView?, errorCode: Int, description: String?, failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            logI(
                TAG,
                "onReceivedError() called with: view = $view, errorCode = $errorCode, description = $description, failingUrl = $failingUrl"
            )
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            logI(
                TAG, "onReceivedError() called with: view = $view, request = ${
                    request.toFormattedString()
                }, error = ${
                    error.toFormattedString()
                }"
            )
        }

        override fun onReceivedSslError(
            view: WebView?, handler: SslErrorHandler?, error: SslError?
        ) {
            // Calling super applies the base class handling of the SSL error; the override adds
            // only logging.
            super.onReceivedSslError(view, handler, error)
            logI(
                TAG, "onReceivedSslError() called with: view = $view, handler = ${
                    handler.toFormattedString()
                }, error = ${
                    error.toFormattedString()
                }"
            )
        }

        override fun onRenderProcessGone(
            view: WebView?, detail: RenderProcessGoneDetail?
        ): Boolean {
            logI(
                TAG, "onRenderProcessGone() called with: view = $view, detail = ${
                    detail.toFormattedString()
                }"
            )
            // Returns the base class result, so nothing here recovers or recreates the WebView
            // after the renderer dies.
            return super.onRenderProcessGone(view, detail)
        }
    }

    private fun initWebClient(webView: WebView) {
        webView.webViewClient = CustomWebViewClient()
    }

    /**
     * 初始化 WebSettings。
     *
     * @param webView 需要设置的 WebView 实例。
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings(webView: WebView) {
        // This is a static, process-wide switch, so it turns remote debugging off for every
        // WebView in the app, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null) // 硬件加速通常能提升性能

        webView.settings.apply {
            // 核心设置
            javaScriptEnabled = true // JavaScript 必须开启
            domStorageEnabled = true // 开启 DOM 存储
            allowContentAccess = true // 允许 WebView 访问内容提供者的数据

            // 交互与渲染
            loadWithOverviewMode = true // 缩放到屏幕宽度
            useWideViewPort = true // 使用宽视窗

            // 混合内容处理 (HTTPS 页面加载 HTTP 资源)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 自定义 User-Agent，用于与H5进行识别
            userAgentString = "${userAgentString};pelvidor"
            // The logged value already includes the appended marker, since the getter reads back
            // what was just set.
            logI(TAG, "initWebSettings: userAgentString = ${userAgentString}")

            allowUniversalAccessFromFileURLs = true
            allowFileAccess = true
        }
    }

    /**
     * 将供原生 Android 代码调用的接口添加到 WebView。
     * H5 页面中通过 window.nativeJs.methodName() 来调用这里的方法。
     */
    private fun loadJs(webView: WebView) {
        // 将原生对象暴露给 JavaScript。
        // "nativeJs" 是在 JS 中访问此对象的别名。
        // "AndroidToJs" 是提供实际方法的类。
        webView.addJavascriptInterface(AndroidToJs(), "nativeJs")
    }

    /**
     * 将 JavascriptInterface 中的方法包装在此，以保持切面的界限。
     */
    inner class AndroidToJs {
        /**
         * Shadows the outer TAG, so logs from bridge methods carry this class's own tag.
         */
        val TAG = "AndroidToJs"

        @JavascriptInterface
        fun close() {
            logI(TAG, "close() called")
        }

        @JavascriptInterface
        fun sclose() {

            logI(TAG, "sclose() called")
        }

        @JavascriptInterface
        /**
         * 参数
         * action :比如closeCurrent
         * args : 参数 {"title":"", "msg":""}
         * callback : 回调执行的JS方法
         */
        fun execute(action: String, args: String, callback: String) {
            // Methods marked JavascriptInterface are invoked on a WebView background thread rather
            // than the main thread, hence the switch to Dispatchers.Main below before touching the
            // WebView or host.
            logI(
                TAG, "execute() called with: action = $action, args = $args, callback = $callback"
            )
            // scopeLife ties the coroutine to lifecycleOwner, so a dispatch still running when the
            // owner is destroyed is cancelled.
            lifecycleOwner.scopeLife(dispatcher = Dispatchers.Main) {
                // A false result means no registered action matched the name; the page's callback
                // is then not called from here.
                val isSuccess: Boolean = jsActionDispatcher.dispatch(host, webView, action, args, callback)
                if (!isSuccess) {
                    logE("JSBridge action '$action' not found!")
                }
            }
        }

        @JavascriptInterface
        fun getSocialClose(isRootPath: Boolean) {

        }
    }

    /**
     * Only Accept-Encoding is added; a fresh map is built on each call, so headers from an earlier
     * load never carry over.
     */
    fun loadUrl(url: String) {
        val requestHeaders: MutableMap<String, String> = HashMap()
        requestHeaders["Accept-Encoding"] = "gzip"
        webView.loadUrl(url, requestHeaders)
    }

    /**
     * 处理返回键逻辑。
     *
     * @return 如果 WebView 处理了返回事件，则为 true；否则为 false。
     */
    fun onBackPressed(): Boolean {
        // 检查历史记录中的上一页
        if (webView.canGoBack()) {
            // Example: history is about:blank then the current page at index 1; entry 0 is
            // about:blank, so false is returned and the host handles back instead of going back to
            // a blank page.
            val history = webView.copyBackForwardList()
            if (history.currentIndex > 0) {
                val item = history.getItemAtIndex(history.currentIndex - 1)
                if ("about:blank" == item.url) {
                    return false // 如果前一页是空白页，则不消耗事件
                }
            }
        }

        // Reached when there is no history or the previous entry is a real page; goBack consumes
        // the event.
        return if (webView.canGoBack()) {
            webView.goBack()
            true // 事件已被处理
        } else {
            false // 未处理事件
        }
    }

    private fun doOpenAlbum() {
        logI("打开系统图片")
        // The host's launcher result is expected to reach setChooseImage or cancelChooseImage;
        // until then the callback stays pending.
        host.actionGetContentLauncher.launch("image/*")
    }

    fun setChooseImage(uri: Uri) {
        // Sends a one-element array, then clears the field so a second result cannot be delivered
        // to the same callback.
        mUploadCallbackAboveL?.onReceiveValue(arrayOf(uri))
        mUploadCallbackAboveL = null
    }

    fun cancelChooseImage() {
        logI("关闭选择图片")
        // Null tells the page that the pick was cancelled; clearing afterwards makes repeat calls
        // do nothing.
        mUploadCallbackAboveL?.onReceiveValue(null)
        mUploadCallbackAboveL = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Finishes any open chooser so the page is not left holding an unanswered callback after
        // the owner is gone.
        cancelChooseImage()
    }
}
