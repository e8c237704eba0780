package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body streamed from a content Uri when the request is written, so a large video is
 * never held in memory.
 */
public final class UriRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final Uri uri;
    public final Context context;

    public UriRequestBody(MediaType mediaType, Uri uri, Context context) {
        this.mediaType = mediaType;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (Source source = Okio.source(in)) {
            sink.writeAll(source);
        }
    }
}
