/*
 * Resumes installer.showBriefly as a coroutine continuation: it saves the resumed value, sets the
 * sign bit of label, and calls showBriefly again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvoker extends c92 {
    public Object result;
    public int label;
    public final MixedFlowInstaller installer;

    public SuspendInvoker(MixedFlowInstaller uD, Continuation kg) {
        super(kg);
        this.installer = uD;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.installer.showBriefly(null, this);
    }
}
