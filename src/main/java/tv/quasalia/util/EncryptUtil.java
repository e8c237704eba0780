/*
 * Hashes a string with a named MessageDigest algorithm and returns the digest as lowercase hex.
 */
package tv.quasalia.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import unnamed.DebugLog;

public class EncryptUtil {

    public static String getHashValue(final String algorithm, final String text) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // For an unknown algorithm the error is logged and the input text is returned
            // unhashed.
            DebugLog.logError(e, null);
            return text;
        }

        // getBytes() uses the platform default charset.
        digest.update(text.getBytes());
        byte[] bytes = digest.digest();
        StringBuilder sb = new StringBuilder();
        // Each byte gives two hex digits, so the 32 bytes of SHA-256 become 64 characters; %02X on
        // a byte prints -1 as FF.
        for (byte aByte : bytes) {
            sb.append(String.format("%02X", aByte));
        }
        return sb.toString().toLowerCase(Locale.ENGLISH);
    }

    public static String getSha256HashValue(final String text) {
        return getHashValue("SHA-256", text);
    }
}
