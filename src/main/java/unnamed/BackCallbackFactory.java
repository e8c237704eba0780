package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackCallbackFactory {

    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    /**
     * Wraps the four handlers into one OnBackInvokedCallback and returns a new callback object on
     * every call.
     */
    public final OnBackInvokedCallback createCallback(
            Function1 onBackStarted,
            Function1 onBackProgressed,
            Function0 onBackInvoked,
            Function0 onBackCancelled
    ) {
        return new BackCallbackImpl(
                onBackStarted,
                onBackProgressed,
                onBackInvoked,
                onBackCancelled
        );
    }
}
