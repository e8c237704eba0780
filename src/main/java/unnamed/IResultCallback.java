/*
 * Binder interface that delivers a Bundle result along with a remote callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {
    void onResult(IRemoteCallback callback, Bundle bundle) throws RemoteException;
}
