// Stand-in for the Aliyun OSS SDK STS credentials, a cloud SDK no registry serves: holds the keys.
package com.alibaba.sdk.android.oss.common.auth

class OSSStsTokenCredentialProvider(val accessKeyId: String, val secretKeyId: String, val securityToken: String)
