/*
 * Bridges a ValueCallback to a coroutine: the received value is cast to Boolean and used to resume
 * the stored continuation.
 */
package unnamed;

import android.webkit.ValueCallback;
import kotlin.coroutines.SafeContinuation;

public final class BooleanValueCallback implements ValueCallback {

    public final SafeContinuation continuation;

    public BooleanValueCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        this.continuation.resumeWith((Boolean) obj);
    }
}
