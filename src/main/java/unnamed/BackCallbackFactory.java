package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {

    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    /**
     * Wraps the four handlers into one OnBackInvokedCallback and returns a new callback object on
     * every call.
     */
    public final OnBackInvokedCallback createCallback(
            OneArgFunction onBackStarted,
            OneArgFunction onBackProgressed,
            NoArgFunction onBackInvoked,
            NoArgFunction onBackCancelled
    ) {
        return new BackCallbackImpl(
                onBackStarted,
                onBackProgressed,
                onBackInvoked,
                onBackCancelled
        );
    }
}
