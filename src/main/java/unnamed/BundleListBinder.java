/*
 * Moves a list of Bundles between processes in size-limited batches over repeated binder
 * transactions. The serving side answers each code-1 call starting at an index the caller sends,
 * and fromBinder repeats calls, advancing that index by the bundles read, until a reply ends with
 * 0. A local instance hands back its list with no transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class BundleListBinder extends Binder {
    /**
     * Caps how much onTransact writes per reply: the platform's suggested IPC size when q3d.a is
     * at least 30, otherwise 65536 bytes.
     */
    public static final int MAX_BINDER_SIZE_BYTES = q3d.a >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    public final ks5 bundles;

    public BundleListBinder(List bundles) {
        this.bundles = ks5.k(bundles);
    }

    public static ks5 fromBinder(IBinder iBinder) {
        if (iBinder instanceof BundleListBinder) {
            return ((BundleListBinder) iBinder).bundles;
        }
        fs5 builder = ks5.j();
        int i = 0;
        int i2 = 1;
        // i2 starts at 1 so the first call is made; a reply ending in 2 repeats from index i, e.g.
        // five bundles with three fitting give replies 1,b0,1,b1,1,b2,2 then 1,b3,1,b4,0.
        while (i2 != 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(i);
                try {
                    iBinder.transact(1, data, reply, 0);
                    while (true) {
                        i2 = reply.readInt();
                        if (i2 != 1) {
                            break;
                        }
                        Bundle bundle = reply.readBundle();
                        bundle.getClass();
                        builder.a(bundle);
                        i++;
                    }
                } catch (RemoteException e) {
                    // A failed transaction surfaces as an unchecked RuntimeException, while the
                    // finally block still recycles both parcels.
                    throw new RuntimeException(e);
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return builder.g();
    }

    // Reply holds 1 before each bundle, then 2 if more remain or 0 when done.
    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply == null) {
            return false;
        }
        ks5 bundles = this.bundles;
        int size = bundles.size();
        int i = data.readInt();
        // The size check runs before each write, so a reply can pass the cap by one bundle. While
        // any bundles remain, at least one is sent per call.
        while (i < size && reply.dataSize() < MAX_BINDER_SIZE_BYTES) {
            reply.writeInt(1);
            reply.writeBundle((Bundle) bundles.get(i));
            i++;
        }
        reply.writeInt(i < size ? 2 : 0);
        return true;
    }
}
