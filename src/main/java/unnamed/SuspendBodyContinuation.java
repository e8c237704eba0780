/*
 * Coroutine continuation that resumes DirectMessageDataSource.load with itself after saving the
 * resumed result. Any value other than the suspend marker is boxed.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendBodyContinuation extends Continuation2 {
    public final DirectMessageDataSource body;
    public Object result;
    public int label;

    public SuspendBodyContinuation(DirectMessageDataSource dataSource, Continuation2 param) {
        super(param);
        this.body = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resumption rather than a fresh call to
        // load.
        this.label |= 0x80000000;
        Object load = this.body.load(null, null, this);
        return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load : ResultBoxes.box(load);
    }
}
