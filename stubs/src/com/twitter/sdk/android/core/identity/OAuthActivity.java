// Part of the Twitter Kit stand-in (not served): the OAuth web sign-in screen. There is no Twitter
// server to sign in at (TwitterAuthClient completes locally), so it shows nothing; `a` is the name
// the shrunk caller uses for its controller (the back key cancels through it).
package com.twitter.sdk.android.core.identity;

import android.app.Activity;

public class OAuthActivity extends Activity {
    public final OAuthController a = new OAuthController(this);
}
