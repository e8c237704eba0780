/*
 * Animator listener that shows or hides views of an AnchorLayoutHelper as an animation starts and
 * ends, with kind choosing the views. Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so
 * hidden views keep their layout space. Start and end do not always act on the same views. Kind 4
 * shows the overflow view at start but hides the footer at end, kind 5 does the opposite, and kind
 * 1 acts only at start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; kinds 0 to 5 have their own branches, and higher kinds fall through
     * to the defaults.
     */
    public final int kind;
    public final AnchorLayoutHelper host;

    public VisibilityAnimatorListener(AnchorLayoutHelper host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnchorLayoutHelper host = this.host;
        switch (this.kind) {
            // Kind 0 hides the check, center and drawString views, skipping any that are null.
            case 0:
                {
                    View checkView = host.checkView;
                    if (checkView != null) {
                        checkView.setVisibility(4);
                    }
                    View centerView = host.centerView;
                    if (centerView != null) {
                        centerView.setVisibility(4);
                    }
                    View drawStringView = host.drawStringView;
                    if (drawStringView != null) {
                        drawStringView.setVisibility(4);
                    }
                    return;
                }
            // Kinds 2 and 3 set visibility mode 4 at start and back to 0 at end.
            case 2:
                host.setVisibilityMode(0);
                return;
            case 3:
                host.setVisibilityMode(0);
                return;
            case 4:
                {
                    View footerView = host.footerView;
                    if (footerView != null) {
                        footerView.setVisibility(4);
                    }
                    return;
                }
            case 5:
                {
                    View overflowView = host.overflowView;
                    if (overflowView != null) {
                        overflowView.setVisibility(4);
                    }
                    return;
                }
            default:
                // Kind 1 and kinds above 5 end with the adapter's default.
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int invisible = 4;
        AnchorLayoutHelper host = this.host;
        switch (this.kind) {
            case 0:
                {
                    View animatedView = host.animatedView;
                    // The overlay fades only when the host is not animating. A running fade is
                    // cancelled so the new one starts from the current fadeValue and reaches 0 in
                    // 250 ms.
                    if (animatedView instanceof AnimatedOverlayView && !host.animating) {
                        AnimatedOverlayView overlay = (AnimatedOverlayView) animatedView;
                        ValueAnimator animator = overlay.fadeAnimator;
                        if (animator.isStarted()) {
                            animator.cancel();
                        }
                        animator.setFloatValues(overlay.fadeValue, 0.0F);
                        animator.setDuration(250L);
                        animator.start();
                    }
                    return;
                }
            case 1:
                {
                    View checkView = host.checkView;
                    if (checkView != null) {
                        checkView.setVisibility(0);
                    }
                    View centerView = host.centerView;
                    if (centerView != null) {
                        centerView.setVisibility(0);
                    }
                    View drawStringView = host.drawStringView;
                    if (drawStringView != null) {
                        // drawStringView is visible only while the host is animating.
                        drawStringView.setVisibility(host.animating ? 0 : invisible);
                    }
                    View animatedView = host.animatedView;
                    if (animatedView instanceof AnimatedOverlayView && !host.animating) {
                        AnimatedOverlayView overlay = (AnimatedOverlayView) animatedView;
                        ValueAnimator animator = overlay.fadeAnimator;
                        if (animator.isStarted()) {
                            animator.cancel();
                        }
                        // fadeCancelled is reset before the fade toward 1 starts.
                        overlay.fadeCancelled = false;
                        animator.setFloatValues(overlay.fadeValue, 1.0F);
                        animator.setDuration(250L);
                        animator.start();
                    }
                    return;
                }
            case 2:
                host.setVisibilityMode(4);
                return;
            case 3:
                host.setVisibilityMode(4);
                return;
            case 4:
                {
                    View overflowView = host.overflowView;
                    if (overflowView != null) {
                        overflowView.setVisibility(0);
                        // The overflow view starts shifted and scrolled by its own width; a view
                        // 200 px wide gets translationX 200 and scroll x 200.
                        overflowView.setTranslationX(overflowView.getWidth());
                        overflowView.scrollTo(overflowView.getWidth(), 0);
                    }
                    return;
                }
            default:
                {
                    View footerView = host.footerView;
                    if (footerView != null) {
                        footerView.setVisibility(0);
                    }
                    return;
                }
        }
    }
}
