/*
 * Captures an Adjust ActivityHandler together with a boolean and a string, and when run passes all
 * three to one of two static ActivityHandler methods chosen by kind.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerRunnable implements Runnable {

    public final int kind;

    public final ActivityHandler handler;

    public final boolean flag;

    public final String value;

    public ActivityHandlerRunnable(ActivityHandler handler, boolean flag, String value, int i) {
        this.kind = i;
        this.handler = handler;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void run() {
        // kind 0 calls ActivityHandler.s, and any other value calls ActivityHandler.M with the
        // same arguments.
        switch (this.kind) {
            case 0:
                ActivityHandler.s(handler, flag, value);
                return;
            default:
                ActivityHandler.M(handler, flag, value);
                return;
        }

    }
}
