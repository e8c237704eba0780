/*
 * Binder interface whose onResult takes an int result code and a Bundle; DESCRIPTOR turns each $
 * in its literal into a dot.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
