/*
 * Contract for reversible string encryption; both methods may throw any Exception.
 */
package cn.pelvidor.lib.base.util.encryption

interface Encryption {
    @Throws(Exception::class)
    fun encryptText(text: String): String

    @Throws(Exception::class)
    fun decryptText(encryptedText: String): String
}
