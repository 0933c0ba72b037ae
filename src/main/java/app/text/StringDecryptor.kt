/*
 * Decrypts Base64 AES/CBC/PKCS5 strings with a fixed key and IV. It returns the input unchanged
 * when it is disabled, when the input is not shaped like Base64, or when decryption fails.
 */
package app.text

import android.util.Base64
import i9.StringDecrypted
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object StringDecryptor {

    /**
     * Setting this to false makes decrypt return its input as is for every caller.
     */
    @JvmField
    var enabled = true

    @JvmStatic
    @StringDecrypted
    fun decrypt(cypherBase64: String): String {
        if (!enabled) return cypherBase64
        
        // Only padded standard Base64 is accepted, so a 7-character input skips decryption.
        if (cypherBase64.matches("^[A-Za-z0-9+/]*={0,2}$".toRegex()) && cypherBase64.length % 4 == 0) {
            val possibility = try {
                val cypher = Base64.decode(cypherBase64, Base64.DEFAULT)
                val secretKey = SecretKeySpec("PLACEHOLDER_KEY_".toByteArray(), "AES")
                val iv = IvParameterSpec("PLACEHOLDER_IV__".toByteArray())
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
                // String(ByteArray) decodes the plaintext with the platform default charset.
                String(cipher.doFinal(cypher))
            } catch (_: Exception) {
                // A bad padding, key or Base64 error gives back the original text instead of
                // throwing.
                return cypherBase64
            }
            return possibility
        }
        return cypherBase64
    }
}
