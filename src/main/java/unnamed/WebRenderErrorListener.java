/*
 * Callbacks for a WebView: an error report with a message and a flag, an unresponsive renderer,
 * and a lost render process, which is answered with a boolean.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

public interface WebRenderErrorListener {

    void onReceivedError(String str, boolean flag);

    void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess webViewRenderProcess);

    boolean onWebRenderingProcessGone(WebView webView, Boolean bool);
}
