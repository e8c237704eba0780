package unnamed;
import kotlin.jvm.functions.Function6;

import kotlin.coroutines.Continuation;

public final class ConnectionIdleCheck extends LambdaContinuation implements Function6 {
    public boolean isIdle;
    public boolean isBuffering;
    public boolean isConnected;
    public boolean isMuted;
    public boolean isReady;

    public ConnectionIdleCheck(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean idle = this.isIdle;
        boolean buffering = this.isBuffering;
        boolean connected = this.isConnected;
        boolean muted = this.isMuted;
        boolean ready = this.isReady;
        // A failed result is rethrown before the check.
        ViewUtils2.throwIfFailure(obj);
        // True only when all five flags are false; any one set makes it false.
        return Boolean.valueOf((connected || muted || idle || buffering || ready) ? false : true);
    }
}
