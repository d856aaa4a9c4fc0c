// Stand-in for the Aliyun OSS SDK client, a cloud SDK no registry serves: keeps uploaded files under the app's files dir (oss/<bucket>/<key>).
package com.alibaba.sdk.android.oss

import android.content.Context
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import kotlin.concurrent.thread

class ClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)

class ServiceException(message: String?) : Exception(message)

class OSSClient(private val context: Context, val endpoint: String, val credentialProvider: OSSStsTokenCredentialProvider) {
    /**
     * Returns nothing where the SDK returns an OSSAsyncTask, copies the file under filesDir
     * instead of uploading it, and never passes a ServiceException.
     */
    fun asyncPutObject(request: PutObjectRequest, callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>) {
        thread {
            try {
                val target = File(context.filesDir, "oss/${request.bucketName}/${request.objectKey}")
                File(request.uploadFilePath).copyTo(target, overwrite = true)
                callback.onSuccess(request, PutObjectResult())
            } catch (e: Exception) {
                callback.onFailure(request, ClientException(e.message, e), null)
            }
        }
    }
}
