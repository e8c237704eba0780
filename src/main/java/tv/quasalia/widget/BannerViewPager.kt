/*
 * A ViewPager that wraps around at both ends, or ignores all touches when pagingEnabled is false.
 * lastPage acts as the page count: the last index is lastPage - 1, and the value -1 turns wrapping
 * off. Both touch handlers record the x of the down event and, on each move, jump to the far end
 * once the finger passes an end in the outward direction.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BannerViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Must be set to the page count before wrapping takes effect; for example, 5 makes index 4 the
     * last page.
     */
    var lastPage: Int = -1
    var pagingEnabled: Boolean = true

    private var downX = 0f
    private var lastX = 0f

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (pagingEnabled) {
            // With a null event or lastPage -1, the event goes to the standard paging logic
            // unchanged.
            if (event != null && lastPage != -1)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        lastX = event.x
                        // Swiping past either end wraps around to the other end.
                        if (currentItem == lastPage - 1 && lastX < downX) {
                            setCurrentItem(0)
                            // Returning false after the jump keeps this gesture from being
                            // intercepted as a normal drag.
                            return false
                        } else if (currentItem == 0 && downX < lastX) {
                            setCurrentItem(lastPage - 1)
                            return false
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        return false
                    }
                }
            // When no wrap applies, the standard interception decision is used.
            return super.onInterceptTouchEvent(event)
        } else {
            // Disabled paging never intercepts, so children still get their touches.
            return false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (pagingEnabled) {
            if (event != null && lastPage != -1)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        lastX = event.x
                        // Example: lastPage 5 and currentItem 4 with the finger moving left (lastX
                        // < downX) jump to item 0.
                        if (currentItem == lastPage - 1 && lastX < downX) {
                            setCurrentItem(0)
                            return false
                        } else if (currentItem == 0 && downX < lastX) {
                            setCurrentItem(lastPage - 1)
                            return false
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // Unlike interception, a cancel here still reaches the standard handler so
                        // a drag in progress can end.
                        return super.onTouchEvent(event)
                    }
                }
            return super.onTouchEvent(event)
        } else {
            // With paging disabled the event is not consumed.
            return false
        }
    }
}
