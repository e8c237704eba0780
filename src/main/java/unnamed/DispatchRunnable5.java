/*
 * Runs one of many queued actions, chosen by an integer kind, with three untyped arguments cast
 * back to the types that kind expects. Several kinds carry logic inline: Google sign-in error
 * handling, chaining a pending future into a result future, throttled refresh dispatch, Facebook
 * login completion and saving a session identifier. The rest pass the three values straight to a
 * static method. If the argument types do not match the kind, run throws ClassCastException. Any
 * kind outside 0 to 28 takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.InputEvent;
import android.view.View;
import android.webkit.WebView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.FacebookRequestError;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import tv.quasalia.util.ViewUtilsKt;
import androidx.arch.core.util.Function;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run; the meaning and type of first, second and third depend on it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable5(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ValueHolder4 valueHolder4 = (ValueHolder4)this.first;
                ValueHolder4 valueHolder42 = (ValueHolder4)this.second;
                SocialLoginActivity socialLoginActivity = (SocialLoginActivity)this.third;
                // The first holder carries an exception and the second a failure message. The
                // exception is checked first, and the message is only used when there is no
                // exception.
                Exception exception = (Exception)valueHolder4.value;
                if (exception != null) {
                    // Checks run from most specific to most general, since the availability
                    // exception is a user-recoverable auth exception, which is itself a
                    // GoogleAuthException; reordering them would route these cases to the wrong
                    // branch.
                    if (exception instanceof GooglePlayServicesAvailabilityException) {
                        // Both recovery paths use request code 502, so their results return to the
                        // activity's result handling under that one code.
                        GooglePlayServicesUtil.showErrorDialogFragment(((GooglePlayServicesAvailabilityException)exception).getConnectionStatusCode(), socialLoginActivity, null, 502, null);
                        break;
                    }
                    if (exception instanceof UserRecoverableAuthException) {
                        Intent intent = ((UserRecoverableAuthException)exception).getIntent();
                        socialLoginActivity.startActivityForResult(intent, 502);
                        break;
                    }
                    if (exception instanceof GoogleAuthException) {
                        ErrorReporter.report(exception, null);
                        ViewUtilsKt.showNormalToast(socialLoginActivity, 2131952217, 0);
                        break;
                    }
                    // Exceptions outside the Google auth family are reported and also recorded
                    // with Crashlytics, with no message shown to the user.
                    ErrorReporter.report(exception, null);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    break;
                }
                String string = (String)valueHolder42.value;
                // With neither an exception nor a message, nothing happens.
                if (string == null) break;
                socialLoginActivity.onLoginFailed(string);
                break;
            }
            case 1: {
                ((AnimationHolder)this.first).applyEntry((EntryTarget)this.second, (Map.Entry)this.third);
                break;
            }
            case 2: {
                TextPairHandler.handle((TextPairHandler)this.first, (String)this.second, (String)this.third);
                break;
            }
            case 3: {
                PendingFuture pendingFuture = (PendingFuture)this.first;
                ResultFuture resultFuture = (ResultFuture)this.second;
                Function valueFunction = (Function)this.third;
                Object value;
                // Each way awaitValue can end is mapped onto the result future. Each branch
                // breaks, so setValue is reached only with a value.
                try {
                    value = ColorResolver.awaitValue(pendingFuture);
                }
                catch (CancellationException cancellationException) {
                    // The false argument cancels without asking to interrupt a running thread.
                    resultFuture.cancel(false);
                    break;
                }
                catch (ExecutionException executionException) {
                    // The wrapper is unwrapped to its cause so that the result future holds the
                    // original failure; the wrapper itself is used only when it has no cause.
                    Throwable cause = executionException.getCause();
                    resultFuture.setFailure(cause != null ? cause : executionException);
                    break;
                }
                catch (RuntimeException | Error failure) {
                    resultFuture.setFailure(failure);
                    break;
                }
                try {
                    // A throw from the mapping function also fails the result future instead of
                    // escaping run.
                    resultFuture.setValue(valueFunction.apply(value));
                }
                catch (Throwable throwable) {
                    resultFuture.setFailure(throwable);
                }
                break;
            }
            case 4: {
                BaseFuture baseFuture = (ResultFuture)this.first;
                TaskRunnable2 taskRunnable2 = (TaskRunnable2)this.second;
                PendingResult pendingResult = (PendingResult)this.third;
                try {
                    // The task runs and the pending result is attached only while the future is
                    // not yet in a TerminalState. A throw from either step completes the future
                    // with that failure.
                    if (!(baseFuture.state instanceof TerminalState)) {
                        taskRunnable2.run();
                        baseFuture.setSource(pendingResult);
                    }
                }
                catch (Throwable throwable) {
                    baseFuture.setFailure(throwable);
                }
                break;
            }
            case 5: {
                HandlerDispatcher handlerDispatcher = (HandlerDispatcher)this.first;
                androidx.media3.common.Format format = (androidx.media3.common.Format)this.second;
                EventDetail eventDetail = (EventDetail)this.third;
                // The listener is assumed to be a PlayerListenerAdapter. The event is tagged with
                // the logger's last reported event time and handed, with the format and detail, to
                // its listeners.
                DispatchListener listener = handlerDispatcher.listener;
                int apiLevel = androidx.media3.common.util.Util.SDK_INT;
                PlayerEventLogger eventLogger = ((PlayerListenerAdapter)listener).player.eventLogger;
                CacheKey3 cacheKey3 = eventLogger.getLastReportedEventTime();
                eventLogger.notifyListeners(cacheKey3, 1017, new EventInvocation(cacheKey3, format, eventDetail, 0));
                break;
            }
            case 6: {
                WebViewScriptRunner.runScript((WebViewScriptRunner)this.first, (WebView)this.second, (String)this.third);
                break;
            }
            case 7: {
                WebViewScriptRunner.attachHandler((WebViewScriptRunner)this.first, (Handler)this.second, (WebView)this.third);
                break;
            }
            case 8: {
                StatusCallbackRunner runner = (StatusCallbackRunner)this.first;
                StatusResult result = (StatusResult)this.second;
                StatusListener statusListener = (StatusListener)this.third;
                RefreshCoordinator coordinator = runner.coordinator;
                refresh: {
                    // Only status 2 can trigger a refresh; every status, including 2, is then
                    // passed on to the listener.
                    if (result.getStatus() == 2) {
                        long now = System.currentTimeMillis();
                        // The check and the setting of dispatched happen under one lock, so two
                        // concurrent runs cannot both dispatch. The task is submitted after the
                        // lock is released. Example: with a 1800000 ms interval and a last refresh
                        // at 1000000, a run at 2000000 skips (gap 1000000), and a run at 2800000
                        // dispatches (gap 1800000).
                        synchronized (coordinator.lock) {
                            RefreshState state = coordinator.source;
                            RefreshConfig config = state.config;
                            // 30 minutes when no interval is configured
                            long interval = config != null ? config.refreshIntervalMs : 1800000L;
                            if (coordinator.dispatched || now - state.lastRefreshTime < interval) {
                                break refresh;
                            }
                            coordinator.dispatched = true;
                        }
                        // RefreshTask is built from the coordinator's own context, queue, clock,
                        // callbacks and listener, plus the coordinator itself.
                        coordinator.scheduler.execute(new RefreshTask(coordinator.context, coordinator.requestQueue, coordinator.clock, coordinator.callbacks, coordinator.listener, 4, coordinator));
                    }
                }
                statusListener.onStatus(result);
                break;
            }
            case 9: {
                // This kind and the other pass-through kinds only cast the three values and
                // forward them, in order, to a static method.
                com.applovin.impl.adview.a.m((com.applovin.impl.adview.a)this.first, (String)this.second, (String)this.third);
                break;
            }
            case 10: {
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b)this.first, (com.applovin.impl.sdk.network.d)this.second, (AppLovinPostbackListener)this.third);
                break;
            }
            case 11: {
                com.applovin.impl.b1.a((com.applovin.impl.b1)this.first, (com.applovin.impl.sdk.ad.b)this.second, (ServiceConnectionHelper)this.third);
                break;
            }
            case 12: {
                com.applovin.impl.b1.b((com.applovin.impl.b1)this.first, (List)this.second, (ServiceConnectionHelper)this.third);
                break;
            }
            case 13: {
                com.applovin.impl.b8.e((com.applovin.impl.b8)this.first, (com.applovin.impl.sdk.network.e)this.second, (AppLovinPostbackListener)this.third);
                break;
            }
            case 14: {
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c)this.first, (com.applovin.impl.sdk.ad.b)this.second, (com.applovin.impl.sdk.c.b)this.third);
                break;
            }
            case 15: {
                // onComplete receives the bundle and no error when l succeeds, or no bundle and
                // the FacebookException when l throws. Exceptions of other types propagate out of
                // run without calling onComplete.
                CustomTabLoginMethodHandler customTabLoginMethodHandler = (CustomTabLoginMethodHandler)this.first;
                LoginClient.Request request = (LoginClient.Request)this.second;
                Bundle bundle = (Bundle)this.third;
                try {
                    customTabLoginMethodHandler.l(request, bundle);
                    customTabLoginMethodHandler.onComplete(request, bundle, null);
                    break;
                }
                catch (com.facebook.FacebookException exception) {
                    customTabLoginMethodHandler.onComplete(request, null, exception);
                    break;
                }
            }
            case 16: {
                NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler)this.first;
                LoginClient.Request request = (LoginClient.Request)this.second;
                Bundle bundle = (Bundle)this.third;
                try {
                    // t is only reached when l returns normally.
                    nativeAppLoginMethodHandler.l(request, bundle);
                    nativeAppLoginMethodHandler.t(request, bundle);
                    break;
                }
                catch (com.facebook.FacebookServiceException serviceException) {
                    FacebookRequestError facebookRequestError = serviceException.getRequestError();
                    nativeAppLoginMethodHandler.s(request, facebookRequestError.getErrorType(), facebookRequestError.getErrorMessage(), String.valueOf(facebookRequestError.getErrorCode()));
                    break;
                }
                catch (com.facebook.FacebookException exception) {
                    // Other Facebook failures supply only the message, with null type and code.
                    nativeAppLoginMethodHandler.s(request, null, exception.getMessage(), null);
                    break;
                }
            }
            case 17: {
                com.applovin.impl.mediation.g.d((com.applovin.impl.mediation.g)this.first, (com.applovin.impl.u2)this.second, (Runnable)this.third);
                break;
            }
            case 18: {
                com.applovin.impl.mediation.g.c((com.applovin.impl.mediation.g)this.first, (String)this.second, (Runnable)this.third);
                break;
            }
            case 19: {
                com.applovin.impl.mediation.g.v((com.applovin.impl.mediation.g)this.first, (com.applovin.impl.u2)this.second, (Activity)this.third);
                break;
            }
            case 20: {
                com.applovin.impl.g5.e((com.applovin.impl.g5)this.first, (com.applovin.impl.u4)this.second, (com.applovin.impl.t4.a)this.third);
                break;
            }
            case 21: {
                com.applovin.impl.j4.d((com.applovin.impl.j4)this.first, (Executor)this.second, (com.applovin.impl.j4.b)this.third);
                break;
            }
            case 22: {
                SessionInfo sessionInfo = (SessionInfo)this.first;
                SessionUpdate sessionUpdate = (SessionUpdate)this.second;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder)this.third;
                // The identifier is saved only when present; finishSafely runs in both cases.
                String string = sessionUpdate.identifier;
                if (string != null) {
                    ((IdentifierStore)sessionInfo.store).save(string);
                }
                multiTypeHolder.finishSafely();
                break;
            }
            case 23: {
                com.applovin.impl.l2.B((MaxAdReviewListener)this.first, (String)this.second, (MaxAd)this.third);
                break;
            }
            case 24: {
                // The third value is forwarded as a plain Object, without a cast.
                com.applovin.impl.sdk.m.b((com.applovin.impl.sdk.m)this.first, (Long)this.second, this.third);
                break;
            }
            case 25: {
                com.applovin.impl.sdk.q.d((com.applovin.impl.sdk.q)this.first, (List)this.second, (InputEvent)this.third);
                break;
            }
            case 26: {
                com.applovin.impl.v0.b((com.applovin.impl.v0)this.first, (com.applovin.impl.r0)this.second, (Activity)this.third);
                break;
            }
            case 27: {
                com.applovin.impl.v3.b((com.applovin.impl.v3)this.first, (View)this.second, (List)this.third);
                break;
            }
            case 28: {
                com.applovin.impl.v3.c((com.applovin.impl.v3)this.first, (String)this.second, (Runnable)this.third);
                break;
            }
            // Any kind not listed above, including negatives and values past 28, lands here.
            default: {
                com.applovin.impl.z1.b((com.applovin.impl.z1)this.first, (com.applovin.impl.y1)this.second, (List)this.third);
            }
        }
    }
}
