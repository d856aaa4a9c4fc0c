package cn.pelvidor.lib.base.util.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

/**
 * Output is the Base64 of a 12-byte IV followed by the GCM ciphertext and its 128-bit tag.
 */
class AndroidStoreEncryption(
    private val keyAlias: String
) : Encryption {
    companion object {
        // Constant declarations
        private const val TRANSFORMATION = "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
        private const val GCM_IV_LENGTH = 12
        private const val GCM_TAG_LENGTH = 128
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }

    // Encryption function that takes text and returns encrypted text as a Base64 string
    @Throws(Exception::class)
    override fun encryptText(text: String): String {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        // AndroidKeyStore must be loaded before use. It takes a null parameter, with no stream or
        // password.
        keyStore.load(null)

        // If key does not exist, create it
        if (!keyStore.containsAlias(keyAlias)) {
            // The key is created only on first encryption. Decrypting before any encryption finds
            // no key and fails.
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEYSTORE
            )
            // Randomized encryption is not required, but init below still passes no IV, so the
            // provider picks a new one for each call.
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .build()
            keyGenerator.init(keyGenParameterSpec)
            keyGenerator.generateKey() // Action to generate the key
        }

        // Get the key from the KeyStore
        val secretKey: Key = keyStore.getKey(keyAlias, null)

        // Encryption
        val encryptCipher: Cipher = Cipher.getInstance(TRANSFORMATION)
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // This IV is needed for decryption, so it is stored ahead of the ciphertext.
        val iv: ByteArray = encryptCipher.iv // get the Initialization vector.
        val encryptedText: ByteArray = encryptCipher.doFinal(text.toByteArray(StandardCharsets.UTF_8))

        // Prepend IV to the encrypted data
        val encryptedIVAndText = ByteArray(GCM_IV_LENGTH + encryptedText.size)
        System.arraycopy(iv, 0, encryptedIVAndText, 0, GCM_IV_LENGTH)
        System.arraycopy(encryptedText, 0, encryptedIVAndText, GCM_IV_LENGTH, encryptedText.size)

        // Return the Base64 encoded string of the encrypted data
        return Base64.encodeToString(encryptedIVAndText, Base64.DEFAULT)
    }

    // Decryption function that takes encrypted text as a Base64 string and returns decrypted text
    @Throws(Exception::class)
    override fun decryptText(encryptedText: String): String {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)

        val secretKey: Key = keyStore.getKey(keyAlias, null)

        val decryptCipher: Cipher = Cipher.getInstance(TRANSFORMATION)
        // Base64.DEFAULT adds line breaks on encode, and decode accepts them.
        val encryptedIVAndTextBytes = Base64.decode(encryptedText, Base64.DEFAULT)

        // Extract IV
        val iv = ByteArray(GCM_IV_LENGTH)
        // Input that decodes to fewer than 12 bytes gives a negative size and throws here.
        val encryptedBytes = ByteArray(encryptedIVAndTextBytes.size - GCM_IV_LENGTH)
        System.arraycopy(encryptedIVAndTextBytes, 0, iv, 0, GCM_IV_LENGTH)
        System.arraycopy(encryptedIVAndTextBytes, GCM_IV_LENGTH, encryptedBytes, 0, encryptedBytes.size)

        // The tag length must match the 128 bits written at encryption. doFinal throws if data or
        // key differ.
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(GCM_TAG_LENGTH, iv))
        return String(decryptCipher.doFinal(encryptedBytes), StandardCharsets.UTF_8)
    }
}
