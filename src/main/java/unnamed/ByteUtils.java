/*
 * Static helpers for null checks and long hashing, plus shared constants. Class initialisation
 * builds a reader over the empty array and validates tag 0; a ParseFailure there is rethrown as
 * IllegalArgumentException, so the class fails to load.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset UTF_8;

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            ThrowHelper.reportNull(message);
        }
    }


    /**
     * Folds the high 32 bits into the low 32 with XOR, e.g. 0x100000001 gives 0x100000000, which
     * truncates to 0.
     */
    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }


    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        // Of the three charsets looked up, only UTF-8 is kept in a field.
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);


        ByteArrayReader byteArrayReader = new ByteArrayReader(EMPTY_BYTES, 0, 0, false);
        try {
            byteArrayReader.validateTag(0);
        } catch (ParseFailure e) {

            throw new IllegalArgumentException(e);
        }
    }
}
