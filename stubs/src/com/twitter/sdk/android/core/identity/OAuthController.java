// Part of the Twitter Kit stand-in (not served): the OAuth screen's controller. `N` is the name the
// shrunk caller uses for its error path (result code, error): the screen ends with that result
// code and the error's message, and no session is made.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.TwitterAuthException;

public class OAuthController {
    public static final String EXTRA_AUTH_ERROR = "auth_error";

    private final Activity activity;

    public OAuthController(Activity activity) {
        this.activity = activity;
    }

    public void N(int resultCode, TwitterAuthException error) {
        activity.setResult(resultCode, new Intent().putExtra(EXTRA_AUTH_ERROR, error));
        activity.finish();
    }
}
