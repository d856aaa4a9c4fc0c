// Stand-in for the Aliyun OSS SDK upload models, a cloud SDK no registry serves.
package com.alibaba.sdk.android.oss.model

class ObjectMetadata {
    private val headers = mutableMapOf<String, String>()
    fun setHeader(key: String, value: String) { headers[key] = value }
}

class PutObjectRequest(val bucketName: String, val objectKey: String, val uploadFilePath: String) {
    var metadata: ObjectMetadata? = null
}

class PutObjectResult
