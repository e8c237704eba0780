/*
 * Adapts four different web-hosting screens to the WebViewBridge interface, and kind tells which
 * one target is. Kind 0 is a FanclubInfoWebDialog, 1 a WebViewDialogFragment, 2 a WebActivity, and
 * any other value an AppConfig. clearCache shows the screen's loading indicator and
 * setRefreshEnabled hides it. loadUrl and onShowFileChooser have an effect only for WebActivity.
 * setPageLoadedListener passes the host activity to the callback only while the screen is alive.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.quasalia.android.WebActivity;
import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.widget.FadeDotSpinner;
import kotlin.jvm.functions.Function1;

public final class UiCallbackAdapter implements WebViewBridge {
    /**
     * Set once in the constructor; a target of the wrong type for its kind fails with a
     * ClassCastException on the first call.
     */
    public final int kind;
    public final Object target;

    public UiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreTitle(String title) {
    }

    private final void ignorePageTitle(String title) {
    }

    private final void ignoreWindowTitle(String title) {
    }

    @Override // unnamed.WebViewBridge
    public final void clearCache() {
        // Sets the indicator to VISIBLE (0). For kinds 0, 1 and the default a null binding is
        // skipped, but kind 2 treats a missing binding as an error.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProgressBarBinding progressBarBinding = ((FanclubInfoWebDialog) obj).binding;
                if (progressBarBinding != null) {
                    ((ProgressBar) progressBarBinding.progressBar).setVisibility(0);
                    break;
                }
                break;
            case 1:
                FragmentBinding fragmentBinding = ((WebViewDialogFragment) obj).binding;
                View loadingView;
                // Kind 1 also tolerates a binding that has no loading view.
                if (fragmentBinding != null && (loadingView = fragmentBinding.loadingView) != null) {
                    loadingView.setVisibility(0);
                    break;
                }
                break;
            case 2:
                EventLiveBinding eventLiveBinding = ((WebActivity) obj).binding;
                if (eventLiveBinding != null) {
                    ((FadeDotSpinner) eventLiveBinding.spinner).setVisibility(0);
                    break;
                } else {
                    // throwUninitialized is expected to throw; the throw null after it only ends
                    // the branch.
                    SharedUtils.throwUninitialized("binding");
                    throw null;
                }
            default:
                ProgressBarBinding progressBarBinding2 = ((AppConfig) obj).binding;
                if (progressBarBinding2 != null) {
                    ((ProgressBar) progressBarBinding2.progressBar).setVisibility(0);
                    break;
                }
                break;
        }
    }

    @Override // unnamed.WebViewBridge
    public final void loadUrl(String url) {
        // Only kind 2 uses this: the string argument becomes the header title, and all other kinds
        // ignore it.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                EventLiveBinding eventLiveBinding = ((WebActivity) this.target).binding;
                if (eventLiveBinding == null) {
                    SharedUtils.throwUninitialized("binding");
                    throw null;
                }
                ((ActionHeaderView) eventLiveBinding.header).setHeaderTitle(url);
                return;
            default:
                return;
        }
    }

    @Override // unnamed.WebViewBridge
    public final boolean onShowFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams params) {
        // Stays false unless a chooser is actually launched, and false tells the caller that the
        // request was not handled.
        boolean z = false;
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                WebActivity webActivity = (WebActivity) this.target;
                Intent intent = webActivity.getIntent();
                // The chooser is available only when the activity's intent sets this extra to
                // true; it defaults to false.
                if (intent.getBooleanExtra("keyIsFileChooserEnabled", false)) {
                    ValueCallback valueCallback = webActivity.filePathCallback;
                    // Completes any earlier pending callback with null before replacing it, so the
                    // earlier request does not wait forever.
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                    webActivity.filePathCallback = filePathCallback;
                    try {
                        // On success the new callback stays stored on the activity, and the method
                        // returns true.
                        webActivity.fileChooserLauncher.launch(params.createIntent());
                        z = true;
                        break;
                    } catch (ActivityNotFoundException e) {
                        AppLog.logError(e, "No activity found to handle file chooser");
                        webActivity.filePathCallback = null;
                        break;
                    }
                }
                break;
            default:
                break;
        }
        return z;
    }

    @Override // unnamed.WebViewBridge
    public final void setPageLoadedListener(Function1 onPageLoaded) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                FanclubInfoWebDialog fanclubInfoWebDialog = (FanclubInfoWebDialog) obj;
                // The fragment must be alive and must have a non-null, active activity; that
                // activity is then passed to the callback.
                if (ActivityUtilsKt.isAlive(fanclubInfoWebDialog)) {
                    androidx.fragment.app.FragmentActivity activity = fanclubInfoWebDialog.getActivity();
                    boolean z = false;
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        z = true;
                    }
                    if (z) {
                        androidx.fragment.app.FragmentActivity activity2 = fanclubInfoWebDialog.getActivity();
                        onPageLoaded.invoke(activity2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                WebViewDialogFragment webViewDialogFragment = (WebViewDialogFragment) obj;
                if (ActivityUtilsKt.isAlive(webViewDialogFragment)) {
                    androidx.fragment.app.FragmentActivity activity3 = webViewDialogFragment.getActivity();
                    boolean z2 = false;
                    if (activity3 != null && ActivityUtilsKt.isActive(activity3)) {
                        z2 = true;
                    }
                    if (z2) {
                        androidx.fragment.app.FragmentActivity activity4 = webViewDialogFragment.getActivity();
                        onPageLoaded.invoke(activity4);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                WebActivity webActivity = (WebActivity) obj;
                // Kind 2 checks only that the activity itself is alive before passing it to the
                // callback.
                if (!ActivityUtilsKt.isAlive(webActivity)) {
                    webActivity = null;
                }
                if (webActivity != null) {
                    onPageLoaded.invoke(webActivity);
                    return;
                }
                return;
            default:
                AppConfig appConfig = (AppConfig) obj;
                if (ActivityUtilsKt.isAlive(appConfig)) {
                    androidx.fragment.app.FragmentActivity activity5 = appConfig.getActivity();
                    boolean z3 = false;
                    if (activity5 != null && ActivityUtilsKt.isActive(activity5)) {
                        z3 = true;
                    }
                    if (z3) {
                        androidx.fragment.app.FragmentActivity activity6 = appConfig.getActivity();
                        onPageLoaded.invoke(activity6);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // unnamed.WebViewBridge
    public final void setRefreshEnabled(boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProgressBarBinding progressBarBinding = ((FanclubInfoWebDialog) obj).binding;
                if (progressBarBinding != null) {
                    ((ProgressBar) progressBarBinding.progressBar).setVisibility(8);
                    break;
                }
                break;
            case 1:
                FragmentBinding fragmentBinding = ((WebViewDialogFragment) obj).binding;
                View loadingView;
                if (fragmentBinding != null && (loadingView = fragmentBinding.loadingView) != null) {
                    loadingView.setVisibility(8);
                    break;
                }
                break;
            case 2:
                WebActivity webActivity = (WebActivity) obj;
                EventLiveBinding eventLiveBinding = webActivity.binding;
                if (eventLiveBinding != null) {
                    ((FadeDotSpinner) eventLiveBinding.spinner).setVisibility(8);
                    // Reads the binding a second time for the swipe-refresh view, and again throws
                    // when it is missing.
                    EventLiveBinding eventLiveBinding2 = webActivity.binding;
                    if (eventLiveBinding2 != null) {
                        ((SwipeRefreshLayout) eventLiveBinding2.swipeRefresh).setRefreshing(false);
                        break;
                    } else {
                        SharedUtils.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    SharedUtils.throwUninitialized("binding");
                    throw null;
                }
            default:
                ProgressBarBinding progressBarBinding2 = ((AppConfig) obj).binding;
                if (progressBarBinding2 != null) {
                    ((ProgressBar) progressBarBinding2.progressBar).setVisibility(8);
                    break;
                }
                break;
        }
    }
}
