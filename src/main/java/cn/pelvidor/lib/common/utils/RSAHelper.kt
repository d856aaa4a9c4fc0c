/*
 * Encrypts text with an RSA public key given as Base64 X.509 bytes, using PKCS#1 v1.5 padding, and
 * returns the ciphertext as unwrapped Base64.
 */
package cn.pelvidor.lib.common.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA 公钥加密（PKCS1），结果 Base64
 */
object RSAHelper {
    fun encrypt(data: String, publicKey: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // The text is encrypted as a single block, so input longer than the key size minus 11
        // bytes makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }
}
