// Part of the Twitter Kit stand-in (not served): a call whose answer is computed here, handed to
// the callback on the main thread, as the real client does.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

public class TwitterCall<T> {
    private final T data;
    private final TwitterException error;

    private TwitterCall(T data, TwitterException error) {
        this.data = data;
        this.error = error;
    }

    public static <T> TwitterCall<T> success(T data) {
        return new TwitterCall<>(data, null);
    }

    public static <T> TwitterCall<T> failure(TwitterException error) {
        return new TwitterCall<>(null, error);
    }

    public void enqueue(Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.failure(error);
            } else {
                callback.success(new Result<>(data));
            }
        });
    }

    /** Runs the call on the caller's thread: the answer, or the call's error thrown. */
    public Result<T> execute() {
        if (error != null) {
            throw error;
        }
        return new Result<>(data);
    }
}
