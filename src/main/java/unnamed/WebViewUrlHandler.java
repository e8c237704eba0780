/*
 * URL handler for an embedded web view. It rewrites each URL before the base handler sees it, and
 * turns close, denial, intent and termination events into objects passed to the view's listener.
 * Every event handler does nothing when listenerOf returns null for the view.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.text.Normalizer;

import tv.quasalia.util.QuasaliaUrlHandler;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.widget.QuasaliaWebView;

public final class WebViewUrlHandler extends QuasaliaUrlHandler {
    public final QuasaliaWebView webView;

    public WebViewUrlHandler(QuasaliaWebView webView) {
        super(false, 1, null);
        this.webView = webView;
    }

    @Override
    public final boolean handleUrl(Uri browserUrl) {
        browserUrl.getClass();
        QuasaliaWebView.Companion nullCheck = QuasaliaWebView.Companion;
        String urlString = browserUrl.toString();
        urlString.getClass();
        nullCheck.getClass();
        // NFC normalization runs before matching, so the pattern sees a single composed form. For
        // example, "e" followed by a combining acute accent becomes one "é".
        String normalized = Normalizer.normalize(urlString, Normalizer.Form.NFC);
        normalized.getClass();
        // Every match of dangerousUrlPattern becomes "-", and the result is parsed into a new Uri
        // before it is passed to super.
        String safeUrl = QuasaliaWebView.dangerousUrlPattern.replace(normalized, "-");
        Uri parsedUri = Uri.parse(safeUrl);
        return super.handleUrl(parsedUri);
    }

    @Override
    public final void onCloseRequest() {
        WebViewBridge listener = QuasaliaWebView.listenerOf(webView);
        if (listener != null) {
            // A close request sends WebViewEvent(2) and a denial sends WebViewEvent(1). Intents
            // and terminatables are wrapped in a SwitchCallback of kind 22 and kind 23.
            final WebViewEvent event = new WebViewEvent(2);
            listener.setPageLoadedListener(event);
        }
    }

    @Override
    public final void onDenied() {
        WebViewBridge listener = QuasaliaWebView.listenerOf(webView);
        if (listener != null) {
            final WebViewEvent event = new WebViewEvent(1);
            listener.setPageLoadedListener(event);
        }
    }

    @Override
    public final void onIntent(Intent intent) {
        intent.getClass();
        WebViewBridge listener = QuasaliaWebView.listenerOf(webView);
        if (listener != null) {
            listener.setPageLoadedListener(new SwitchCallback(intent, 22));
        }
    }

    @Override
    public final void onTerminatable(UrlRoutingManager.Terminatable terminatable) {
        terminatable.getClass();
        WebViewBridge listener = QuasaliaWebView.listenerOf(webView);
        if (listener != null) {
            final SwitchCallback callback = new SwitchCallback(terminatable, 23);
            listener.setPageLoadedListener(callback);
        }
    }
}
