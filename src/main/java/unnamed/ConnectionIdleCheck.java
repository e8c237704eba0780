/*
 * A suspend lambda over five boolean flags that returns true only when all five are false. invoke
 * copies the flags into a fresh instance bound to the given continuation and runs invokeSuspend on
 * it at once. Because of that copy, one instance can serve many combine calls without their flags
 * mixing.
 */
package unnamed;
import kotlin.jvm.functions.Function6;

import kotlin.coroutines.Continuation;

public final class ConnectionIdleCheck extends LambdaContinuation implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These fields hold the flags for a single run; each invoke fills a new instance rather than
     * this one.
     */
    public boolean isIdle;
    public boolean isBuffering;
    public boolean isConnected;
    public boolean isMuted;
    public boolean isReady;

    public ConnectionIdleCheck(Continuation continuation) {
        // Arity 6 covers the five flags plus the continuation.
        super(6, continuation);
    }

    /**
     * combine's call with the five latest flags: a fresh step holding them, run at once (the check
     * never suspends). The result is the same whichever flag is which.
     */
    @Override
    public final Object invoke(Object idle, Object buffering, Object connected, Object muted, Object ready, Object continuation) {
        ConnectionIdleCheck check = new ConnectionIdleCheck((Continuation) continuation);
        check.isIdle = (Boolean) idle;
        check.isBuffering = (Boolean) buffering;
        check.isConnected = (Boolean) connected;
        check.isMuted = (Boolean) muted;
        check.isReady = (Boolean) ready;
        return check.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean idle = this.isIdle;
        boolean buffering = this.isBuffering;
        boolean connected = this.isConnected;
        boolean muted = this.isMuted;
        boolean ready = this.isReady;
        // obj is checked here; the flags were already copied into locals above.
        ViewUtils2.throwIfFailure(obj);
        // Example: all five false gives true. If any single flag is true, such as connected, the
        // result is false.
        return Boolean.valueOf((connected || muted || idle || buffering || ready) ? false : true);
    }
}
