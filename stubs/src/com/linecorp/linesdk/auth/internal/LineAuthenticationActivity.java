// Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. There is no LINE
// sign-in service here: this activity, started with an "authentication_config", completes the
// sign-in at once for a local account and returns its LineLoginResult as "authentication_result";
// without a config it returns an internal error. The app's manifest must declare it.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineLoginResult;

import unnamed.LineLoginStatus;

public class LineAuthenticationActivity extends Activity {
    /** The token value of the local account every sign-in completes for. */
    public static final String LOCAL_ACCESS_TOKEN = "local-line-access-token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object config = getIntent().getSerializableExtra("authentication_config");
        LineLoginResult result;
        if (config instanceof LineAuthenticationConfig) {
            LineAccessToken token = new LineAccessToken(LOCAL_ACCESS_TOKEN, 30L * 24 * 3600 * 1000, System.currentTimeMillis());
            result = new LineLoginResult(LineLoginStatus.SUCCESS, new LineCredential(token), LineApiError.d);
        } else {
            result = LineLoginResult.b("Authentication config is not found.");
        }
        setResult(RESULT_OK, new Intent().putExtra("authentication_result", result));
        finish();
    }
}
