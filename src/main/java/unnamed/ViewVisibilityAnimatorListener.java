/*
 * Applies a target visibility to a view when an animation or transition ends, and may suppress
 * layout of the view's parent while it runs. Animator and transition callbacks both lead to
 * applyEndState. It changes nothing on the view once the animator is cancelled, sets the
 * visibility at most once, and always lifts layout suppression. With suppressTransition set, the
 * view is faded to alpha 0 instead of changing its visibility, and the parent's layout is never
 * suppressed. Pause applies the target visibility for a while, and resume sets it back to VISIBLE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewVisibilityAnimatorListener extends AnimatorListenerAdapter implements AnimationCallback {
    public final boolean suppressTransition;
    public final int visibility;
    public final View target;
    public boolean cancelled;
    public final ViewGroup parent;
    public boolean visibilityApplied;
    public boolean hiddenApplied;

    public ViewVisibilityAnimatorListener(View view, int visibility, boolean suppressTransition) {
        this.cancelled = false;

        this.target = view;
        this.suppressTransition = suppressTransition;
        this.visibility = visibility;
        this.parent = (ViewGroup) view.getParent();

        // Layout suppression begins at construction, before any callback arrives.
        this.setSuppressLayout(true);
    }


    @Override
    public final void onPrepare(TransitionSet2 transitionSet2) {
        this.setSuppressLayout(true);
    }

    @Override
    public final void onStart(TransitionSet2 transitionSet2) {
        this.applyEndState();
    }

    @Override
    public final void onFinish(TransitionSet2 transitionSet2) {
    }

    @Override
    public final void onCancel(TransitionSet2 transitionSet2) {
        this.setSuppressLayout(false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Once the animator is cancelled, later end, pause and resume callbacks leave visibility
        // and alpha alone, though applyEndState still lifts layout suppression.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.applyEndState();
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        if (!this.cancelled) {
            if (!this.suppressTransition) {
                View view = this.target;
                ViewHelper.setVisibilityFlags(this.visibility, view);
            }
        }
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        if (!this.cancelled) {
            if (!this.suppressTransition) {
                ViewHelper.setVisibilityFlags(View.VISIBLE, this.target);
            }
        }
    }

    public final void applyEndState() {
        View view;
        if (!this.cancelled) {
            boolean suppressTransition = this.suppressTransition;
            view = this.target;
            if (suppressTransition) {
                // The current alpha is stored under a view tag before it is set to zero, so the
                // earlier value stays with the view.
                view.setTag(2131363922, Float.valueOf(view.getAlpha()));
                view.setAlpha(0.0f);
            } else if (!this.hiddenApplied) {
                ViewHelper.setVisibilityFlags(this.visibility, view);
                ViewGroup parent = this.parent;
                if (parent != null) {
                    parent.invalidate();
                }
                this.hiddenApplied = true;
            }
        }
        this.setSuppressLayout(false);
    }

    public final void setSuppressLayout(boolean suppress) {
        // visibilityApplied records the last suppression state sent, so a repeat call with the
        // same value does nothing. With no parent, or with suppressTransition set, nothing is sent
        // and the recorded state stays as it was.
        if (this.visibilityApplied != suppress) {
            ViewGroup parent = this.parent;
            if (parent != null && !this.suppressTransition) {
                this.visibilityApplied = suppress;
                LayoutSuppressor.suppressLayout(parent, suppress);
            }
        }
    }
}
