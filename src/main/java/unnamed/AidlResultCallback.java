/*
 * A single-method callback that receives a player callback service and an int result, and may
 * throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface AidlResultCallback {
    void notifyResult(IPlayerCallbackService iPlayerCallbackService, int i) throws RemoteException;
}
