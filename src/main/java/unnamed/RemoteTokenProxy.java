/*
 * Binder proxy: sendStringArray writes the interface token and array into a pooled Parcel and
 * makes one-way transaction 1 on remote, recycling the Parcel even when transact throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteTokenProxy implements RemoteTokenCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendStringArray(String[] values) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteTokenCallback.DESCRIPTOR);
            data.writeStringArray(values);
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
