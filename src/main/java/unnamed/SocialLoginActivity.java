/*
 * startLogin launches a provider sign-in, and onActivityResult collects the answer by request
 * code: 503 for Line, 501 for the Google picker and 140 for the TwitterAuthClient, and 502 is also
 * handled. Any other code goes to super and then to the Facebook callback manager. Line outcomes
 * are logged through a LineLoginLog built from the stored user id. They then reach either
 * onLoginSucceeded or a LoginMessageTask on the UI thread. The Facebook callback is registered in
 * the constructor, so it is in place before any result can arrive.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.AccountPicker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.service.log.LineLoginLog;
import tv.quasalia.util.ViewUtilsKt;

/**
 * Base activity that starts sign-in through Line, a Google account picker, Facebook or
 * Twitter (TwitterAuthClient), and routes each activity result to the right handler. Subclasses receive the
 * outcome through the abstract callbacks.
 */
public abstract class SocialLoginActivity extends BaseActivity {

    /**
     * Read both when registering with LoginManager and in the default branch of onActivityResult.
     * Facebook results only reach the callback that was registered on the manager they are passed
     * to.
     */
    @NonNull public final LazyValue callbackManagerLazy;

    /**
     * Taken from the "authAccount" extra of a successful 501 result, or null when the intent is
     * null. It is written just before the LoginTask is scheduled on another thread.
     */
    @Nullable public String googleAccountName;

    /**
     * Replaced on each Twitter start. Because code 140 is forwarded to the current instance, the
     * result reaches the client that made the last authorize call.
     */
    @NonNull public TwitterAuthClient lineLoginManager = new TwitterAuthClient();

    public SocialLoginActivity() {
        LazyInitializer initializer = new LazyInitializer(28);
        this.callbackManagerLazy = new LazyValue(initializer);
        // Each new activity instance registers its own FacebookLoginCallback, bound to this
        // activity, before any login can start.
        LoginManager.getInstance().registerCallback((CallbackManager) callbackManagerLazy.getValue(), new FacebookLoginCallback(this));
    }

    /**
     * In this file it is called only on the Line success path, and only with a non-empty access
     * token value.
     */
    public abstract void onLoginSucceeded(@Nullable String loginId);

    public abstract void onLoginCancelled(@NonNull String message);

    public abstract void onLoginFailed(@NonNull String message);

    public abstract void onLoginErrorWithMessage(@Nullable String loginMethod, @Nullable String errorMessage);

    public void onLoginRequested(@NonNull AccountService2 ap) {}

