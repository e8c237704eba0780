/*
 * Binder proxy that sends one call to a remote media session service: P packs the callback and a
 * Bundle into a Parcel and sends transaction code 3001.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaSessionServiceProxy implements zn5 {

    /**
     * Has no constructor; it must be assigned before P or asBinder are used.
     */
    public IBinder bin8;

    @Override
    public final void P(qn5 resultCallback, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaSessionService");
            obtain.writeStrongInterface(resultCallback);
            // The 1 marks a present Bundle, the AIDL layout for a non-null parcelable, and
            // writeToParcel is called on bundle directly.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait.
            this.bin8.transact(3001, obtain, null, 1);
        } finally {
            // Runs even if transact throws, so the pooled parcel is always returned.
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.bin8;
    }
}
