/*
 * Animation callbacks for a swipe-refresh layout, with kind choosing the behaviour on end. Kind 0
 * finishes a start animation, and any other kind chains a second 150 ms animation. Start and
 * repeat callbacks do nothing for every kind.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.kind = i;
        this.layout = swipeRefreshLayout;
    }

    private final void noOpRepeatRefreshing(Animation animation) {
    }

    private final void noOpRepeatScaleDown(Animation animation) {
    }

    private final void noOpStartRefreshing(Animation animation) {
    }

    private final void noOpStartScaleDown(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                // When c is set, z is given alpha 255 and started, the refresh listener is
                // notified if E is also set, and n is recorded from t's top. Otherwise m() runs
                // instead.
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.z.setAlpha(255);
                    this.layout.z.start();
                    SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
                    if (swipeRefreshLayout2.E) {
                        RefreshListener refreshListener = swipeRefreshLayout2.b;
                        // The listener may be absent; nothing is notified then.
                        if (refreshListener != null) {
                            refreshListener.onRefreshRequested();
                        }
                    }
                    SwipeRefreshLayout swipeRefreshLayout3 = this.layout;
                    // n is read after the listener call, so it reflects t's position at that
                    // moment.
                    swipeRefreshLayout3.n = swipeRefreshLayout3.t.getTop();
                    return;
                }
                swipeRefreshLayout.m();
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout4 = this.layout;
                // A fresh RefreshAnimation is created on each end callback and stored in B before
                // it is configured.
                swipeRefreshLayout4.B = new RefreshAnimation(swipeRefreshLayout4, 1);
                this.layout.B.setDuration(150L);
                CircleView circleView = this.layout.t;
                // t's listener is cleared and its current animation is stopped before B starts, so
                // the old animation cannot interfere with the new one.
                circleView.animationListener = null;
                circleView.clearAnimation();
                this.layout.t.startAnimation(this.layout.B);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
        }
    }
}
