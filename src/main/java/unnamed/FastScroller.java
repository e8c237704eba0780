/*
 * Draws fast-scroll bars over a RecyclerView and lets the user drag their thumbs to scroll it. The
 * constructor registers this object as item decoration and touch listener, and registers a scroll
 * listener built from it. onDrawOver paints each track and thumb from the stored thumb centers and
 * lengths. The touch callbacks turn thumb presses and moves into scrollBy calls. setState is the
 * one place that moves between touch states, starting the fade-in and scheduling hideRunnable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class FastScroller extends ItemDecorationBase implements ItemTouchListener {
    /**
     * State set applied to the vertical thumb while a drag is active; EMPTY_STATE_SET restores the
     * thumb when the drag ends.
     */
    public static final int[] PRESSED_STATE_SET = new int[]{16842919};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrack;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrack;
    /**
     * Animated value from 0 to 1 that the registered listeners receive; fadeIn restarts it from
     * its current value toward 1.
     */
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    /**
     * Posted with a delay by setState so it runs after the bar has been idle; each new press or
     * state change removes it before any reposting.
     */
    public final DispatchRunnable8 hideRunnable = new DispatchRunnable8(this, 15);
    public final int scrollbarInset;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int scrollbarMargin;
    public RecyclerView recyclerView;
    public int recyclerWidth = 0;
    public int recyclerHeight = 0;
    public boolean isVerticalVisible = false;
    public boolean isHorizontalVisible = false;
    /**
     * 0 ignores touches, 1 lets a press on a thumb start a drag, and 2 means a thumb is being
     * dragged.
     */
    public int state = 0;
    /**
     * 1 while the horizontal thumb is dragged, 2 for the vertical one, and 0 when no drag is
     * active.
     */
    public int dragState = 0;
    /**
     * Reused arrays holding the allowed touch range [margin, length - margin] for each axis; they
     * are refilled on every move.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    public int verticalThumbLength;
    public int verticalThumbCenter;
    public int horizontalThumbLength;
    public int horizontalThumbCenter;
    public float lastVerticalY;
    public float lastHorizontalX;
    /**
     * While this is 0 nothing is drawn; fadeIn starts the animator only from 0 or 3 and then sets
     * it to 1.
     */
    public int animationState = 0;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidthPx, int defaultMarginPx, int scrollbarMarginPx) {
        ScrollListener3 scrollListener = new ScrollListener3(this, 6);
        this.verticalThumb = verticalThumbDrawable;
        this.verticalTrack = verticalTrackDrawable;
        this.horizontalThumb = horizontalThumbDrawable;
        this.horizontalTrack = horizontalTrackDrawable;
        // Each size takes the larger of the default and the drawable's intrinsic width, so a
        // default of 8 and an intrinsic 12 give a 12 px thumb.
        this.verticalThumbWidth = Math.max(defaultWidthPx, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidthPx, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidthPx, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidthPx, horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollbarInset = defaultMarginPx;
        this.scrollbarMargin = scrollbarMarginPx;
        this.verticalThumb.setAlpha(255);
        this.verticalTrack.setAlpha(255);
        this.fadeAnimator.addListener(new AnimatorEndListener2(this));
        this.fadeAnimator.addUpdateListener(new AnimatedUpdateListener(this, 2));
        // The field is still null here, so for a non-null view the removal block is skipped. The
        // scroller is simply attached as decoration, touch listener and scroll listener.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.removeItemDecoration(this);
                this.recyclerView.removeOnItemTouchListener(this);
                this.recyclerView.removeOnScrollListener(scrollListener);
                this.recyclerView.removeCallbacks(this.hideRunnable);
            }
            this.recyclerView = recyclerView;
            recyclerView.addItemDecoration(this);
            this.recyclerView.addOnItemTouchListener(this);
            this.recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        // A size change only records the new size and resets to state 0, which invalidates the
        // view; nothing is drawn on that pass.
        if (this.recyclerWidth != this.recyclerView.getWidth() || this.recyclerHeight != this.recyclerView.getHeight()) {
            this.recyclerWidth = this.recyclerView.getWidth();
            this.recyclerHeight = this.recyclerView.getHeight();
            setState(0);
        } else {
            // Bars are drawn only while animationState is non-zero.
            if (this.animationState != 0) {
                if (this.isVerticalVisible) {
                    // verticalThumbStart is the x of the bar column at the right edge, and
                    // verticalTrackStart is the thumb top. With center 300 and length 100, the
                    // thumb spans 250 to 350.
                    int verticalThumbStart = this.recyclerWidth - this.verticalThumbWidth;
                    int verticalTrackStart = this.verticalThumbCenter - this.verticalThumbLength / 2;
                    this.verticalThumb.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbLength);
                    this.verticalTrack.setBounds(0, 0, this.verticalTrackWidth, this.recyclerHeight);
                    WeakHashMap animatorMap = ViewSupport.viewPropertyAnimatorMap;
                    // Layout direction 1 is right-to-left, so the bar sits at the left edge. The
                    // thumb is mirrored by translating by its width and scaling x by -1. The same
                    // scale and translate are then undone so later drawing sees an unchanged
                    // canvas.
                    if (this.recyclerView.getLayoutDirection() == 1) {
                        this.verticalTrack.draw(canvas);
                        canvas.translate((float)this.verticalThumbWidth, (float)verticalTrackStart);
                        canvas.scale(-1.0F, 1.0F);
                        this.verticalThumb.draw(canvas);
                        canvas.scale(-1.0F, 1.0F);
                        canvas.translate((float)(-this.verticalThumbWidth), (float)(-verticalTrackStart));
                    } else {
                        // Left-to-right: shift to the right edge, draw the track, move down to the
                        // thumb top, draw the thumb, then undo both translations.
                        canvas.translate((float)verticalThumbStart, 0.0F);
                        this.verticalTrack.draw(canvas);
                        canvas.translate(0.0F, (float)verticalTrackStart);
                        this.verticalThumb.draw(canvas);
                        canvas.translate((float)(-verticalThumbStart), (float)(-verticalTrackStart));
                    }
                }

                if (this.isHorizontalVisible) {
                    // The horizontal bar runs along the bottom edge, with the thumb offset
                    // horizontally by its center minus half its length.
                    int horizontalThumbStart = this.recyclerHeight - this.horizontalThumbHeight;
                    int horizontalTrackStart = this.horizontalThumbCenter - this.horizontalThumbLength / 2;
                    this.horizontalThumb.setBounds(0, 0, this.horizontalThumbLength, this.horizontalThumbHeight);
                    this.horizontalTrack.setBounds(0, 0, this.recyclerWidth, this.horizontalTrackHeight);
                    canvas.translate(0.0F, (float)horizontalThumbStart);
                    this.horizontalTrack.draw(canvas);
                    canvas.translate((float)horizontalTrackStart, 0.0F);
                    this.horizontalThumb.draw(canvas);
                    canvas.translate((float)(-horizontalTrackStart), (float)(-horizontalThumbStart));
                }
            }

        }
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // In state 1 only a press on a thumb is intercepted, and when both thumbs are hit the
        // horizontal one wins. In state 2 every event is claimed so the drag keeps receiving
        // moves.
        if (this.state == 1) {
            boolean hitVerticalThumb = this.isPointOnVerticalThumb(event.getX(), event.getY());
            boolean hitHorizontalThumb = this.isPointOnHorizontalThumb(event.getX(), event.getY());
            if (event.getAction() == 0 && (hitVerticalThumb || hitHorizontalThumb)) {
                if (hitHorizontalThumb) {
                    this.dragState = 1;
                    // The coordinate is truncated to whole pixels before it is stored; it is the
                    // base for the next move's delta.
                    this.lastHorizontalX = (float)((int)event.getX());
                } else if (hitVerticalThumb) {
                    this.dragState = 2;
                    this.lastVerticalY = (float)((int)event.getY());
                }

                this.setState(2);
                return true;
            }
        } else if (this.state == 2) {
            return true;
        }

        return false;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        // Action 0 is a press, 1 a release and 2 a move; in state 0 every one of them is ignored.
        if (this.state != 0) {
            if (event.getAction() == 0) {
                boolean hitVerticalThumb = this.isPointOnVerticalThumb(event.getX(), event.getY());
                boolean hitHorizontalThumb = this.isPointOnHorizontalThumb(event.getX(), event.getY());
                if (hitVerticalThumb || hitHorizontalThumb) {
                    if (hitHorizontalThumb) {
                        this.dragState = 1;
                        this.lastHorizontalX = (float)((int)event.getX());
                    } else if (hitVerticalThumb) {
                        this.dragState = 2;
                        this.lastVerticalY = (float)((int)event.getY());
                    }
                    this.setState(2);
                }
            } else if (event.getAction() == 1 && this.state == 2) {
                this.lastVerticalY = 0.0F;
                this.lastHorizontalX = 0.0F;
                this.setState(1);
                this.dragState = 0;
            } else if (event.getAction() == 2 && this.state == 2) {
                // Each move keeps the bar visible, then clamps the finger to the axis range. Moves
                // within 2 px of the thumb center are skipped, so with center 100 a finger at
                // 101.5 scrolls nothing.
                this.fadeIn();
                if (this.dragState == 1) {
                    float currentX = event.getX();
                    int[] horizontalRange = this.horizontalRange;
                    horizontalRange[0] = this.scrollbarMargin;
                    horizontalRange[1] = this.recyclerWidth - this.scrollbarMargin;
                    currentX = Math.max((float)horizontalRange[0], Math.min((float)horizontalRange[1], currentX));
                    if (!(Math.abs((float)this.horizontalThumbCenter - currentX) < 2.0F)) {
                        // The last position advances only when a move is processed, so skipped
                        // small moves add into the next delta.
                        int scrollOffset = computeScrollDelta(this.lastHorizontalX, currentX, horizontalRange, this.recyclerView.computeHorizontalScrollRange(), this.recyclerView.computeHorizontalScrollOffset(), this.recyclerWidth);
                        if (scrollOffset != 0) {
                            this.recyclerView.scrollBy(scrollOffset, 0);
                        }
                        this.lastHorizontalX = currentX;
                    }
                }
                if (this.dragState == 2) {
                    float currentY = event.getY();
                    int[] verticalRange = this.verticalRange;
                    verticalRange[0] = this.scrollbarMargin;
                    verticalRange[1] = this.recyclerHeight - this.scrollbarMargin;
                    currentY = Math.max((float)verticalRange[0], Math.min((float)verticalRange[1], currentY));
                    if (!(Math.abs((float)this.verticalThumbCenter - currentY) < 2.0F)) {
                        int scrollOffset = computeScrollDelta(this.lastVerticalY, currentY, verticalRange, this.recyclerView.computeVerticalScrollRange(), this.recyclerView.computeVerticalScrollOffset(), this.recyclerHeight);
                        if (scrollOffset != 0) {
                            this.recyclerView.scrollBy(0, scrollOffset);
                        }
                        this.lastVerticalY = currentY;
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public final void setState(int newState) {
        // Each check below compares against the old state, which is why state is assigned last.
        View recyclerView = this.recyclerView;
        // Entering a drag marks the thumb pressed and cancels any pending hide.
        if (newState == 2 && this.state != 2) {
            this.verticalThumb.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(this.hideRunnable);
        }

        // State 0 only invalidates; every other state starts or continues the fade-in.
        if (newState == 0) {
            recyclerView.invalidate();
        } else {
            this.fadeIn();
        }

        // Leaving a drag clears the pressed look and reschedules the hide for 1200 ms. Otherwise,
        // entering state 1 schedules it for 1500 ms. Removing first keeps at most one hide
        // pending.
        if (this.state == 2 && newState != 2) {
            this.verticalThumb.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(this.hideRunnable);
            recyclerView.postDelayed(this.hideRunnable, 1200L);
        } else if (newState == 1) {
            recyclerView.removeCallbacks(this.hideRunnable);
            recyclerView.postDelayed(this.hideRunnable, 1500L);
        }

        this.state = newState;
    }

    public final void fadeIn() {
        // A fade-in starts only from animationState 0, or from 3 after cancelling the running
        // animation; any other state returns without change.
        switch (this.animationState) {
            case 0:
                break;
            case 3:
                this.fadeAnimator.cancel();
                break;
            default:
                return;
        }

        this.animationState = 1;
        // Starting from the current animated value lets an interrupted fade resume, so at 0.4 it
        // animates from 0.4 to 1 over 500 ms.
        this.fadeAnimator.setFloatValues((Float)this.fadeAnimator.getAnimatedValue(), 1.0F);
        this.fadeAnimator.setDuration(500L);
        this.fadeAnimator.setStartDelay(0L);
        this.fadeAnimator.start();
    }

    /**
     * Turns a finger movement into a scroll amount by scaling it by scrollable length over track
     * length. With range [10, 110], scrollRange 1100 and viewLength 100, moving from 50 to 60
     * gives 10 / 100 * 1000 = 100. From offset 200 the target 300 lies in [0, 1000), so 100 is
     * returned. From offset 950 the target 1050 does not, so 0 is returned.
     */
    public static int computeScrollDelta(float previousPos, float currentPos, int[] range, int scrollRange, int scrollOffset, int viewLength) {
        int rangeLength = range[1] - range[0];
        // A zero-length range would divide by zero, so it yields no scroll.
        if (rangeLength == 0) {
            return 0;
        } else {
            int diff = scrollRange - viewLength;
            int pos = (int)((currentPos - previousPos) / (float)rangeLength * (float)diff);
            int absolutePos = scrollOffset + pos;
            return absolutePos < diff && absolutePos >= 0 ? pos : 0;
        }
    }

    /**
     * True inside the bottom strip of thumb height and within center plus or minus half the
     * length; center 200 and length 60 accept x from 170 to 230.
     */
    public final boolean isPointOnHorizontalThumb(float x, float y) {
        return y >= (float)(this.recyclerHeight - this.horizontalThumbHeight) && x >= (float)(this.horizontalThumbCenter - this.horizontalThumbLength / 2) && x <= (float)(this.horizontalThumbLength / 2 + this.horizontalThumbCenter);
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        WeakHashMap animatorMap = ViewSupport.viewPropertyAnimatorMap;
        int layoutDirection = this.recyclerView.getLayoutDirection();
        // In right-to-left layout the hit column is the left strip of thumb width, otherwise the
        // right strip. y must then fall within center plus or minus half the thumb length.
        if (layoutDirection == 1 ? x <= (float)this.verticalThumbWidth : x >= (float)(this.recyclerWidth - this.verticalThumbWidth)) {
            int halfLength = this.verticalThumbLength / 2;
            if (y >= (float)(this.verticalThumbCenter - halfLength) && y <= (float)(halfLength + this.verticalThumbCenter)) {
                return true;
            }
        }
        return false;
    }
}
