/*
 * Decrypts the bytes of an upstream data source with AES in CBC mode and PKCS7 padding, and passes
 * headers, listeners and the URI straight through to the upstream. open builds a decrypting Cipher
 * from the stored key and iv, wraps the upstream in a LazyOpenInputStream behind a
 * CipherInputStream, and opens it. read takes decrypted bytes from that stream, and close drops
 * the stream and closes the upstream, so calls must come as open, read, close.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptingDataSource implements DataSource3 {
    public final DataSource3 upstream;
    public final byte[] key;
    public final byte[] iv;
    /**
     * Null until open succeeds and again after close; close checks it to decide whether the
     * upstream still needs closing, so a second close does nothing.
     */
    public CipherInputStream cipherStream;

    public AesDecryptingDataSource(DataSource3 upstream, byte[] cipherKey, byte[] initVector) {
        this.upstream = upstream;
        this.key = cipherKey;
        this.iv = initVector;
    }

    @Override
    public Map getHeaders() {
        return upstream.getHeaders();
    }

    @Override
    public void addListener(DataListener listener) {
        // getClass throws NullPointerException for a null listener before anything reaches the
        // upstream.
        listener.getClass();
        upstream.addListener(listener);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            // Needs a prior open: before it, or after close, getClass throws NullPointerException
            // here.
            cipherStream.getClass();
            int bytesRead = cipherStream.read(buffer, offset, length);
            // Any negative count from the stream is reported as -1, the end-of-data result.
            return bytesRead < 0 ? -1 : bytesRead;
        } catch (Throwable throwable) {
            // Lets an IOException from the cipher stream leave read even though read declares no
            // checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void close() throws LoadException, ApiFailureException, CloseFailureException, om5, ErrorCodeException {
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

    @Override
    public long open(DataRequest descriptor) throws UnsupportedEncodingException, OpenFailureException, on9 {
        Cipher cipher;
        // Failures while creating the cipher are reported and return 0 without opening upstream;
        // failures while initializing it, such as an iv that is not 16 bytes, are reported and rethrown.
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException exc) {
            ErrorReporter.report(exc);
            return 0L;
        }

        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException exc) {
            ErrorReporter.report(exc);
            throw rethrowUnchecked(exc);
        }

        LazyOpenInputStream inp = new LazyOpenInputStream(upstream, descriptor);
        cipherStream = new CipherInputStream(inp, cipher);
        // The upstream is opened only at this point, after the cipher stream already wraps it; the
        // method then returns -1 rather than a byte count.
        inp.open();
        return -1L;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) throwable;
    }
}
