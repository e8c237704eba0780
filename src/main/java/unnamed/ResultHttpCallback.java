package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback handing the answer of one request to a {@link ResultCallback6}. Kind 5 (the only
 * one its callers make so far, RemoteFileUtils.getFileSize) answers a HEAD request with the size its
 * Content-Length names.
 */
public final class ResultHttpCallback implements Callback {
    public final ResultCallback6<Long> callback;
    public final String url;
    public final int kind;

    public ResultHttpCallback(ResultCallback6<Long> callback, String url, int kind) {
        this.callback = callback;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(new ApiError(call, null, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                callback.onError(new ApiError(call, response, new IOException("HTTP " + response.code() + " for " + url)));
                return;
            }
            long size = -1L;
            String header = response.header("Content-Length");
            if (header != null) {
                try {
                    size = Long.parseLong(header.trim());
                } catch (NumberFormatException ignored) {
                    size = -1L;
                }
            }
            if (size < 0L) {
                callback.onError(new ApiError(call, response, new IOException("No size for " + url)));
            } else {
                callback.onSuccess(size);
            }
        } finally {
            response.close();
        }
    }
}
