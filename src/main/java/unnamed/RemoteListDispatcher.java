/*
 * Result callback that sends a media item list to a player callback service. notifyResult converts
 * every MediaItem with toBundle(true) and passes each to a list builder. It wraps the built list
 * in a BundleListBinder and attaches it together with the host's controller stub, the sequence id,
 * and the stored flags and timeout.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;
import androidx.media3.common.MediaItem;

public final class RemoteListDispatcher implements AidlResultCallback {
    public final SessionController host;
    public final List items;
    public final int flags;
    public final long timeout;

    public RemoteListDispatcher(SessionController host, List items, int flags, long timeout) {
        this.host = host;
        this.items = items;
        this.flags = flags;
        this.timeout = timeout;
    }

    @Override
    public final void notifyResult(IPlayerCallbackService callback, int sequenceId) throws RemoteException {
        ControllerStub state = this.host.controllerStub;

        ImmutableListBuilder builder = ImmutableList.j();
        for (int i = 0; i < items.size(); ++i) {
            builder.a(((MediaItem) items.get(i)).toBundle(true));
        }

        RegularImmutableList updatedList = builder.g();
        callback.attachBinderWithTimeout(state, sequenceId, new BundleListBinder(updatedList), flags, timeout);
    }
}
