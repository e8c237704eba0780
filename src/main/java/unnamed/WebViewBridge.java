/*
 * Web page host that loads URLs, clears its cache, answers file-chooser requests, toggles refresh
 * and reports page loads to a callback.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import kotlin.jvm.functions.Function1;

public interface WebViewBridge {
    void clearCache();

    void loadUrl(String url);

    boolean onShowFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void setPageLoadedListener(Function1 callback);

    void setRefreshEnabled(boolean enabled);
}
