/*
 * A ViewPager that leaves DOWN and MOVE touches alone when they fall at or above the bottom edge
 * of a banner pager inside a neighbouring child. For those touches, both intercepting and handling
 * return false, so the gesture goes elsewhere. All other events go to ViewPager, and an
 * IllegalArgumentException from it is logged and treated as not consumed.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import tv.quasalia.R
import unnamed.AppLog

public class HomeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN || ev.actionMasked == MotionEvent.ACTION_MOVE) {
            val pos = getCurrentItem()
            // This is a child index, not a page: current 0 checks child 1, current 1 checks child
            // 0, and from 2 upward the same index is checked.
            val nextPos = when (pos) {
                0 -> 1
                1 -> 0
                else -> getCurrentItem()
            }
            val view = getChildAt(nextPos)
            if (view != null) {
                val banner = view.findViewById<BannerViewPager?>(R.id.banner_viewpager)
                if (banner != null) {
                    val rect = Rect()
                    banner.getGlobalVisibleRect(rect)
                    // rawY is in screen coordinates, which matches the global visible rect. Any
                    // touch above the banner's bottom is therefore passed on, including touches
                    // above its top.
                    if (ev.rawY <= rect.bottom) {
                        return false
                    }
                }
            }
        }
        // The exception from ViewPager is logged with no message and answered with false, instead
        // of crashing the touch dispatch.
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            AppLog.error(e, null as String?)
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Same banner test as in onInterceptTouchEvent, so a gesture that starts over the banner
        // is not consumed here either.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN || ev.actionMasked == MotionEvent.ACTION_MOVE) {
            val pos = getCurrentItem()
            val nextPos = when (pos) {
                0 -> 1
                1 -> 0
                else -> getCurrentItem()
            }
            val view = getChildAt(nextPos)
            if (view != null) {
                val banner = view.findViewById<BannerViewPager?>(R.id.banner_viewpager)
                if (banner != null) {
                    val rect = Rect()
                    banner.getGlobalVisibleRect(rect)
                    if (ev.rawY <= rect.bottom) {
                        return false
                    }
                }
            }
        }
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            AppLog.error(e, null as String?)
            false
        }
    }
}
