/*
 * Sends a one-way binder call: onResult packs a result code and an optional Bundle into a Parcel
 * and transacts it on mRemote, which must be set before any call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleSenderProxy implements IResultReceiver {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final void onResult(final int resultCode, final Bundle data) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
            obtain.writeInt(resultCode);
            if (data != null) {
                obtain.writeInt(1);
                data.writeToParcel(obtain, 0);
            }
            else {
                obtain.writeInt(0);
            }
            // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) needs no reply Parcel, and the
            // finally block recycles the Parcel even if transact throws.
            mRemote.transact(1, obtain, null, 1);
        }
        finally {
            obtain.recycle();
        }
    }
}
