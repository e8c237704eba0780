/*
 * Returning true from onConsoleMessage marks each message as handled, so WebView does not log it
 * by default.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

// Swallows all WebView console messages.
public final class QuietWebChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
