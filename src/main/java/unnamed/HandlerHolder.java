/*
 * Mutable pair of an Android Handler and a TransferCallbacks instance, both null until assigned.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public TransferCallbacks callback;
}
