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

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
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

    @NonNull public final LazyValue callbackManagerLazy;

    @Nullable public String googleAccountName;

    @NonNull public TwitterAuthClient lineLoginManager = new TwitterAuthClient();

    /**
     * Registers the Facebook login callback in this activity's callback manager under the Login
     * request code. Results in onActivityResult's default branch look here before the static map.
     * A null manager stops construction with an exception.
     */
    public SocialLoginActivity() {
        LazyInitializer initializer = new LazyInitializer(28);
        this.callbackManagerLazy = new LazyValue(initializer);
        com.facebook.login.y loginManager = com.facebook.login.y.b.c();
        com.facebook.internal.h callbackManager = (com.facebook.internal.h) callbackManagerLazy.getValue();
        FacebookLoginCallback loginCallback = new FacebookLoginCallback(this);
        if (callbackManager == null) {
            com.adjust.sdk.sig.f.c("Unexpected CallbackManager, please use the provided Factory.");
            throw null;
        }
        int requestCode = com.facebook.internal.g.Login.a();
        com.facebook.login.v wrappedCallback = new com.facebook.login.v(loginManager, loginCallback);
        callbackManager.a.put(requestCode, wrappedCallback);
    }

    public abstract void onLoginSucceeded(@NonNull String loginId);

    public abstract void onLoginCancelled(@NonNull String message);

    public abstract void onLoginFailed(@NonNull String message);

    public abstract void onLoginErrorWithMessage(@NonNull String loginMethod, @NonNull String errorMessage);

    public void onLoginRequested(@NonNull AccountService2 ap) {}

    /**
     * Dispatches on the provider's ordinal: 3 is Line, 2 is the Google account picker, 1 is
     * Facebook and 0 is Twitter's TwitterAuthClient with TwitterLoginCallback. Any other ordinal goes to
     * noBranchMatched. Results come back to onActivityResult under the request codes used here.
     */
    public final void startLogin(@NonNull AccountService2 accountProvider) {
        switch (accountProvider.ordinal()) {
            case 3:
                AnalyticsLogger.log(createLineLoginLog().loginTry());

                BaseActivity.prepare(this);

                // An exception while building or starting the Line request is only logged and
                // recorded with the SDK version. No message reaches the user and no login callback
                // fires.
                try {
                    ItemListHolder2 paramsBuilder = new ItemListHolder2();
                    paramsBuilder.scopes = ListFactory.listOf(LineScopes.loginScopes);
                    LineAuthenticationParams loginParams = new LineAuthenticationParams(paramsBuilder);
                    LineAuthenticationConfig lineAuthenticationConfig =
                        new LineAuthenticationConfig(new LineChannelInfo("YOUR_LINE_CHANNEL_ID", this));

                    // The static flag is set before the task is queued, so the background
                    // initialisation runs at most once per process, not once per login.
                    if (!LineSdkInitializer.started) {
                        LineSdkInitializer.started = true;
                        Executors.newSingleThreadExecutor().execute(new ContextTask(getApplicationContext(), 14));
                    }

                    Intent loginIntent = new Intent(this, LineAuthenticationActivity.class);
                    loginIntent.putExtra("authentication_config", lineAuthenticationConfig);
                    loginIntent.putExtra("authentication_params", loginParams);

                    // Request code 503 is matched in onActivityResult, which reads the returned
                    // LineLoginResult.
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
                // Only accounts of type "com.google" are offered. The chosen name comes back under
                // request code 501.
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
                com.facebook.login.x loginManagerCompanion = com.facebook.login.y.b;
                com.facebook.login.y loginManager = loginManagerCompanion.c();
                Date defaultExpiration = AccessToken.l;
                com.facebook.f.f.o().c(null, true);
                com.facebook.appevents.j.f(null);
                com.facebook.h.f.p().a(null, true);
                // express_login_allowed is stored as false before the request is built.
                SharedPreferences.Editor editor = loginManager.a.edit();
                editor.putBoolean("express_login_allowed", false);
                editor.apply();
                com.facebook.login.y callbackLoginManager = loginManagerCompanion.c();
                // A permission for which x.e returns true is reported with the message below, and
                // the method returns without starting a login.
                for (String permission : (Collection<String>) permissions) {
                    com.facebook.login.x companion = com.facebook.login.y.b;
                    if (!com.facebook.login.x.e(permission)) {
                        continue;
                    }
                    com.adjust.sdk.sig.f.c(TextJoiner.concat("Cannot pass a publish or manage permission (", permission,
                            ") to a request for read authorization"));
                    return;
                }
                // A random UUID is never empty and has no spaces, so it passes the nonceValid
                // check below.
                String nonce = UUID.randomUUID().toString();
                // random code verifier of 43 to 128 characters
                IntStepRange verifierLengthRange = new IntStepRange(43, 128, 1);
                DefaultRandom random = SharedRandom.defaultInstance;
                int verifierLength = RangeRandom.randomIn(verifierLengthRange);
                // The allowed characters are 10 digits, 52 letters and "-", ".", "_", "~", 66 in
                // all. Each position is drawn with SecureRandom; only the length comes from
                // RangeRandom.
                ArrayList letters = CollectionOps.plus(new CharSpan('a', 'z'), new CharSpan('A', 'Z'));
                ArrayList allowedChars = CollectionOps.plusElement(CollectionOps.plusElement(CollectionOps.plusElement(
                        CollectionOps.plusElement(CollectionOps.plusAll(new CharSpan('0', '9'), letters), '-'), '.'),
                        '_'), '~');
                ArrayList verifierChars = new ArrayList<>(verifierLength);
                SecureRandom secureRandom = new SecureRandom();
                for (int index = 0; index < verifierLength; index++) {
                    DefaultRandom sharedRandom = SharedRandom.defaultInstance;
                    if (allowedChars.isEmpty()) {
                        CollectionErrors.fail("Collection is empty.");
                        return;
                    }
                    int size = allowedChars.size();
                    Character character = (Character) allowedChars.get(secureRandom.nextInt(size));
                    verifierChars.add(character);
                }
                // The characters are joined with no separator, so the verifier is exactly
                // verifierLength long, e.g. 43 characters for the shortest draw.
                String codeVerifier = CollectionOps.joinToString(verifierChars, "", null, null, null, 62);
                // If the nonce check fails or j.c rejects the verifier, the request is skipped and
                // the method ends in requireFailed.
                boolean nonceValid = nonce.length() != 0 && StringSearch.indexOf(nonce, ' ', 0, 6) < 0;
                if (nonceValid && com.facebook.appevents.j.c(codeVerifier)) {
                    // "openid" is always added, giving {"public_profile", "openid"} here. The set
                    // is then wrapped as unmodifiable.
                    HashSet permissionSet = new HashSet<>(permissions);
                    permissionSet.add("openid");
                    Set requestedPermissions = Collections.unmodifiableSet(permissionSet);
                    Log.w(com.facebook.login.y.d,
                            "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                    com.facebook.login.a challengeMethod = com.facebook.login.a.S256;
                    String codeChallenge;
                    // S256 is the default challenge method. If computing the challenge throws, the
                    // raw verifier is sent as the challenge with method PLAIN.
                    try {
                        codeChallenge = com.facebook.appevents.j.a(codeVerifier);
                    } catch (com.facebook.l e) {
                        challengeMethod = com.facebook.login.a.PLAIN;
                        codeChallenge = codeVerifier;
                    }
                    // authId is a fresh UUID for each attempt and is also passed to the
                    // start-event bundle below.
                    String authId;
                    LoginClient.Request request = new LoginClient.Request(
                            CollectionOps.toSet((Iterable) requestedPermissions), com.facebook.q.b(),
                            authId = UUID.randomUUID().toString(), nonce, codeVerifier, codeChallenge,
                            challengeMethod);
                    Date requestExpiration = AccessToken.l;
                    request.f = com.facebook.appevents.h.i();
                    request.j = null;
                    request.k = false;
                    request.m = false;
                    request.n = false;
                    // Logging the start event is best effort. A null logger, or one listed in
                    // CrashShield.disabledObjects, skips it. Any Throwable goes to CrashShield, so
                    // logging cannot stop the login.
                    com.facebook.login.u logger = com.facebook.login.x.a.d(this);
                    if (logger != null) {
                        String eventName = request.m ? "foa_mobile_login_start" : "fb_mobile_login_start";
                        if (!CrashShield.disabledObjects.contains(logger)) {
                            try {
                                ScheduledExecutorService loggerExecutor = com.facebook.login.u.d;
                                Bundle bundle = com.facebook.login.x.b(authId);
                                try {
                                    JSONObject extras = new JSONObject();
                                    extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                    extras.put("request_code", com.facebook.internal.g.Login.a());
                                    extras.put("permissions", TextUtils.join(",", (Iterable) request.b));
                                    extras.put("default_audience", com.facebook.login.d.FRIENDS.toString());
                                    extras.put("isReauthorize", request.f);
                                    String facebookVersion = logger.c;
                                    if (facebookVersion != null) {
                                        extras.put("facebookVersion", facebookVersion);
                                    }
                                    extras.put("target_app", "facebook");
                                    bundle.putString("6_extras", extras.toString());
                                } catch (JSONException ignored) {
                                }
                                // The event is still sent after a JSONException, just without
                                // "6_extras".
                                logger.b.f(bundle, eventName);
                            } catch (Throwable e) {
                                CrashShield.handleThrowable(logger, e);
                            }
                        }
                    }
                    com.facebook.b callbackLock = com.facebook.internal.h.b;
                    com.facebook.internal.g loginOffset = com.facebook.internal.g.Login;
                    int requestCode = loginOffset.a();
                    com.facebook.login.w staticCallback = new com.facebook.login.w(callbackLoginManager);
                    // The static callback is added only when none exists for this request code. It
                    // is added under the same lock that the result dispatch reads with.
                    synchronized (callbackLock) {
                        HashMap staticCallbacks = com.facebook.internal.h.c;
                        if (!staticCallbacks.containsKey(requestCode)) {
                            staticCallbacks.put(requestCode, staticCallback);
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(com.facebook.q.a(), FacebookActivity.class);
                    intent.setAction(request.a_4.toString());
                    Bundle requestBundle = new Bundle();
                    requestBundle.putParcelable("request", request);
                    intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                    // The activity is started only if the intent resolves. Otherwise, or when
                    // starting throws, the failure is reported through y.a and the exception is
                    // thrown to the caller of startLogin.
                    if (com.facebook.q.a().getPackageManager().resolveActivity(intent, 0) != null) {
                        try {
                            startActivityForResult(intent, loginOffset.a());
                            return;
                        } catch (ActivityNotFoundException e) {
                            // reported as a failed login below
                        }
                    }
                    com.facebook.l loginException = new com.facebook.l("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    com.facebook.login.y.a(this, com.facebook.login.q.ERROR, null, loginException, false, request);
                    throw loginException;
                }
                // Reached only when the nonce or verifier check fails.
                Failures.requireFailed("Failed requirement.");
                return;
            }
            // The old manager's state is cleared, then the manager is replaced before authorize.
            // This way request 140 reaches the manager that started the login.
            case 0:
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
                lineLoginManager.onActivityResult(requestCode, resultCode, data);

                break;
            case 501:
                // Only RESULT_OK continues, so a cancelled pick is ignored without a message.
                // "authAccount" is AccountManager's account-name key; the name is null when no
                // intent comes back.
                if (resultCode == RESULT_OK) {
                    googleAccountName = data != null ? data.getStringExtra("authAccount") : null;

                    // The task runs with no delay on a new background thread, not on the UI
                    // thread.
                    Executors.newSingleThreadScheduledExecutor()
                        .schedule(
                            new LoginTask(this, 1),
                            0,
                            TimeUnit.MILLISECONDS
                        );
                }

                break;
            case 502:
                // Uses whatever googleAccountName an earlier 501 result stored.
                if (resultCode == RESULT_OK) {
                    Executors.newSingleThreadScheduledExecutor()
                        .schedule(
                            new LoginTask(this, 1),
                            0,
                            TimeUnit.MILLISECONDS
                        );
                }

                break;
            case 503:
                // After this and the null check below, result is never null, so the status switch
                // always runs.
                LineLoginResult result = data == null
                    ? LineLoginResult.b("Callback intent is null")
                    : data.getParcelableExtra("authentication_result");

                if (result == null) {
                    result = LineLoginResult.b("Authentication result is not found.");
                }

                // LoginTask(this, 0) is posted to the UI thread for every status, before the
                // outcome is handled.
                runOnUiThread(new LoginTask(this, 0));

                LineLoginStatus status = result.a;
                LineApiError error = result.g;

                switch (status.ordinal()) {
                    case 0:
                        LineLoginLog succLog = createLineLoginLog();
                        succLog = succLog.success();
                        AnalyticsLogger.log(succLog);

                        LineCredential credential = result.f;
                        LineAccessToken accessToken = credential == null ? null : credential.a;
                        String loginId = accessToken == null ? null : accessToken.a;

                        // A success without an access-token value shows the generic error and does
                        // not reach onLoginSucceeded.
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

                        String message = error.b;
                        // A null message and an empty one both fall back to the cancelled text.
                        String msg = (message == null)
                            ? getString(R.string.socialLogin_login_canceled)
                            : message.isEmpty() ? getString(R.string.socialLogin_login_canceled) : message;

                        runOnUiThread(new LoginMessageTask(this, msg, 0));

                        break;
                    default:
                        LineLoginLog errLog = createLineLoginLog();
                        errLog = errLog.fail();
                        AnalyticsLogger.log(errLog);

                        // Every status other than success and cancel is recorded as an exception,
                        // even when its message is null.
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
                // Callbacks registered in the constructor take precedence. The static map is read
                // under its lock only when none is found, and a request code with no callback is
                // ignored.
                super.onActivityResult(requestCode, resultCode, data);

                com.facebook.internal.f callback = (com.facebook.internal.f)
                    ((com.facebook.internal.h) callbackManagerLazy.getValue()).a.get(requestCode);

                if (callback == null) {
                    synchronized (com.facebook.internal.h.b) {
                        callback = (com.facebook.internal.f) com.facebook.internal.h.c.get(requestCode);
                    }

                    if (callback == null) {
                        return;
                    }
                }

                callback.a(resultCode, data);

                break;
        }
    }

    /**
     * The log carries the signed-in user id, or null when AuthTokenStore returns no store.
     */
    public final LineLoginLog createLineLoginLog() {
        AuthTokenStore at = AuthTokenStore.Companion.get(this);
        Long uid = at == null ? null : at.userId;

        return new LineLoginLog(uid);
    }
}
