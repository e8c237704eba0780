/*
 * A FrameLayout that sends single-pointer touches to a GestureDetector and two-pointer touches to
 * a ScaleGestureDetector. It can also slide itself vertically through the static slideLayout. Any
 * two-pointer event sets multiTouch, which keeps single-pointer events away from the gesture
 * detector until ACTION_UP arrives. slideLayout first checks the activity reached through
 * onGestureEventListener, then runs a 500 ms translate animation and posts the callback 250 ms
 * later.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.service.data.LiveMetaInfo
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import unnamed.DelayedAction
import unnamed.Direction
import unnamed.OnGestureEventListener
import unnamed.ScaleListener
import unnamed.SlideCallback
import unnamed.TaggedHolder3
import unnamed.ViewGestureListener

class GestureFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * These thresholds sit in the companion object, so every GestureFrameLayout shares them.
         */
        @JvmField
        var swipeThresholdX = 0.0f
        @JvmField
        var swipeThresholdY = 0.0f
        @JvmField
        var scaleThreshold = 0.0f

        @JvmStatic
        fun slideLayout(
            layout: GestureFrameLayout,
            offset: Float,
            callback: SlideCallback
        ) {
            // A set listener must be a TaggedHolder3 whose target is a LiveActivitySub, or the
            // casts throw. With no listener, all checks are skipped and the slide runs.
            val listener = layout.onGestureEventListener
            if (listener != null) {
                val activity = (listener as TaggedHolder3).target as LiveActivitySub
                val metaInfo: LiveMetaInfo = activity.metaInfo

                // Returns without a message for fanclub-limited or paid streams, an active
                // session, or an active audio route.
                if (metaInfo.fanclubLimited || metaInfo.paidStreaming || activity.binding.sessionState.isActive() || activity.isAudioRouteActive()) {
                    return
                }

                // A missing host, a live that cannot migrate, or no network each stops the slide
                // with a toast. Only the missing host is also recorded in Crashlytics.
                if (activity.hostUser == null) {
                    showSuccessToast(activity, activity.getString(2131952854))
                    FirebaseCrashlytics.getInstance().recordException(Exception("mHost nullPointerException"))
                    return
                } else if (!activity.migrationInfo.canLiveMigration) {
                    showSuccessToast(activity, activity.getString(2131952854))
                    return
                } else if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showErrorToast(activity, activity.getString(2131953286))
                    return
                }
            }

            // Only one slide animation may run at a time
            val currentAnimation = layout.slideAnimation
            if (currentAnimation != null && !currentAnimation.hasEnded()) {
                return
            }
            // The view moves on the Y axis from 0 to offset. Because fillAfter is false, it snaps
            // back when the 500 ms run ends. The callback is posted halfway through, at 250 ms.
            val animation = TranslateAnimation(0.0f, 0.0f, 0.0f, offset)
            animation.duration = 500L
            animation.fillAfter = false
            layout.slideAnimation = animation
            layout.startAnimation(animation)
            layout.postDelayed(DelayedAction(layout, callback, 23), 250L)
        }
    }

    var onGestureEventListener: OnGestureEventListener? = null
    @JvmField
    var gestureCallback: Direction? = null
    /**
     * Set by two-pointer events and cleared on ACTION_UP.
     */
    @JvmField
    var multiTouch = false
    @JvmField
    var slideAnimation: TranslateAnimation? = null

    @JvmField
    val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, ScaleListener(this))
    @JvmField
    val gestureDetector: GestureDetector = GestureDetector(context, ViewGestureListener(this, 1))

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        // Action 1 is ACTION_UP, so lifting the last finger lets the next gesture reach
        // gestureDetector again.
        if (event.action == 1) {
            multiTouch = false
        }
        return when (event.pointerCount) {
            // Single-pointer events always report handled and call performClick, even while
            // multiTouch keeps them from the detector.
            1 -> {
                if (!multiTouch) {
                    gestureDetector.onTouchEvent(event)
                }
                super.performClick()
                true
            }
            2 -> {
                multiTouch = true

                // Returns whatever the scale detector reports; events with any other pointer count
                // get the default FrameLayout handling.
                scaleDetector.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Always reports the click as handled after the default handling runs.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
