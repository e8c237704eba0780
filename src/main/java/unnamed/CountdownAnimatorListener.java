/*
 * One animator listener class with two uses, chosen by the kind each constructor sets. Kind 0
 * drives a repeating drawable (ao1) and its ring values (zn1): start resets a repeat counter, and
 * each repeat commits values and advances a cyclic index. Kind 1 runs a countdown view: start
 * shows the count 3, and end hides the view and invokes the callback. target and callback hold
 * different types per kind, so every cast depends on kind matching the constructor used.
 */
package unnamed;

import android.animation.Animator;

import tv.quasalia.widget.LiveStartCountdownView;

public final class CountdownAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;
    public final Object callback;

    /**
     * Kind 0 stores the drawable as callback and the ring values as target, the reverse of the
     * kind 1 layout.
     */
    public CountdownAnimatorListener(ao1 spinnerDrawable, zn1 ringParams) {
        kind = 0;
        callback = spinnerDrawable;
        target = ringParams;
    }

    public CountdownAnimatorListener(LiveStartCountdownView target, ActionTask callback) {
        kind = 1;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only kind 1 reacts to the end; kind 0 ignores it.
        switch (kind) {
            case 0:
                return;
            default:
                LiveStartCountdownView liveStartCountdownView = (LiveStartCountdownView) target;
                // 8 is View.GONE, so the view is hidden before the callback runs.
                liveStartCountdownView.setVisibility(8);
                ((ActionTask) callback).invoke();
                return;
        }
    }

    private final void onHide(Animator animator) {
    }

    private final void onShow(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                // Each repeat first applies the drawable at full progress 1.0, then saves e, f and
                // g as k, l and m before the index moves.
                ao1 spinnerDrawable = (ao1)callback;
                zn1 ringParams = (zn1)target;
                spinnerDrawable.a(1.0F, ringParams, true);
                ringParams.k = ringParams.e;
                ringParams.l = ringParams.f;
                ringParams.m = ringParams.g;
                // Wraps j around the length of i: with i of length 4, j of 3 becomes 0.
                ringParams.a((ringParams.j + 1) % ringParams.i.length);
                // When f is set it is cleared, the animator restarts with a 1332 ms duration and n
                // is cleared; otherwise e counts one more repeat.
                if (spinnerDrawable.f) {
                    spinnerDrawable.f = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ringParams.n)
                        ringParams.n = false;
                } else {
                    spinnerDrawable.e += 1.0F;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel does nothing for either kind.
        switch (kind) {
            case 0:
                return;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                ao1 spinnerDrawable = (ao1)callback;
                // Resetting e here makes the repeat count start again at every start.
                spinnerDrawable.e = 0.0F;
                break;
            default:
                LiveStartCountdownView.showCount((LiveStartCountdownView)target, 3);
                break;
        }
    }
}
