/*
 * Sends a result code to an IPlayerCallbackService for the record held by a CallbackEntry. Modes 0
 * and 2 send the record's id with its extras, while mode 1 and every other mode send the id with
 * null extras. Each mode makes exactly one onResult call, and a RemoteException passes to the
 * caller.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallback implements AidlResultCallback {
    public final int mode;
    public final CallbackEntry owner;

    public RemoteCallback(CallbackEntry owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void notifyResult(IPlayerCallbackService service, int i) throws RemoteException {
        int mode = this.mode;
        CallbackEntry entry = this.owner;
        switch (mode) {
            case 0:
                CallbackRecord record = entry.record;
                service.onResult(record.id, i, record.extras);
                return;
            case 1:
                entry = this.owner;
                service.onResult(entry.record.id, i, null);
                return;
            case 2:
                CallbackRecord record2 = entry.record;
                service.onResult(record2.id, i, record2.extras);
                return;
            default:
                service.onResult(entry.record.id, i, null);
                return;
        }
    }
}
