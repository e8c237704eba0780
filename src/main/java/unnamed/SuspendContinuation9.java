/*
 * Coroutine state object for LicenseLoader.load that keeps its locals and resume point across
 * suspensions.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import java.util.Iterator;
import java.util.Map;

public final class SuspendContinuation9 extends Continuation2 {
    public Map pendingMap;
    public Iterator iterator;
    public LoadedEntry currentEntry;
    public Mutex flowState;
    public Map resultMap;
    public Object pendingValue;
    public Object result;
    public int label;
    public final LicenseLoader this$0;

    public SuspendContinuation9(LicenseLoader licenseLoader, Continuation2 continuation) {
        super(continuation);
        this.this$0 = licenseLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells load that it is resuming this saved state and should
        // not start a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