    /**
     * Dispatches on the provider's ordinal: 3 is Line, 2 is the Google account picker, 1 is
     * Facebook and 0 is Twitter's TwitterAuthClient with TwitterLoginCallback. Any other ordinal goes to
     * noBranchMatched. Results come back to onActivityResult under the request codes used here.
     */
    public final void startLogin(@NonNull AccountService2 accountProvider) {
        switch (accountProvider.ordinal()) {
            case 3:
                // The try event is logged before any setup, so a failure caught below still
                // follows a logged try.
                AnalyticsLogger.log(createLineLoginLog().loginTry());

                BaseActivity.prepare(this);

                try {
                    ItemListHolder2 paramsBuilder = new ItemListHolder2();
                    paramsBuilder.items = ListFactory.listOf(LineScopes.loginScopes);
                    LineAuthenticationParams loginParams = new LineAuthenticationParams(paramsBuilder);
                    LineAuthenticationConfig lineAuthenticationConfig =
                        new LineAuthenticationConfig(new LineChannelInfo("YOUR_LINE_CHANNEL_ID", this));

                    // The static flag is set before the task is submitted. Later Line logins in
                    // the same process skip this step even if the task has not yet finished.
                    if (!LineSdkInitializer.started) {
                        LineSdkInitializer.started = true;
                        Executors.newSingleThreadExecutor().execute(new ContextTask(getApplicationContext(), 14));
                    }

                    Intent loginIntent = new Intent(this, LineAuthenticationActivity.class);
                    loginIntent.putExtra("authentication_config", lineAuthenticationConfig);
                    loginIntent.putExtra("authentication_params", loginParams);

                    // Request code 503 is matched in onActivityResult, which reads
                    // "authentication_result" from the returned intent.
                    startActivityForResult(loginIntent, 503);
                } catch (Exception e) {
                    LineLoginLog log = createLineLoginLog();
                    log = log.fail();
                    AnalyticsLogger.log(log);
                    FirebaseCrashlytics.getInstance().log("Line sdk v" + log.version + " failed.");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                break;
            case 2:
                // Only accounts of type "com.google" are offered, with no preselected or
                // allowed-account list and alwaysPromptForAccount set to false.
                Intent accountPickerIntent =
                    AccountPicker.newChooseAccountIntent(null, null, new String[] { "com.google" },
                            false, null, null, null, null);

                try {
                    startActivityForResult(accountPickerIntent, 501);
                } catch (ActivityNotFoundException e) {
                    ErrorReporter.report(e, null);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    ViewUtilsKt.showNormalToast(this, R.string.socialLogin_errorMessage, Toast.LENGTH_SHORT);
                }

                break;
            case 1: {
                Collection permissions = ListFactory.listOf("public_profile");
                // The earlier session is logged out first (token, profile, express login flag).
                LoginManager.getInstance().logOut();
                // FacebookActivity answers under the Login request code, which the callback
                // manager from the constructor hands to FacebookLoginCallback.
                LoginManager.getInstance().logInWithReadPermissions(this, permissions);
                return;
            }
            case 0:
                // Any pending authorize on the old client is cancelled before a new client
                // replaces it, so only the newest flow reports to TwitterLoginCallback.
                lineLoginManager.cancelAuthorize();
                (lineLoginManager = new TwitterAuthClient()).authorize(this, new TwitterLoginCallback(this));

                break;
            default:
                Failures.noBranchMatched();
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 140:
                // The request code is passed through unchanged so the TwitterAuthClient can
                // deliver the result to the TwitterLoginCallback given in startLogin.
                lineLoginManager.onActivityResult(requestCode, resultCode, data);

                break;
            case 501:
                // A result other than RESULT_OK, such as a cancelled picker, does nothing: no
                // callback and no message.
                if (resultCode == RESULT_OK) {
                    googleAccountName = data != null ? data.getStringExtra("authAccount") : null;

                    // LoginTask runs off the main thread on a one-shot single-thread executor. A
                    // delay of 0 schedules it at once, and shutdown lets the thread end after the
                    // task without cancelling it.
                    ScheduledExecutorService loginExecutor = Executors.newSingleThreadScheduledExecutor();
                    loginExecutor
                        .schedule(
                            new LoginTask(this, 1),
                            0,
                            TimeUnit.MILLISECONDS
                        );
                    loginExecutor.shutdown();
                }

                break;
            case 502:
                // Same as 501, but googleAccountName is not set, so any value from an earlier pick
                // stays.
                if (resultCode == RESULT_OK) {
                    ScheduledExecutorService loginExecutor = Executors.newSingleThreadScheduledExecutor();
                    loginExecutor
                        .schedule(
                            new LoginTask(this, 1),
                            0,
                            TimeUnit.MILLISECONDS
                        );
                    loginExecutor.shutdown();
                }

                break;
            case 503:
                // A null intent or a missing "authentication_result" is turned into a
                // LineLoginResult built from a message, so result is never null below.
                LineLoginResult result = data == null
                    ? LineLoginResult.b("Callback intent is null")
                    : data.getParcelableExtra("authentication_result");

                if (result == null) {
                    result = LineLoginResult.b("Authentication result is not found.");
                }

                // Posted to the UI thread for every outcome, before the status is examined.
                runOnUiThread(new LoginTask(this, 0));

                LineLoginStatus status = result.a;
                LineApiError error = result.g;

                // Ordinal 0 is treated as success, 1 as cancellation and any other value as an
                // error.
                switch (status.ordinal()) {
                    case 0:
                        LineLoginLog succLog = createLineLoginLog();
                        succLog = succLog.success();
                        AnalyticsLogger.log(succLog);

                        LineCredential credential = result.f;
                        LineAccessToken accessToken = credential == null ? null : credential.a;
                        // If the credential, the token or the token value is missing, or the value
                        // is empty, the success ends as an error message and onLoginSucceeded is
                        // not called.
                        String loginId = accessToken == null ? null : accessToken.a;

                        if (TextUtils.isEmpty(loginId)) {
                            String failedMessage = getString(R.string.socialLogin_errorMessage);
                            runOnUiThread(new LoginMessageTask(this, failedMessage, 0));
                        } else {
                            onLoginSucceeded(loginId);
                        }

                        break;
                    case 1:
                        LineLoginLog cancellationLog = createLineLoginLog();
                        cancellationLog = cancellationLog.cancel();
                        AnalyticsLogger.log(cancellationLog);

                        // The API error's message is shown when it is non-empty; otherwise the
                        // localized cancel string is used.
                        String message = error.b;
                        String msg = (message == null)
                            ? getString(R.string.socialLogin_login_canceled)
                            : message.isEmpty() ? getString(R.string.socialLogin_login_canceled) : message;

                        runOnUiThread(new LoginMessageTask(this, msg, 0));

                        break;
                    default:
                        LineLoginLog errLog = createLineLoginLog();
                        errLog = errLog.fail();
                        AnalyticsLogger.log(errLog);

                        // The error message is recorded as a non-fatal Crashlytics exception. The
                        // same non-empty rule then picks the text to show, falling back to the
                        // generic error string.
                        Exception exception = new Exception(error.b);
                        FirebaseCrashlytics.getInstance().recordException(exception);

                        message = error.b;
                        msg = (message == null)
                            ? getString(R.string.socialLogin_errorMessage)
                            : message.isEmpty()
                                ? getString(R.string.socialLogin_errorMessage) : message;

                        String finalMsg = msg;
                        runOnUiThread(new LoginMessageTask(this, finalMsg, 0));

                        break;
                }

                break;
            default:
                // Unmatched codes go first to the base class and then to the Facebook callback
                // manager, which receives the result of the Facebook login started in startLogin.
                super.onActivityResult(requestCode, resultCode, data);

                ((CallbackManager) callbackManagerLazy.getValue()).onActivityResult(requestCode, resultCode, data);

                break;
        }
    }

    /**
     * Each call builds a new log with the user id from AuthTokenStore, or null when no store is
     * returned. The caller logs the object returned by loginTry, success, cancel or fail.
     */
    public final LineLoginLog createLineLoginLog() {
        AuthTokenStore at = AuthTokenStore.Companion.get(this);
        Long uid = at == null ? null : at.userId;

        return new LineLoginLog(uid);
    }
}
