// Part of the stand-in for the LINE SDK (not served), under the shrunk name the app's callers use:
// a task on a context, run on a worker thread. Kind 14 is the SDK's one-time setup before its
// first sign-in (the real SDK prepares the key of the cipher it stores tokens with); the stand-in
// stores no tokens, so it has nothing to prepare.
package unnamed;

import android.content.Context;

public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 14) {
            throw new IllegalStateException("ContextTask kind " + kind);
        }
    }
}
