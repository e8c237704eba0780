/*
 * Runnable that applies one fixed action to a WebView, chosen by kind at construction. Kind 1
 * destroys it, any value outside 0 to 2 detaches it through CommonUtils.removeFromParent, and
 * kinds 0 and 2 pass it to library helpers.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewAction implements Runnable {
    public final int kind;
    public final WebView webView;

    public WebViewAction(WebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        WebView webView = this.webView;
        switch (i) {
            case 0:
                com.applovin.impl.adview.a.d(webView);
                return;
            case 1:
                webView.destroy();
                return;
            case 2:
                com.applovin.impl.e8.f(webView);
                return;
            default:
                CommonUtils.removeFromParent(webView);
                return;
        }
    }
}
