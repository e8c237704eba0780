// Stand-in for Twitter Kit's TwitterAuthClient (not served). There is no Twitter sign-in service
// here, so authorize completes at once for a local account, which becomes the active session.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    /** The request code of the sign-in activity result. */
    public static final int REQUEST_CODE = 140;

    /** The local account every sign-in completes for. */
    public static final long LOCAL_USER_ID = 1L;
    public static final String LOCAL_USER_NAME = "local_user";

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterSession session = new TwitterSession(new TwitterAuthToken("local-token", "local-secret"),
                LOCAL_USER_ID, LOCAL_USER_NAME);
        new Handler(Looper.getMainLooper()).post(() -> {
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            callback.success(new Result<>(session));
        });
    }

    /** Drops a pending sign-in; sign-in finishes in authorize, so none is pending here. */
    public void cancelAuthorize() {
    }

    /** Sign-in finishes in authorize, so no activity result is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
