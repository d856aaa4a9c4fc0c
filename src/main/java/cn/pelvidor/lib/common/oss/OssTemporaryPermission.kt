package cn.pelvidor.lib.common.oss

/**
 * STS temporary credentials for an OSS upload.
 */
data class OssTemporaryPermission(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String
)
