/*
 * Keeps an RSA key pair in a serialized store named net_work_ext, and each property reads its
 * default until it is assigned. bRsaEncrypt encrypts with the current public key through
 * RSAHelper, and cRsaDecrypt decrypts with the current private key through RequestParamUtil, so
 * reassigning either key changes every later call.
 */
package cn.pelvidor.lib.common.network.ext

import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.utils.RSAHelper
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial

/**
 * RSA key pair for the login signature, kept across restarts; the server-address screen swaps it.
 */
@SerializeConfig(mmapID = "net_work_ext")
object NetWorkExt {
    /**
     * Must be Base64 text that RSAHelper can read as an X.509 public key.
     */
    var publicKey by serial("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo0IEhrRxf1EoAuoUNvAI2n/ooK6rEoQ0vKQJF73vj83WkY9gFaYTeTrX8U25BctiijmB2IqhyoxAkH0ES07BSvtQw+d+8wXM5IiaNpvDz4fYDOiWdVJQbwjXFRXwAJJK3TWnupNbmnY96hx6vbzhrCnhL+3RsDj6r0vsygCY9lGaOF9Jusi2xhCRcE4i4dOGyyOU87e11ahFMthpSuiT7Dt9jcvUgSx22JG6Q2MksSL2KFGZXT+JtE8G2KiQZOaGCBPCsp2v56EQ5BplotW+lqryIEL4smbPAI26HG213lvdmum6dA+xxcJwE0plIMZR2HjGEYo7I+yUck0TPkuahQIDAQAB")
    var privateKey by serial("RELEASE_PRIVATE_KEY_PLACEHOLDER")
}

fun String.bRsaEncrypt(): String = RSAHelper.encrypt(this, NetWorkExt.publicKey)

fun cRsaDecrypt(data: String): String = RequestParamUtil.decrypt(data, NetWorkExt.privateKey)
