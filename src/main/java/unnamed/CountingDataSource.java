/*
 * Wraps another zi2 and delegates every call to it. Along the way it records the URI and headers
 * seen for the last b call and keeps a running total of bytes returned by read.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class CountingDataSource implements zi2 {

    public final zi2 upstream;

    public Uri uri;

    public Map responseHeaders;

    public long bytesRead;

    public CountingDataSource(zi2 upstream) {
        // getClass() throws NullPointerException at construction when upstream is null.
        upstream.getClass();
        this.upstream = upstream;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.EMPTY_MAP;
    }

    @Override
    public final void g(kn2 transferListener) {
        transferListener.getClass();
        this.upstream.g(transferListener);
    }

    @Override
    public final void close() throws ae4, gda, m72, om5, z20 {
        this.upstream.close();
    }

    @Override
    public final Map e() {
        return this.upstream.e();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long b(fj2 dataSpec) throws UnsupportedEncodingException, cj2, on9 {
        zi2 upstream = this.upstream;
        // The requested URI is stored and the headers are cleared first, so values from an earlier
        // open are not left behind if upstream fails before reporting.
        this.uri = dataSpec.a;
        this.responseHeaders = Collections.EMPTY_MAP;
        try {
            long length = upstream.b(dataSpec);
            Uri uri2 = upstream.getUri();
            // A null upstream URI keeps the requested one.
            if (uri2 != null) {
                this.uri = uri2;
            }
            this.responseHeaders = upstream.e();
            return length;
        } catch (Throwable th) {
            Uri uri3 = upstream.getUri();
            if (uri3 != null) {
                this.uri = uri3;
            }
            this.responseHeaders = upstream.e();
            throw th;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        zi2 upstream = this.upstream;
        int read = upstream.read(buffer, offset, length);
        // A -1 result is passed through but not added, so bytesRead sums only the counts of bytes
        // actually delivered.
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }
}
