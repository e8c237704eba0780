/*
 * Client side of a Binder interface. Each call packs its arguments into a request parcel after the
 * interface token, runs a synchronous transaction with its own code on the remote binder, and
 * decodes the reply. The reply is first checked with readException, which rethrows an exception
 * sent back by the remote side. It is then read as one int, where nonzero means true, except in
 * sendCommand, which returns the int itself. Both parcels are recycled in finally on every path.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public final class RemoteServiceProxy
implements ICustomTabsService {
    /**
     * Starts as null, and every method dereferences it, so it must be assigned the service binder
     * before any call.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean sendUrlsWithBundle(ServiceCallbackStub serviceCallbackStub, Uri uri, Bundle bundle, List list) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            // The order of writes after the token must match the order in which the remote side
            // reads them; changing it corrupts the call.
            parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            parcel.writeStrongInterface(serviceCallbackStub);
            EventFlowUtils.writeTypedObject(parcel, uri);
            EventFlowUtils.writeTypedObject(parcel, bundle);
            // A null list is sent as count -1 with no items, so the receiver can tell it apart
            // from an empty list, which sends count 0.
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                int size = list.size();
                parcel.writeInt(size);
                for (int i = 0; i < size; ++i) {
                    EventFlowUtils.writeTypedObject(parcel, (Parcelable)list.get(i));
                }
            }
            // Flags 0 make the call synchronous: transact returns only after the remote has
            // written the reply.
            this.remote.transact(4, parcel, parcel2, 0);
            parcel2.readException();
            // Example: a reply int of 0 gives false, while 1 or any other nonzero value gives
            // true.
            boolean bl2 = parcel2.readInt() != 0;
            return bl2;
        }
        finally {
            // The reply parcel is recycled first, then the request; neither may be used after
            // this.
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final boolean sendSessionOnly(ServiceCallbackStub serviceCallbackStub) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            parcel.writeStrongInterface(serviceCallbackStub);
            this.remote.transact(3, parcel, parcel2, 0);
            parcel2.readException();
            boolean bl2 = parcel2.readInt() != 0;
            return bl2;
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final int sendCommand(ServiceCallbackStub serviceCallbackStub, String string2, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            parcel.writeStrongInterface(serviceCallbackStub);
            parcel.writeString(string2);
            EventFlowUtils.writeTypedObject(parcel, bundle);
            this.remote.transact(8, parcel, parcel2, 0);
            parcel2.readException();
            // Unlike the other methods, this returns the reply int as it is rather than turning it
            // into a boolean.
            return parcel2.readInt();
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final boolean sendUri(ServiceCallbackStub serviceCallbackStub, Uri uri) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            parcel.writeStrongInterface(serviceCallbackStub);
            EventFlowUtils.writeTypedObject(parcel, uri);
            this.remote.transact(7, parcel, parcel2, 0);
            parcel2.readException();
            boolean bl2 = parcel2.readInt() != 0;
            return bl2;
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final boolean sendUriWithBundle(ServiceCallbackStub serviceCallbackStub, Uri uri, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            parcel.writeStrongInterface(serviceCallbackStub);
            EventFlowUtils.writeTypedObject(parcel, uri);
            EventFlowUtils.writeTypedObject(parcel, bundle);
            this.remote.transact(11, parcel, parcel2, 0);
            parcel2.readException();
            boolean bl2 = parcel2.readInt() != 0;
            return bl2;
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final boolean sendIndexedUri(ServiceCallbackStub serviceCallbackStub, int index, Uri uri, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            parcel.writeStrongInterface(serviceCallbackStub);
            parcel.writeInt(index);
            EventFlowUtils.writeTypedObject(parcel, uri);
            EventFlowUtils.writeTypedObject(parcel, bundle);
            this.remote.transact(9, parcel, parcel2, 0);
            parcel2.readException();
            boolean bl2 = parcel2.readInt() != 0;
            return bl2;
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final boolean sendKeepAlive() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            // The keep-alive sends no callback; a zero long follows the token.
            parcel.writeLong(0L);
            this.remote.transact(2, parcel, parcel2, 0);
            parcel2.readException();
            boolean bl2 = parcel2.readInt() != 0;
            return bl2;
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
