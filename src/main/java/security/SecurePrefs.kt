/*
 * Encrypts string values into shared preferences under SHA-256-hashed key names. putString writes
 * through encrypt, and decrypt reverses it by reading the IV from the first 16 bytes of the stored
 * data. Both use the AES key built once from the digest of the package name.
 */
package security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The push part's encrypted preferences (device id, SSO id, tags): keys are stored hashed, values
 * AES-encrypted and Base64-encoded, the 16-byte IV ahead of the cipher text.
 */
class SecurePrefs(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)

    /**
     * SHA-256 yields 32 bytes, so this is an AES-256 key.
     */
    val secretKey: SecretKey = SecretKeySpec(sha256(context.packageName), "AES")

    /**
     * The same key always gives the same 44-character name, so a later write replaces the earlier
     * value.
     */
    fun hashKey(key: String): String = Base64.encodeToString(sha256(key), Base64.NO_WRAP)

    /** Stores value under the hashed key, encrypted as decrypt reads it. */
    fun putString(key: String, value: String) {
        preferences.edit().putString(hashKey(key), Base64.encodeToString(encrypt(secretKey, value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)).apply()
    }

    class SecurePrefsException(cause: Throwable) : RuntimeException(cause)

    companion object {
        private fun sha256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

        @JvmStatic
        fun encrypt(key: SecretKey, data: ByteArray): ByteArray {
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
            // Each call uses a fresh random IV. With PKCS5 padding, a 5-byte value becomes 16
            // cipher bytes, or 32 bytes with the IV.
            return iv + cipher.doFinal(data)
        }

        @JvmStatic
        fun decrypt(key: SecretKey, data: ByteArray): ByteArray {
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // Data shorter than 16 bytes makes IvParameterSpec throw IllegalArgumentException,
                // which is wrapped like a failed decryption.
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data, 0, 16))
                return cipher.doFinal(data, 16, data.size - 16)
            } catch (e: GeneralSecurityException) {
                throw SecurePrefsException(e)
            } catch (e: IllegalArgumentException) {
                throw SecurePrefsException(e)
            }
        }
    }
}
