// Stand-in for the Alipay share SDK (com.alipay.share.sdk), which no registry serves: takes the share request; the Alipay app is looked up on the device.
package com.alipay.share.sdk.openapi

import android.content.Context
import android.graphics.Bitmap

class APImageObject(val bitmap: Bitmap?)

class APMediaMessage {
    var mediaObject: APImageObject? = null
    var thumbData: ByteArray? = null
}

class SendMessageToZFB {
    class Req {
        var transaction: String? = null
        var message: APMediaMessage? = null
        var scene = ZFBSceneSession

        companion object {
            const val ZFBSceneSession = 0
        }
    }
}

class IAPApi(private val context: Context, val appId: String) {
    val isZFBAppInstalled: Boolean
        get() = runCatching { context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0) }.isSuccess

    fun sendReq(req: SendMessageToZFB.Req): Boolean = APAPIFactory.sent.add(req)
}

object APAPIFactory {
    /** Requests taken, in order. */
    val sent = mutableListOf<SendMessageToZFB.Req>()
    fun createZFBApi(context: Context, appId: String) = IAPApi(context, appId)
}
