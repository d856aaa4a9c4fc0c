/*
 * Sends a log-upload notice as a markdown message to the webhook address held in HttpUrlCache. The
 * message carries merchant, device, terminal and app details plus a download link for the log, and
 * the caller suspends until the POST completes.
 */
package cn.pelvidor.lib.common.oss

import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.str
import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import cn.pelvidor.lib.common.mmkv.InitCache
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.drake.net.Post
import java.util.Date
import kotlinx.coroutines.coroutineScope

class UploadLogRepo {

    /**
     * mSinglePath becomes the download link target; isManual only switches the title wording
     * between a manual and a pushed upload.
     */
    suspend fun uploadLogs(mSinglePath: String, isManual: Boolean = false) {
        // await inside coroutineScope makes uploadLogs return only after the request finishes, so
        // a request failure reaches the caller.
        coroutineScope {
            Post<Any>(HttpUrlCache.webhookUrl) {
                gson(JSONObject().apply {
                    put("msgtype", "markdown")
                    put("markdown", JSONObject().apply {
                        // trimIndent strips the shared leading indentation so the markdown lines
                        // start at column zero; merchant info renders as "merchantNo[userName]",
                        // e.g. "M001[alice]".
                        put( "content",
                            """
                <font color="red">SAAS${if (isManual) "手动" else "推送"}日志上送</font>
                > 商户信息:<font color="comment">${"%s[%s]".format(InitCache.merchantNo, InitCache.userName)}</font>
                > 设备型号:<font color="comment">${DeviceUtils.getModel()}</font>
                > 设备厂商:<font color="comment">${DeviceUtils.getManufacturer()}</font>
                > 设备SN:<font color="comment">${InitCache.terminalSN}</font>
                > 终端号:<font color="comment">${InitCache.terminalNo}</font>
                > posNo:<font color="comment">${InitCache.posNo}</font>
                > 版本号:<font color="comment">${AppUtils.getAppVersionName()}</font>
                > 包名:<font color="comment">${AppUtils.getAppPackageName()}</font>
                > 上报时间: <font color="comment">${(Date().str())}</font>
                > [日志一键下载]($mSinglePath)
                            """.trimIndent()
                        )
                    })
                })
            }.await()
        }
    }
}
