/*
 * Runs a batch barcode scan for a web page. Each call trims the kept goods list to the ids the
 * page sends and starts the scanner. Each scan result is looked up in the cloud goods catalogue,
 * and the whole list is sent back. The list lives in the action instance, so it carries over
 * between calls.
 */
package cn.pelvidor.cashier.retail.pkg.webview.action

import android.webkit.WebView

import androidx.lifecycle.LifecycleOwner

import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.queryCloudGood
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.common.webview.WebViewDelegateHost
import cn.pelvidor.lib.common.webview.jsbridge.IJSAction
import cn.pelvidor.lib.common.webview.jsbridge.JSBridgeCallbackUtil

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.scopeLife
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.coroutineScope

class SaasScanBatchAction(private val lifecycleOwner: LifecycleOwner) : IJSAction {
    override val actionName: String = "sass_scan_batch"
    override val version: String = "1"

    var goodsList: MutableList<CloudGoods> = mutableListOf()


    override fun execute(host: WebViewDelegateHost, webView: WebView, args: String, callbackId: String) {
        // Args are decoded twice: the outer params field is itself JSON whose params field is a
        // comma-separated id list. For example, inner params "12,34" keeps only goods with id 12
        // or 34.
        val scanDataStr = GsonHelper.fromJson(args, SassScanBean::class.java)?.params
        scanDataStr?.let {
            GsonHelper.fromJson(scanDataStr,  SassScanBean::class.java)?.params?.split(",")?.let {
                goodsList = goodsList.filter { good ->
                    good.id in it
                }.toMutableList()
            }
        }
        host.impl.onScanResult(host.launcher) { data ->
            lifecycleOwner.scopeLife {
                val goods = queryGoods(data)
                if (null != goods) {
                    // Goods whose barcode is already in the list are not added again.
                    val item = goodsList.find { it.barcode == goods.barcode }
                    if (null == item) {
                        goodsList.add(goods)
                    }
                }
                // When the lookup fails and nothing is kept, a CloudGoods built from the raw scan
                // data is sent so the page still gets the barcode.
                if (goodsList.isEmpty()) {
                    goodsList.add(CloudGoods(data))
                }
                // The list is serialized to a string first, so scanInfo carries JSON nested inside
                // the outer JSON.
                JSBridgeCallbackUtil.invoke(webView, callbackId, "", ScanInfoCallbackResult(goodsList.toGsonString().orEmpty()).toGsonString().orEmpty())
            }
        }
        host.impl.generalScanner()
    }

    private suspend fun queryGoods(barcode: String): CloudGoods? = coroutineScope {
        val response = queryCloudGood(barcode).await()
        logD("BaseResponse3 data=${response.data} ")
        // A parse failure is logged and yields null, so this scan adds nothing to the list.
        val s: CloudGoods? = try {
            val typeToken = object : TypeToken<CloudGoods>() {}
            GsonUtils.fromJson(response.data, typeToken.type)
        } catch (e: Exception) {
            logD("BaseResponse3 catch e=$e ")
            e.printStackTrace()
            null
        }

        s
    }

    data class SassScanBean(val params: String?)
    data class ScanInfoCallbackResult(val scanInfo: String)
}
