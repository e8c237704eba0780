/*
 * Abstract Binder base that also implements AidlService; NO_TRANSACTION is zero.
 */
package unnamed;

import android.os.Binder;

public abstract class AidlBinderStub extends Binder implements AidlService {
    public static final int NO_TRANSACTION = 0;

}
