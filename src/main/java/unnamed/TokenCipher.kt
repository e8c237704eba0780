package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts the session token that SessionManager2 stores: "ENC_" followed by the Base64 of the
 * IV and the AES-GCM cipher text. The key lives in the Android key store; where there is none,
 * a key made for this process is used.
 */
class TokenCipher private constructor() {

    private val key: SecretKey by lazy { keyStoreKey() ?: KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }

    /** The encrypted form of a token, or null when encryption fails. */
    fun encrypt(plain: String): String? = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        PREFIX + Base64.encodeToString(cipher.iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    /** The plain token; a value without the prefix is returned as it is, one that fails as null. */
    fun decrypt(value: String): String? {
        if (!value.startsWith(PREFIX)) {
            return value
        }
        return try {
            val bytes = Base64.decode(value.substring(PREFIX.length), Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    private fun keyStoreKey(): SecretKey? = try {
        val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (store.getKey(ALIAS, null) as SecretKey?) ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").apply {
            init(
                KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
        }.generateKey()
    } catch (e: Exception) {
        null
    }

    companion object {
        const val PREFIX = "ENC_"
        private const val ALIAS = "tv.quasalia.session"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12

        @JvmField
        val instance = TokenCipher()
    }
}
