/*
 * Adapts a Kotlin Function0 to the platform's OnBackInvokedCallback, so a back gesture runs the
 * stored lambda.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Function0 callback;

    public BackInvokedCallbackAdapter(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Kind 0 silently skips a null callback. Any other kind calls it directly, so a null
        // callback there throws when back is invoked.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
