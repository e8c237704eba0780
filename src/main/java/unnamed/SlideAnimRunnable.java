/*
 * Runnable that performs one action on a shared layout helper, chosen by mode, so each action can
 * be posted to run later. Mode 0 refreshes; mode 1 applies compact mode to the views; mode 2 moves
 * controls between the main and overflow containers to fit the available width; modes 3 to 5 start
 * animators, and mode 5 also schedules a delayed task; any other mode sets the helper's state to
 * 2.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class SlideAnimRunnable implements Runnable {

    public final int mode;
    public final AnchorLayoutHelper helper;

    @Override
    public final void run() {
        int i = mode;
        int i2 = 0;
        AnchorLayoutHelper anchorLayoutHelper = helper;
        switch (i) {
            case 0:
                anchorLayoutHelper.refresh();
                break;
            case 1:
                {
                    View view = anchorLayoutHelper.timeBar;
                    View view2 = anchorLayoutHelper.compactView;
                    if (view2 != null) {
                        // The compact view is VISIBLE (0) in compact mode and INVISIBLE (4)
                        // otherwise, so it keeps its layout space.
                        view2.setVisibility(anchorLayoutHelper.compactMode ? 0 : 4);
                    }
                    if (view != null) {
                        int dimensionPixelSize = anchorLayoutHelper.root.getResources().getDimensionPixelSize(2131165426);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        if (layoutParams != null) {
                            // The bottom margin is 0 in compact mode and otherwise the dimension
                            // resource.
                            layoutParams.bottomMargin = anchorLayoutHelper.compactMode ? 0 : dimensionPixelSize;
                            view.setLayoutParams(layoutParams);
                        }
                        if (view instanceof AnimatedOverlayView) {
                            AnimatedOverlayView animatedOverlayView = (AnimatedOverlayView) view;
                            Rect bounds = animatedOverlayView.bounds;
                            ValueAnimator animator = animatedOverlayView.scaleAnimator;
                            // Compact mode force-hides the overlay at scale 0; otherwise state 1
                            // shows it at scale 0, state 3 leaves it untouched so a running
                            // animator carries on, and any other state sets scale 1. A running
                            // scale animation is cancelled before each of these settings.
                            if (anchorLayoutHelper.compactMode) {
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                animatedOverlayView.forceHidden = true;
                                animatedOverlayView.scale = 0.0F;
                                animatedOverlayView.invalidate(bounds);
                            } else {
                                int state = anchorLayoutHelper.state;
                                if (state == 1) {
                                    if (animator.isStarted()) {
                                        animator.cancel();
                                    }
                                    animatedOverlayView.forceHidden = false;
                                    animatedOverlayView.scale = 0.0F;
                                    animatedOverlayView.invalidate(bounds);
                                } else if (state != 3) {
                                    if (animator.isStarted()) {
                                        animator.cancel();
                                    }
                                    animatedOverlayView.forceHidden = false;
                                    animatedOverlayView.scale = 1.0F;
                                    animatedOverlayView.invalidate(bounds);
                                }
                            }
                        }
                    }
                    for (View view3 : (ArrayList<View>) anchorLayoutHelper.controlViews) {
                        // Controls that isHiddenWhenCompact flags become INVISIBLE in compact
                        // mode; the rest are VISIBLE.
                        view3.setVisibility(anchorLayoutHelper.compactMode && AnchorLayoutHelper.isHiddenWhenCompact(view3) ? 4 : 0);
                    }
                }
                break;
            case 2:
                {
                    ValueAnimator valueAnimator = anchorLayoutHelper.showOverflowAnimator;
                    View view5 = anchorLayoutHelper.overflowButton;
                    View view6 = anchorLayoutHelper.root;
                    ViewGroup viewGroup = anchorLayoutHelper.overflowContainer;
                    ViewGroup viewGroup2 = anchorLayoutHelper.controlsContainer;
                    if (viewGroup2 == null || viewGroup == null) {
                        break;
                    }
                    // The available width is the root's width minus its left and right padding.
                    int k = view6.getWidth() - view6.getPaddingLeft() - view6.getPaddingRight();
                    // Move every overflow child back into the main container before measuring
                    while (viewGroup.getChildCount() > 1) {
                        // The overflow container's last child stays put; taking the second-to-last
                        // child each time and inserting it at index 0 keeps the moved children in
                        // their order.
                        View childAt = viewGroup.getChildAt(viewGroup.getChildCount() - 2);
                        viewGroup.removeViewAt(viewGroup.getChildCount() - 2);
                        viewGroup2.addView(childAt, 0);
                    }
                    if (view5 != null) {
                        // The overflow button is set to GONE (8) so its width is not counted while
                        // measuring.
                        view5.setVisibility(8);
                    }
                    // The total starts with the leading view and adds each main-container child
                    // except the last.
                    int c = AnchorLayoutHelper.widthWithMargins(anchorLayoutHelper.leadingView) + 0;
                    int childCount = viewGroup2.getChildCount() - 1;
                    for (int i3 = 0; i3 < childCount; i3++) {
                        c += AnchorLayoutHelper.widthWithMargins(viewGroup2.getChildAt(i3));
                    }
                    // If the total fits the available width, no overflow is needed.
                    if (c <= k) {
                        View view7 = anchorLayoutHelper.overflowPanel;
                        // When everything fits, the hide animator starts only if the panel is
                        // VISIBLE and that animator is not already running. The show animator is
                        // cancelled first.
                        if (view7 == null || view7.getVisibility() != 0 || anchorLayoutHelper.hideOverflowAnimator.isStarted()) {
                            break;
                        } else {
                            valueAnimator.cancel();
                            anchorLayoutHelper.hideOverflowAnimator.start();
                            break;
                        }
                    } else {
                        // Otherwise the overflow button is shown, and its width counts too.
                        if (view5 != null) {
                            view5.setVisibility(0);
                            c += AnchorLayoutHelper.widthWithMargins(view5);
                        }
                        ArrayList arrayList = new ArrayList();
                        // Takes children from the front until the rest fits: e.g. width 300 and a
                        // total of 420 with children of 100, 80 and 60 moves the first two (420,
                        // 320, 240).
                        for (int i3 = 0; i3 < childCount; i3++) {
                            View childAt2 = viewGroup2.getChildAt(i3);
                            c -= AnchorLayoutHelper.widthWithMargins(childAt2);
                            arrayList.add(childAt2);
                            if (c <= k) {
                                break;
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // Moved children keep their order and go in just before the overflow
                            // container's last child.
                            viewGroup2.removeViews(0, arrayList.size());
                            while (i2 < arrayList.size()) {
                                viewGroup.addView((View) arrayList.get(i2), viewGroup.getChildCount() - 1);
                                i2++;
                            }
                        }
                    }
                }
                break;
            case 3:
                anchorLayoutHelper.fadeOutAnimator.start();
                break;
            case 4:
                anchorLayoutHelper.slideOutAnimator.start();
                break;
            case 5:
                anchorLayoutHelper.collapseAnimator.start();
                // Runs delayedTask on the helper after 2000 ms.
                anchorLayoutHelper.postDelayed(anchorLayoutHelper.delayedTask, 2000L);
                break;
            default:
                anchorLayoutHelper.setState(2);
                break;
        }
    }

    /**
     * mode picks the branch that run takes.
     */
    public SlideAnimRunnable(AnchorLayoutHelper anchorLayoutHelper, int i) {
        this.mode = i;
        this.helper = anchorLayoutHelper;
    }
}
