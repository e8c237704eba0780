package unnamed

import tv.quasalia.util.CryptoUtils

/**
 * The cipher SessionManager2 keeps the session token with: CryptoUtils' Keystore AES-GCM, whose
 * stored form is "ENC_" + Base64 of the IV and the cipher text.
 */
class TokenCipher private constructor() {

    /** The encrypted form of a token, or null when encryption fails. */
    fun encrypt(plain: String): String? = CryptoUtils.encryptData(plain)

    /** The plain token; a value that is not encrypted is returned as it is, one that fails as null. */
    fun decrypt(value: String): String? = if (CryptoUtils.isEncrypted(value)) CryptoUtils.decryptData(value) else value

    companion object {
        @JvmField
        val instance = TokenCipher()
    }
}
