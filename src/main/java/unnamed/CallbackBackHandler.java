/*
 * Back handler that passes enabled to ErrorResult2 and routes its four callbacks. a launches a
 * SuspendCaseWorker on the scope. c and d each launch a VolumeUpdateLambda carrying the event,
 * with variant 0 and 1 respectively.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CallbackBackHandler extends ErrorResult2 {
    public final CoroutineScope scope;
    public final AnimationRunner animation;
    public final TaggedInvoker action;

    public CallbackBackHandler(boolean enabled, CoroutineScope scope, AnimationRunner animation, TaggedInvoker action) {
        super(enabled);
        this.scope = scope;
        this.animation = animation;
        this.action = action;
    }

    @Override 
    public final void a() {
        SuspendCaseWorker worker = new SuspendCaseWorker(this, null, 9);
        ViewUtils2.P(this.scope, null, null, worker, 3);
    }

    @Override 
    public final void b() {
        // Unlike a, c and d, this runs the action on the calling thread instead of launching a
        // coroutine.
        this.action.invoke();
    }

    @Override 
    public final void c(ui0 event) {
        VolumeUpdateLambda update = new VolumeUpdateLambda(this, event, null, 0);
        ViewUtils2.P(this.scope, null, null, update, 3);
    }

    @Override 
    public final void d(ui0 event) {
        VolumeUpdateLambda update = new VolumeUpdateLambda(this, event, null, 1);
        ViewUtils2.P(this.scope, null, null, update, 3);
    }
}
