/*
 * Shows a web page inside a WebView taken from WebViewPool, under a title bar, with the URL and an
 * optional title read from intent extras. The activity acts as the WebViewDelegateHost: it gives a
 * WebViewDelegate the context, the scanner launcher and the image-picker launcher. Scanner control
 * is delegated to ScannerControllerImpl. The WebView is attached and the delegate is built in
 * initView, the URL is loaded in loadData, and the view goes back to the pool in onDestroy. Codes
 * from a scanner are pushed into the page by calling a JavaScript function.
 */
package cn.pelvidor.cashier.retail.pkg.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.databinding.CommonActivityWebviewBinding
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerContract
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import cn.pelvidor.lib.common.webview.WebViewPool
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import org.json.JSONObject

class WebViewActivity :
    BaseBindingActivity<CommonActivityWebviewBinding>(),
    WebViewDelegateHost,
    IScannerController by ScannerControllerImpl() {

    /**
     * 扫码结果回传
     */
    private val scannerLauncher = registerForActivityResult(ScannerContract()) {
        it ?: return@registerForActivityResult
        onResultInvoke(it)
    }

    //系统图库
    private val getContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()){
        // Either a chosen Uri or a cancel is reported to the delegate, so each pick ends with
        // exactly one of the two calls.
        if(it!=null){
            webViewDelegate.setChooseImage(it)
        }else{
            webViewDelegate.cancelChooseImage()
        }
    }

    /**
     * Both are lateinit and set in initView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewDelegate: WebViewDelegate
    private lateinit var webView: WebView

    /**
     * start stores the URL with addArgs without an explicit key and the title under TITLE, so
     * these keys must stay in step with start.
     */
    private val url by args<String>()
    private val pageTitle by args<String>(TITLE)

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.includeTitle.apply {
            clRoot.setBackgroundColor(ColorUtils.getColor(R.color.uikit_white))
            tvTitle.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
            tvTitle.text = pageTitle
            ivBack.apply {
                setImageResource(R.drawable.uikit_icon_black_down_arrow)
                // Turning the down-arrow icon 90 degrees clockwise makes it point left, so it
                // serves as a back arrow.
                rotation = 90f
                setOnClickListenerFilterFast {
                    // The delegate gets the first chance to handle back; the screen closes only
                    // when onBackPressed returns false.
                    if (!webViewDelegate.onBackPressed()) finish()
                }
            }
        }
        // A pooled view may still carry a tag from earlier use, so the tag is cleared; a new id is
        // generated because ConstraintSet can only address views that have ids.
        webView = WebViewPool.get(this).also { webView ->
            webView.tag = null
            webView.id = View.generateViewId()
            binding.clWebContainer.addView(webView)
            // The container's current constraints are copied first; a MATCH_CONSTRAINT width and
            // height with all four edges pinned to the parent make the WebView fill the container.
            ConstraintSet().apply {
                clone(binding.clWebContainer)
                constrainWidth(webView.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainHeight(webView.id, ConstraintSet.MATCH_CONSTRAINT)
                connect(webView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(
                    webView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                connect(webView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(
                    webView.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                applyTo(binding.clWebContainer)
            }
        }
        // The delegate is built only after the WebView is attached; its last argument is true
        // exactly when no title text is present.
        webViewDelegate = WebViewDelegate(this, webView, this, binding.includeTitle, pageTitle.isEmpty())
    }

    override fun initListener() {
        super.initListener()
        onScanResult(this) {
            //将扫码枪结果传递给webview
            logD("将扫码枪结果传递给webview 结果为："+it)
            // 作为 JS 字符串字面量转义后传入
            webView.evaluateJavascript("getScannedCode(${JSONObject.quote(it)})", null)
        }
    }

    override fun onBackPressed() {
        if (!webViewDelegate.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override val context: Context
        get() = this
    override val launcher: ActivityResultLauncher<String>
        get() = scannerLauncher
    override val actionGetContentLauncher: ActivityResultLauncher<String>
        get() = getContentLauncher
    override val impl: IScannerController
        get() = this

    override fun loadData() {
        super.loadData()
        // This needs webViewDelegate, which initView has already assigned.
        webViewDelegate.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView goes back to WebViewPool, and the next WebViewActivity may get it from
        // WebViewPool.get.
        WebViewPool.recycle(webView)
    }

    companion object {
        private const val TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String, title: String? = null) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtras(Bundle().apply {
                    addArgs(url)
                    if (title != null) addArgs(title, TITLE)
                })
            })
        }
    }
}
