/*
 * Holds the suspended state of ResumableOwner.execute (label, lock, flag and last result) and
 * re-enters execute with itself on resume.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public int label;
    public final ResumableOwner owner;
    public Mutex lock;
    public boolean flag;
    public Object result;

    public ResumableCall(ResumableOwner resumableOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = resumableOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumed call, so execute can continue from
        // label with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
