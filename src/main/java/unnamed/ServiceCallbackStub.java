/*
 * Binder stub that receives callback transactions from another process, reads their arguments and
 * forwards them to a ClientCallback. Codes 2 to 6 and 8 to 12 post a runnable carrying the
 * arguments to the main looper and return at once. Code 7 instead calls extraCallbackWithResult on
 * the binder thread and writes the returned Bundle into the reply. When callback is null,
 * arguments are still read and the transaction is accepted, but nothing is delivered.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceCallbackStub extends Binder implements ClientCallbackInterface {

    public final ClientCallback callback;
    public final Handler mainHandler;

    public ServiceCallbackStub(ClientCallback clientCallback) {
        super();
        this.callback = clientCallback;
        // Registering under DESCRIPTOR lets queryLocalInterface in this process return this object
        // directly instead of a proxy.
        attachInterface(this, DESCRIPTOR);
        // Bound to the main looper, so posted callbacks run on the main thread whichever binder
        // thread received the transaction.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = DESCRIPTOR;
        // Only codes from 1 up to but not including 16777216 have their DESCRIPTOR token checked;
        // enforceInterface throws SecurityException when the token differs.
        if (1 <= code && code < 16777216) {
            data.enforceInterface(str);
        }
        // For this code the reply carries only DESCRIPTOR, with no exception header, and the
        // callback is never consulted.
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        }
        Handler handler = this.mainHandler;
        ClientCallback clientCallback = this.callback;
        switch (code) {
            case 2:
                int readInt = data.readInt();
                Bundle bundle = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                // Codes 2, 3, 6 and 8 to 12 write nothing to the reply, while codes 4 and 5 write
                // the no-exception header after posting.
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new IntBundleRunnable(this, readInt, bundle, 3));
                return true;
            case 3:
                String readString = data.readString();
                Bundle bundle2 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new StubStringRunnable(this, readString, bundle2, 0));
                return true;
            case 4:
                Bundle bundle3 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback != null) {
                    handler.post(new StubBundleRunnable(this, bundle3, 0));
                }
                reply.writeNoException();
                return true;
            case 5:
                String readString2 = data.readString();
                Bundle bundle4 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback != null) {
                    handler.post(new StubStringRunnable(this, readString2, bundle4, 1));
                }
                reply.writeNoException();
                return true;
            case 6:
                int readInt2 = data.readInt();
                Uri uri = (Uri) FanclubChatController.readTypedObject(data, Uri.CREATOR);
                // Any nonzero int is read as true.
                boolean z = data.readInt() != 0;
                Bundle bundle5 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new StubUriRunnable(this, readInt2, uri, z, bundle5));
                return true;
            case 7:
                String readString3 = data.readString();
                Bundle bundle6 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                // Runs synchronously because the result has to be in the reply; a null callback or
                // null result is written as 0, otherwise 1 followed by the Bundle written with
                // flags 1.
                Bundle extraCallbackWithResult = clientCallback == null ? null : clientCallback.extraCallbackWithResult(readString3, bundle6);
                reply.writeNoException();
                if (extraCallbackWithResult != null) {
                    reply.writeInt(1);
                    extraCallbackWithResult.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 8:
                int readInt3 = data.readInt();
                int readInt4 = data.readInt();
                Bundle bundle7 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new StubIntPairRunnable(this, readInt3, readInt4, bundle7));
                return true;
            case 9:
                Bundle bundle8 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new ServiceCallbackRunnable(this, bundle8, 1));
                return true;
            case 10:
                int readInt5 = data.readInt();
                int readInt6 = data.readInt();
                int readInt7 = data.readInt();
                int readInt8 = data.readInt();
                int readInt9 = data.readInt();
                Bundle bundle9 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new StubIntsRunnable(this, readInt5, readInt6, readInt7, readInt8, readInt9, bundle9));
                return true;
            case 11:
                Bundle bundle10 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new StubBundleRunnable(this, bundle10, 1));
                return true;
            case 12:
                Bundle bundle11 = (Bundle) FanclubChatController.readTypedObject(data, Bundle.CREATOR);
                if (clientCallback == null) {
                    return true;
                }
                handler.post(new ServiceCallbackRunnable(this, bundle11, 0));
                return true;
            default:
                // Unknown codes go to Binder.onTransact, which handles the platform's built-in
                // codes and returns false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
