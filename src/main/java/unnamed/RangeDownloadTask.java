/*
 * Runnable with two jobs picked by kind. Kind 0 writes offset and length into a DimensionHolder as
 * width and height. Any other kind opens an HTTP GET for a byte range of an ImageResource and
 * connects. It then posts a DownloadCallback to the request's handler or reports the error to its
 * listener.
 */
package unnamed;

import android.os.Handler;

import java.util.regex.Pattern;

public final class RangeDownloadTask
implements Runnable {
    public final int kind;
    public final int length;
    public final int offset;
    public final Object target;

    public RangeDownloadTask(Object target, int offset, int length, int kind) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void run() {
        int length = this.length;
        int offset = this.offset;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                DimensionHolder holder = (DimensionHolder) target;
                boolean changed = false;
                if (holder.width != offset) {
                    holder.width = offset;
                    changed = true;
                }
                if (holder.height != length) {
                    holder.height = length;
                    changed = true;
                }
                // onDimensionsChanged runs only when width or height actually changed.
                if (changed) {
                    holder.onDimensionsChanged();
                }
                return;
            }
            default: {
                RangeRequestState request = (RangeRequestState) target;
                Pattern pattern = HeaderPatterns.PATTERN;
                // Offset 100 with length 0 gives bytes=100-, and offset 100 with length 50 gives
                // bytes=100-149. Offset 0 with length 0, or any negative length, gives null.
                String range = offset > 0 && length == 0 ? String.format("bytes=%d-", offset)
                        : (length > 0 ? String.format("bytes=%d-%d", offset, offset + length - 1) : null);
                ContextHolder result = HttpRequester.open(((ImageResource) request.resource).url, "GET", null, range, 60000, 60000, null, null);
                if (result.success) {
                    HttpConnection connection = (HttpConnection) result.value;
                    request.connection = connection;
                    result = connection.connect();
                    if (result.success) {
                        ((Handler) request.handler).post(new DownloadCallback(request, 1));
                        return;
                    }
                }
                // result was replaced by connect's outcome, so the error comes from whichever step
                // failed; the request is then finished.
                RequestError error = (RequestError) result.error;
                ((DownloadListener) request.listener).onError(error);
                request.finish();
                return;
            }
        }
    }
}
