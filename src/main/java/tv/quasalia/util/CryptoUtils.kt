/*
 * Encrypts and decrypts strings with an AES-GCM key held in the Android Keystore under one alias,
 * generating the key when it is missing. encryptData emits the prefix plus Base64 of the IV
 * followed by the ciphertext and tag, and decryptData splits that same layout, so the two must
 * change together. Key lookup and key creation are synchronized on this object. Failures are
 * recorded to Crashlytics and the error logger and returned as null.
 */
package tv.quasalia.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.google.firebase.crashlytics.FirebaseCrashlytics

import unnamed.DebugLog as ErrorLogger

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object CryptoUtils {
    private const val QUASALIA_CIPHER = "AES/GCM/NoPadding"

    private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val QUASALIA_KEY_ALIAS = "QuasaliaKeyAlias"
    private const val ENCRYPTED_PREFIX = "ENC_"
    /**
     * A 12-byte IV is the GCM nonce length, and decryptData relies on it to split the payload.
     */
    private const val IV_SIZE = 12
    private const val AUTH_TAG_LENGTH = 128

    @Synchronized
    private fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        val keyGenParamSpec = KeyGenParameterSpec.Builder(
            QUASALIA_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(keyGenParamSpec)

        keyGenerator.generateKey()

        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        return keyStore.getKey(QUASALIA_KEY_ALIAS, null) as SecretKey

    }

    @Synchronized
    private fun getSecretKey(): SecretKey? {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        return try {
            // A missing alias gives null, which the safe cast hands on to generateKey.
            keyStore.getKey(QUASALIA_KEY_ALIAS, null)
                .let { it as? SecretKey ?: generateKey() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ErrorLogger.logError(e, e.message)
            null
        }
    }

    fun decryptData(encryptedData: String) : String?{
        return try {
            // removePrefix leaves unprefixed input unchanged. Input shorter than 12 bytes throws
            // in copyOfRange and ends as null.
            val data = Base64.decode(encryptedData.removePrefix(ENCRYPTED_PREFIX), Base64.DEFAULT)
            val iv = data.copyOfRange(0, IV_SIZE)
            val encryptedBytes = data.copyOfRange(IV_SIZE, data.size)
            val cipher = Cipher.getInstance(QUASALIA_CIPHER)
            val gcmParameterSpec = GCMParameterSpec(AUTH_TAG_LENGTH, iv)
            val secretKey = getSecretKey() ?: return null
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec)

            // doFinal checks the 128-bit tag and throws on a wrong key or altered data, which the
            // catch turns into null.
            String(cipher.doFinal(encryptedBytes), Charsets.UTF_8)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ErrorLogger.logError(e, e.message)
            null
        }



    }

    fun encryptData(data: String): String?{
        return try {
            val secretKey = getSecretKey() ?: return null
            val cipher = Cipher.getInstance(QUASALIA_CIPHER)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // No IV is passed to init, so the cipher picks one. It is read back here so it can be
            // stored ahead of the ciphertext.
            val iv = cipher.iv

            val encryptedBytes: ByteArray = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            // Example: a 5-byte plaintext gives 12 + 5 + 16 = 33 bytes before Base64.
            ENCRYPTED_PREFIX + Base64.encodeToString(iv + encryptedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ErrorLogger.logError(e, e.message)
            null
        }

    }
    /**
     * Checks only the prefix, not whether the rest decrypts.
     */
    fun isEncrypted(data: String): Boolean {
        return data.startsWith(ENCRYPTED_PREFIX)
    }
}
