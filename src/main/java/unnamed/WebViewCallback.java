package unnamed;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import tv.quasalia.util.ActivityUtilsKt;

/**
 * The page listener of the web dialog (UiCallbackAdapter kind 1; the adapter stays out for its other
 * hosts) and of the live event's web page (LiveWebFragment): the loading view, or the page's refresh
 * spinner, shows while a page loads and hides when it is done; the page-loaded callback gets the
 * activity while the host and its activity are alive. Titles and file choosers are ignored.
 */
public final class WebViewCallback implements WebViewBridge {
    private final Fragment dialog;
    private final NetworkWebViewBinding pageBinding;

    public WebViewCallback(WebViewDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.pageBinding = null;
    }

    public WebViewCallback(LiveWebFragment page, NetworkWebViewBinding binding) {
        this.dialog = page;
        this.pageBinding = binding;
    }

    private void showLoading(int visibility) {
        if (pageBinding != null) {
            pageBinding.refreshLayout.showRefreshing(visibility == View.VISIBLE);
            return;
        }
        CompWebviewDialogBinding binding = ((WebViewDialogFragment) dialog).getBinding();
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
