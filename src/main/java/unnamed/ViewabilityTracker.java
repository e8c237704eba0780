/*
 * Estimates what fraction of a view is actually visible, for viewability checks whose thresholds
 * come from ViewabilityParams. visibleFraction first rules out hidden views, an off or locked
 * screen and transparent ancestors, then starts from the view's global visible rect. It then
 * either compares that rect's area with the view's area directly or walks up the hierarchy,
 * trimming the rect by overlapping siblings drawn above each level and correcting the area for
 * accumulated scale.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.HashSet;

public final class ViewabilityTracker {
    public final Context context;
    public final SampleHistory history;
    public final ViewabilityListener listener;
    public final double minVisibleRatio;
    public final int minVisibleTimeMs;
    public final Object lock = new Object();
    public boolean enabled = true;
    public View trackedView;
    public final boolean useAreaOnly;

    static {
        ViewabilityTracker.class.toString();
    }

    public ViewabilityTracker(Context context, ViewabilityParams params, ViewabilityListener listener) {
        this.context = context;
        this.minVisibleTimeMs = params.timing.minDurationMs;
        AsyncResultFetcher options = params.options;
        // The casts require the option entries to be VisibilityThreshold and MeasureOptions; any
        // other type throws ClassCastException here.
        this.minVisibleRatio = ((VisibilityThreshold) options.ratioEntry).ratio;
        this.useAreaOnly = ((MeasureOptions) options.measureEntry).areaOnly;
        this.history = new SampleHistory(3, false);
        this.listener = listener;
        this.trackedView = null;
    }

    /**
     * ignoredViews holds views to disregard, both as parents whose children might cover the view
     * and as covering siblings.
     */
    public final double visibleFraction(HashSet ignoredViews, View view) {
        // Window visibility 0 is View.VISIBLE; any failed check returns 0.
        if(view.isShown() && ((PowerManager)this.context.getSystemService("power")).isScreenOn() && !((KeyguardManager)this.context.getSystemService("keyguard")).inKeyguardRestrictedInputMode() && view.getWindowVisibility() == 0) {
            // Walks the view and every View ancestor; any one with alpha 0 or less makes the whole
            // view count as invisible.
            for(Object current = view; current != null && (current instanceof View); current = ((View)current).getParent()) {
                if(((View)current).getAlpha() <= 0F) {
                    return 0.0;
                }
            }
            View node = view;
            int fullArea = view.getWidth() * view.getHeight();
            Rect visibleRect = new Rect();
            double fraction = 0.0;
            if(view.getGlobalVisibleRect(visibleRect)) {
                // Area-only mode ignores overlapping siblings and scale: a 100 x 50 view with 100
                // x 25 on screen gives 0.5.
                if(this.useAreaOnly) {
                    fraction = ((double)((visibleRect.right - visibleRect.left) * (visibleRect.bottom - visibleRect.top))) / ((double)fullArea);
                }
                else {
                    double scale = 1.0;
                    while(node != null) {
                        ViewParent parent = node.getParent();
                        // A parent in ignoredViews skips the sibling scan at this level, but its
                        // scale is still applied and the walk continues upward.
                        if(parent != null && (parent instanceof ViewGroup) && !ignoredViews.contains(parent)) {
                            boolean beforeSelf = true;
                            int index = 0;
                            while(index < ((ViewGroup)parent).getChildCount()) {
                                View sibling = ((ViewGroup)parent).getChildAt(index);
                                // Marks the switch from siblings drawn before the node to those
                                // drawn after it.
                                if(sibling == node) {
                                    beforeSelf = false;
                                }
                                else {
                                    // A sibling covers only if it is shown, not transparent, not
                                    // an empty group and not lower in z; at equal z it must come
                                    // after the node in child order, since later siblings draw on
                                    // top.
                                    if(sibling.isShown() && !(sibling.getAlpha() <= 0F) && (!(sibling instanceof ViewGroup) || ((ViewGroup)sibling).getChildCount() != 0) && !(node.getZ() > sibling.getZ()) && (node.getZ() != sibling.getZ() || !beforeSelf) && !ignoredViews.contains(sibling)) {
                                        Rect siblingRect = new Rect();
                                        // Touching edges do not count as overlap, because the
                                        // comparisons are strict.
                                        if(sibling.getGlobalVisibleRect(siblingRect) && visibleRect.right > siblingRect.left && visibleRect.bottom > siblingRect.top && siblingRect.right > visibleRect.left && siblingRect.bottom > visibleRect.top) {
                                            // Keep the largest strip of the visible rect that the covering sibling leaves free
                                            Rect best = new Rect(0, 0, 0, 0);
                                            // Example: for rect (0,0,100,100) and sibling
                                            // (40,0,60,100), the left and right strips tie at 4000
                                            // and the left is kept, so only one strip is carried
                                            // forward, giving 0.4 of the area. A sibling covering
                                            // everything leaves an empty rect.
                                            if(visibleRect.left < siblingRect.left) {
                                                best = new Rect(visibleRect.left, visibleRect.top, siblingRect.left, visibleRect.bottom);
                                            }
                                            if(siblingRect.right < visibleRect.right) {
                                                Rect rightPart = new Rect(siblingRect.right, visibleRect.top, visibleRect.right, visibleRect.bottom);
                                                if((best.bottom - best.top) * (best.right - best.left) < (rightPart.bottom - rightPart.top) * (rightPart.right - rightPart.left)) {
                                                    best = rightPart;
                                                }
                                            }
                                            if(siblingRect.bottom < visibleRect.bottom) {
                                                Rect bottomPart = new Rect(visibleRect.left, siblingRect.bottom, visibleRect.right, visibleRect.bottom);
                                                if((best.bottom - best.top) * (best.right - best.left) < (bottomPart.bottom - bottomPart.top) * (bottomPart.right - bottomPart.left)) {
                                                    best = bottomPart;
                                                }
                                            }
                                            if(visibleRect.top < siblingRect.top) {
                                                Rect topPart = new Rect(visibleRect.left, visibleRect.top, visibleRect.right, siblingRect.top);
                                                if((best.bottom - best.top) * (best.right - best.left) < (topPart.bottom - topPart.top) * (topPart.right - topPart.left)) {
                                                    // A top strip larger than the best so far replaces
                                                    // the rect directly.
                                                    visibleRect = topPart;
                                                    ++index;
                                                    continue;
                                                }
                                            }
                                            visibleRect = best;
                                        }
                                    }
                                    ++index;
                                    continue;
                                }
                                ++index;
                            }
                        }
                        // Scale multiplies over the view and each ancestor: a 100 x 100 view at
                        // 0.5 scale shows 50 x 50 on screen, and 2500 / (10000 * 0.25) gives 1.0.
                        scale *= (double)(node.getScaleX() * node.getScaleY());
                        ViewParent next = node.getParent();
                        // Stops at the first parent that is not a View.
                        if(!(next instanceof View)) {
                            break;
                        }
                        node = (View)next;
                    }
                    // A zero or negative area times scale gives 0 instead of a division.
                    fraction = ((double)fullArea) * scale <= 0.0 ? 0.0 : ((double)((visibleRect.right - visibleRect.left) * (visibleRect.bottom - visibleRect.top))) / (((double)fullArea) * scale);
                }
            }
            // Once fraction plus minVisibleRatio reaches 1, the result is snapped to 1: a ratio of
            // 0.5 with a fraction of 0.6 gives 1.0, while a fraction of 0.3 stays 0.3.
            return this.minVisibleRatio + fraction >= 1.0 ? 1.0 : fraction;
        }
        return 0.0;
    }
}
