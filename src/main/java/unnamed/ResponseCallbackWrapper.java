package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the outcome of one call to a ResultCallback6 on the main thread. A 2xx response gives the
 * body as a JSONObject (kind 1; null for an empty body) or as its bytes (kind 0). Any other
 * status, a network failure or a body that does not parse gives an ApiError, with the error body
 * already read so that the callback can show the server's message. A caller that leaves the answer
 * unhandled passes no callback (the mirroring stream's orientation, the device token): nothing is handed on.
 */
public final class ResponseCallbackWrapper implements Callback {
    public final Context context;
    public final ResultCallback6 callback;
    public final int kind;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ResponseCallbackWrapper(Context context, ResultCallback6 callback, int kind) {
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (callback == null) {
            return;
        }
        ApiError error = e instanceof ApiError ? (ApiError) e : new ApiError(call, null, e);
        mainHandler.post(() -> callback.onError(error));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (callback == null) {
            response.close();
            return;
        }
        if (!response.isSuccessful()) {
            ApiError error = new ApiError(call, response, new IOException("HTTP " + response.code()));
            error.getBody();
            mainHandler.post(() -> callback.onError(error));
            return;
        }
        Object result;
        try (ResponseBody body = response.body()) {
            if (kind == 0) {
                result = body == null ? null : body.bytes();
            } else {
                String text = body == null ? "" : body.string();
                result = text.isEmpty() ? null : new JSONObject(text);
            }
        } catch (IOException | JSONException e) {
            onFailure(call, new ApiError(call, null, e));
            return;
        }
        mainHandler.post(() -> callback.onSuccess(result));
    }
}
