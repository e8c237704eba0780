package unnamed;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import tv.quasalia.util.ActivityUtilsKt;

/**
 * The web dialog's page listener (UiCallbackAdapter kind 1; the adapter stays out for its other
 * hosts): the loading view shows while a page loads and hides when it is done; the page-loaded
 * callback gets the activity while the dialog and its activity are alive. Titles and file choosers
 * are ignored.
 */
public final class WebViewCallback implements WebViewBridge {
    private final WebViewDialogFragment dialog;

    public WebViewCallback(WebViewDialogFragment dialog, int kind) {
        this.dialog = dialog;
    }

    private void showLoading(int visibility) {
        CompWebviewDialogBinding binding = dialog.getBinding();
        if (binding != null) {
            binding.loadingView.setVisibility(visibility);
        }
    }

    @Override
    public void clearCache() {
        showLoading(View.VISIBLE);
    }

    @Override
    public void loadUrl(String url) {
    }

    @Override
    public boolean onShowFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public void setPageLoadedListener(Function1 onPageLoaded) {
        if (ActivityUtilsKt.isAlive(dialog)) {
            FragmentActivity activity = dialog.getActivity();
            if (activity != null && ActivityUtilsKt.isActive(activity)) {
                onPageLoaded.invoke(activity);
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        showLoading(View.GONE);
    }
}
