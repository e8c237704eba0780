/*
 * Coroutine lambda that keeps a MutableState in line with a URL string. Kind 0 loads the URL into
 * the WebView held in the state when its current URL differs. Kind 1 replaces the state's
 * TextFieldValue with the URL when the text differs. invoke builds a fresh copy bound to the given
 * continuation through create and runs its body with Unit.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;
import android.webkit.WebView;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewUrlLoader extends LambdaContinuation implements Function2<Object, Object, Object> {
    public final int kind;
    public final String url;
    public final MutableState webViewState;

    public WebViewUrlLoader(String str, MutableState state, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.url = str;
        this.webViewState = state;
    }

    @Override // unnamed.LambdaContinuation
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each copy keeps the same kind, URL and state, so both entry points run the same
                // branch.
                return new WebViewUrlLoader(this.url, this.webViewState, continuation, 0);
            default:
                return new WebViewUrlLoader(this.url, this.webViewState, continuation, 1);
        }
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((WebViewUrlLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WebViewUrlLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.LambdaContinuation
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.webViewState;
        String str = this.url;
        switch (i) {
            case 0:
                // The resumed result goes through ViewUtils2.throwIfFailure before any work is
                // done.
                ViewUtils2.throwIfFailure(obj);
                WebView webView = (WebView) state.getValue();
                // When the state holds no WebView, the comparison sees null, and the load below is
                // skipped because there is no view to load into.
                if (!SharedUtils.areEqual(webView != null ? webView.getUrl() : null, str)) {
                    WebView webView2 = (WebView) state.getValue();
                    if (webView2 != null) {
                        webView2.loadUrl(str);
                    }
                }
                return unit;
            default:
                ViewUtils2.throwIfFailure(obj);
                // Leaves the field unchanged when its text already equals the URL, which avoids a
                // needless state write.
                if (!SharedUtils.areEqual(str, ((TextFieldValue) state.getValue()).getText())) {
                    int length = str.length();
                    // The URL's length is passed along with the text, so "abc" is passed with 3.
                    state.setValue(TextFieldValues.textFieldValue(str, length));
                }
                return unit;
        }
    }
}
