/*
 * Runs one of three deferred jobs, chosen by taskType and fed by four untyped slots that run casts
 * back. Type 0 handles a report-dialog action: it may open a browser, show an information-icon
 * WebView or close a fullscreen ad, then finishes the dialog. Type 1 hands its four slots to an
 * AppLovin helper, and any other type forwards an event to an AppLovin tracker.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Patterns;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.elvovia.ad.AdActivity;
import com.elvovia.ad.AdReportDialogActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class TaskRunnable7 implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes taskType at 2, which run handles in its default branch; the string is stored in arg3
     * and the y1 object in arg1.
     */
    public TaskRunnable7(com.applovin.impl.z1 target, String arg3, com.applovin.impl.y1 arg1, JSONObject arg2) {
        taskType = 2;
        this.target = target;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Callers must place objects of the types that run casts to for the given taskType, or run
     * throws ClassCastException.
     */
    public TaskRunnable7(int taskType, Object target, Object arg1, Object arg2, Object arg3) {
        this.taskType = taskType;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                SessionInfo sessionInfo = (SessionInfo) target;
                AdReportDialogActivity activity = (AdReportDialogActivity) arg1;
                MultiTypeHolder adReportDialogHolder = (MultiTypeHolder) arg2;
                String url = (String) arg3;
                FileRecord informationIconConfig = (FileRecord) sessionInfo.informationIconConfig;
                // Fails with NullPointerException and this message when the session has no icon
                // configuration, before any browser or view work starts.
                Objects.requireNonNull(informationIconConfig, "informationIconConfig cannot be null");

                String html = ((IconHtml) informationIconConfig.content).html;
                // Null or non-web text such as "hello" is skipped; a matching URL is opened in a
                // browser before the view work below.
                if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
                    Uri uri = Uri.parse((String) url);
                    new BrowserIntentBuilder().build().open(activity, uri);
                }

                GatedWebView resultWebView = null;
                if (html != null) {
                    // Create a WebView and load the specified HTML
                    resultWebView = new GatedWebView((Context) sessionInfo.context, 2);
                    resultWebView.setWebViewClient(new IconWebViewClient());
                    // The markup is sent Base64-encoded so loadData does not read characters such
                    // as '#' or '%' as URL syntax; getBytes uses the platform default charset.
                    resultWebView.loadData(Base64.encodeToString(html.getBytes(), 0), "text/html", "base64");
                    resultWebView.setHorizontalScrollBarEnabled(false);
                    resultWebView.setVerticalScrollBarEnabled(false);
                }

                AdViewController eventReportTracker = (AdViewController) sessionInfo.controller;
                AdContainerView adViewContainer = eventReportTracker.container;
                // With an inline container its layout root view is detached and the WebView, if
                // any, is added; otherwise an open fullscreen component is closed; with neither,
                // only the dialog is finished.
                if (adViewContainer != null) {
                    CommonUtils.removeFromParent(adViewContainer.layout.rootView);
                    if (resultWebView != null) {
                        adViewContainer.addView(resultWebView);
                    }
                } else if (eventReportTracker.fullscreenComponent != null) {
                    // The position is read once so the same value feeds updatePosition and the
                    // posted event.
                    int clockMs = eventReportTracker.player.getCurrentPositionMs();
                    eventReportTracker.updatePosition(clockMs);
                    FullscreenAdComponent adComponent = eventReportTracker.fullscreenComponent;
                    // getAndSet makes the view cleanup and activity finish happen at most once
                    // even if this path runs again for the same component.
                    if (!((AtomicBoolean) adComponent.finished).getAndSet(true)) {
                        ((FrameLayout) adComponent.container).removeAllViews();
                        adComponent.primaryView = null;
                        adComponent.secondaryView = null;
                        ((AdActivity) adComponent.activity).finish();
                    }
                    eventReportTracker.fullscreenComponent = null;
                    RemoteEventDispatcher eventDispatcher = eventReportTracker.eventDispatcher;
                    double duration = eventReportTracker.duration;
                    // The event is posted through the dispatcher's mainHandler rather than run
                    // inline, using the position and duration captured above.
                    eventDispatcher.mainHandler.post(new DispatcherTask(eventDispatcher, clockMs, duration, 1));
                }
                // Runs on every path of this case that gets past the null check.
                adReportDialogHolder.finishSafely();
                break;
            }
            case 1: {
                AppLovinAdViewEventListener eventRecorder = (AppLovinAdViewEventListener) target;
                AppLovinAd ad = (AppLovinAd) arg1;
                AppLovinAdView delegate = (AppLovinAdView) arg2;
                AppLovinAdViewDisplayErrorCode errorCode = (AppLovinAdViewDisplayErrorCode) arg3;
                com.applovin.impl.l2.r(eventRecorder, ad, delegate, errorCode);
                break;
            }
            default: {
                com.applovin.impl.z1 tracker = (com.applovin.impl.z1) target;
                String eventType = (String) arg3;
                com.applovin.impl.y1 service = (com.applovin.impl.y1) arg1;
                JSONObject body = (JSONObject) arg2;
                // Argument order differs from storage order: arg3 holds the event string and is
                // passed second.
                com.applovin.impl.z1.a(tracker, eventType, service, body);
                break;
            }
        }
    }

}
