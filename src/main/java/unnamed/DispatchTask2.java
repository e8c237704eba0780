/*
 * A Runnable that delivers one payload to an AnimationHolder in one of two ways, fixed by which
 * constructor built it. Mode 0 folds the payload into the holder's state, and any other mode hands
 * the payload to the holder's listeners.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
    public final AnimationHolder target;
    public final DispatchPayload payload;
    public final int mode;

    public DispatchTask2(AnimationHolder target, int variant, DispatchPayload payload) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 replaces target.state with the result of applying the payload, so state
                // must hold a SlotState.
                this.target.state = ((SlotState) this.target.state).apply(this.payload);
                break;
            default:
                ((PayloadListener) this.target.listeners).dispatch(this.payload);
                break;
        }
    }

    public DispatchTask2(AnimationHolder target, DispatchPayload payload) {
        this.mode = 0;
        this.target = target;
        this.payload = payload;
    }
}
