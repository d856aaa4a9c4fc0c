/*
 * Uploads a local file to an OSS bucket under the "android-log/" key prefix, using temporary STS
 * credentials fetched from the backend. getOssSign posts a signed request synchronously and parses
 * the returned permission. putObject uses that permission to build a client and start an
 * asynchronous, tagged put. upload wraps putObject in a coroutine that resumes with the file's URL
 * on success or null on failure. The shared oss field is replaced on each putObject call that
 * obtains a permission.
 */
package cn.pelvidor.lib.common.oss

import cn.pelvidor.lib.base.BaseResponse2
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import cn.pelvidor.lib.common.utils.GsonHelper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.drake.net.Net
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object OssUploadUtils {
    /**
     * Assigned a new client on every putObject call that gets a permission, so a client from an
     * earlier call is never reused.
     */
    private var oss: OSSClient? = null

    /**
     * 同步请求 OSS 临时授权，失败时返回 null
     */
    fun getOssSign(
        businessCode: String,
    ): OssTemporaryPermission? {
        try {
            // The business code is the only field of the inner payload, which is serialized to
            // JSON and sent as the "data" entry.
            val body = mutableMapOf<String, String>()
            body["businessCode"] = businessCode
            Net.post(Api.OSS_TEMPORARY_PERMISSION) {
                val dataGson = body.toGsonString()
                val mutableMap = mutableMapOf<String, String?>(
                    "api_ver" to "100",
                    "trace_no" to traceNo(),
                    "sign_type" to "4",
                    "user_id" to InitCache.userId,
                    "pos_no" to InitCache.posNo,
                    "data" to dataGson
                )
                // The signature is computed over the map before key_sign is added, so key_sign
                // itself is not part of the signed entries.
                val sign =
                    RequestParamUtil.alphabetOrderSign(mutableMap, AESUtils.posAccessToken())
                mutableMap["key_sign"] = sign
                gson(mutableMap)
            }.execute<BaseResponse2<String>>().takeIf { it.success == true && it.data != null }
                ?.let {
                    // The data string carries escaped quotes, and turning \" into " yields plain
                    // JSON before parsing; for example, {\"a\":1} becomes {"a":1}.
                    val json = it.data!!.replace("\\\"", "\"", false)
                    return GsonHelper.fromJson<OssTemporaryPermission>(
                        json,
                        object : TypeToken<OssTemporaryPermission>() {}.type
                    )
                }
        } catch (e: Exception) {
            // Any exception, from the network call or from parsing, is swallowed here, and control
            // falls through to return null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 阿里上传对象
     * @param fileName 文件名称
     * @param filePath 本地文件路径
     */
    fun putObject(
        fileName: String, filePath: String,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ) {
        // This is a blocking network call on the caller's thread; when reached through upload, it
        // runs inside the suspendCoroutine block.
        val ossBean = getOssSign("B000000004")
        // Without a permission nothing is uploaded and callback reports a failure.
        if (ossBean == null) {
            // The failure request carries the same bucket and key that a real upload would use,
            // and no ServiceException is passed.
            callback.onFailure(
                PutObjectRequest(
                    InitCache.getUrlData()?.logCashierBucket ?: "",
                    "android-log/$fileName",
                    filePath
                ),
                ClientException("OSS temporary permission unavailable"),
                null
            )
            return
        }
        ossBean.let {
            val accessKeyId: String = it.accessKeyId
            val accessKeySecret: String = it.accessKeySecret
            val token: String = it.securityToken
            val stsTokenCredentialProvider = OSSStsTokenCredentialProvider(
                accessKeyId, accessKeySecret, token
            )
            // The endpoint falls back to an empty string when no URL data is cached, and the
            // bucket name does the same.
            oss = OSSClient(
                Utils.getApp(),
                InitCache.getUrlData()?.ossEndpoint ?: "",
                stsTokenCredentialProvider
            )

            // 构造上传请求
            val objectKey = "android-log/$fileName"
            val bucketName = InitCache.getUrlData()?.logCashierBucket ?: ""
            val request = PutObjectRequest(bucketName, objectKey, filePath)
            val metadata = ObjectMetadata()
            val data = HashMap<String, String>()
            data["file_type"] = "data_oss_temp_file_7days"
            // The tags are encoded like a query string into the x-oss-tagging header; for example,
            // the map here becomes file_type=data_oss_temp_file_7days.
            metadata.setHeader("x-oss-tagging", OSSUtils.paramToQueryString(data, "UTF-8"))
            request.metadata = metadata
            oss?.asyncPutObject(request, callback)
        }
    }

    /**
     * @param fileName 文件名称
     * @param filePath  文件路径
     */
    suspend fun upload(fileName: String, filePath: String): String? =
        suspendCoroutine<String?> { continuation ->
            logD("fileName=$fileName filePath=$filePath")
            putObject(fileName, filePath, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    logD("上传成功 PutObjectResult=$result")
                    // The URL is built from Api.OSS_URL plus the same object key rather than read
                    // from the result.
                    val u = "${Api.OSS_URL}android-log/$fileName"
                    logD("上传成功 u=$u")
                    continuation.resume(u)
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Resuming with null makes upload return null on any failure, including a
                    // missing permission that putObject reports synchronously before any upload
                    // starts.
                    continuation.resume(null)
                    logD("上传失败 ClientException=$clientException serviceException=$serviceException")
                }
            })
        }
}
