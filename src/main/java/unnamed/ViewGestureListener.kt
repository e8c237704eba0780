/*
 * Holds gesture behaviour for several owners, and kind fixes both the behaviour and the type that
 * target is cast to. Kind 0 serves an avatar broadcast activity: a double tap resets the
 * smartphone-view calibration and a long press toggles the sub pose. Kind 1 serves a
 * GestureFrameLayout: horizontal flings toggle the side panel, vertical flings near the left edge
 * animate a swipe, and a single tap hides the sheet and the guide. Kind 2 collapses an expanded
 * comment panel on a vertical fling, and kind 3 forwards long presses to a helper's listener. The
 * casts are unchecked, so a target of the wrong type throws ClassCastException. Other kinds, and
 * gestures that have no branch, fall back to the SimpleOnGestureListener defaults.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import kotlinx.coroutines.flow.update
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity
import tv.quasalia.avatar.kit.NativeBridge
import tv.quasalia.widget.GestureFrameLayout

// Shared gesture listener; `kind` selects which target the gestures are forwarded to
class ViewGestureListener(val target: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val broadcastActivity: AvatarBroadcastActivity = this.target as AvatarBroadcastActivity
                val controller = broadcastActivity.binding2
                // The pending flag is set before the native reset runs.
                controller.session.calibration.smartphoneView.resetPending = true
                val renderer: AvatarRenderer = controller.renderer
                // The native call runs while holding the renderer's monitor, so it cannot
                // interleave with other code synchronized on that renderer; checkResult receives
                // the return code along with the call's name.
                synchronized(renderer) {
                    AvatarRenderer.checkResult(
                        NativeBridge.nativeResetSmartphoneViewCalibration(renderer.handle),
                        "nativeResetSmartphoneViewCalibration"
                    )
                }
                return super.onDoubleTap(e)
            }
        }

        return super.onDoubleTap(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        var handled = false

        when (kind) {
            1 -> {
                val gestureFrameLayout = this.target as GestureFrameLayout
                // Without a down event (e1 is null), nothing happens and false is returned.
                if (e1 != null) {
                    // The dominant axis chooses the branch; e.g. dx = 400 and dy = 120 go
                    // horizontal, and equal distances go vertical.
                    if (Math.abs(e1.x - e2.x) > Math.abs(e1.y - e2.y)) {
                        val gestureListener = gestureFrameLayout.onGestureEventListener
                        if (gestureListener != null) {
                            val liveActivity = (gestureListener as GestureEventAdapter).owner as LiveActivitySub
                            // A horizontal swipe needs more than 300 px of travel and more than
                            // 200 px/s of speed in either direction; e.g. e1.x = 100, e2.x = 450
                            // and velocityX = -250 still count as swipedRight.
                            val swipedRight = e2.x - e1.x > 300.0F && Math.abs(velocityX) > 200.0F
                            val swipedLeft = e1.x - e2.x > 300.0F && Math.abs(velocityX) > 200.0F
                            if (swipedRight && !liveActivity.binding.sidePanelState.isOpen && !liveActivity.sheetController.isShowing()) {
                                handled = true
                            }
                            // A right swipe toggles a closed panel open and a left swipe toggles
                            // an open panel closed, and neither acts while the sheet is showing;
                            // handled carries the right-swipe result into this test.
                            if (swipedLeft && liveActivity.binding.sidePanelState.isOpen && !liveActivity.sheetController.isShowing() || handled) {
                                LiveViewerActivityUtilTiny.toggleSidePanel(liveActivity)
                            }
                        }
                        // The computed flag is overwritten by the base result, which is false for
                        // SimpleOnGestureListener.
                        handled = super.onFling(e1, e2, velocityX, velocityY)
                    } else {
                        // Vertical swipes need only 100 px of travel, plus the same 200 px/s of
                        // speed.
                        val swipedDown = e2.y - e1.y > 100.0F && Math.abs(velocityY) > 200.0F
                        val swipedUp = e1.y - e2.y > 100.0F && Math.abs(velocityY) > 200.0F
                        val nearEdge = e1.x < GestureFrameLayout.edgeWidth || e2.x < GestureFrameLayout.edgeWidth
                        // handled marks a fling that starts inside the swipeAreaTop to
                        // swipeAreaBottom band with either end within edgeWidth of the left edge;
                        // only then does a vertical swipe animate the layout by its full height.
                        if (e1.y > GestureFrameLayout.swipeAreaTop && e1.y < GestureFrameLayout.swipeAreaBottom && nearEdge) {
                            handled = true
                        }
                        if (swipedDown && handled) {
                            GestureFrameLayout.animateSwipe(gestureFrameLayout, gestureFrameLayout.height.toFloat(), FlickDirection.TOP_TO_BOTTOM)
                        } else if (swipedUp && handled) {
                            GestureFrameLayout.animateSwipe(gestureFrameLayout, -gestureFrameLayout.height.toFloat(), FlickDirection.BOTTOM_TO_TOP)
                        }
                        handled = super.onFling(e1, e2, velocityX, velocityY)
                    }
                }
                return handled
            }

            2 -> {
                val movieCommentFragment = this.target as MovieCommentFragment
                val expanded = movieCommentFragment.binding.commentPanel.binding.inputBar.isExpanded
                // Only a mostly vertical fling collapses an expanded panel, and the fling is never
                // reported as consumed.
                if (e1 != null && expanded && Math.abs(e1.y - e2.y) > Math.abs(e1.x - e2.x)) {
                    movieCommentFragment.binding.commentPanel.setExpanded(false)
                }

                return false
            }

            // Kind 3 consumes no flings and skips the base call.
            3 -> return false
        }

        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            0 -> {
                val broadcastActivity: AvatarBroadcastActivity = this.target as AvatarBroadcastActivity
                // update applies the change atomically, flipping subPoseActive and leaving every
                // other field as copied.
                broadcastActivity.viewModel.avatarParameters.update { parameters ->
                    parameters.copy(
                        replacement = parameters.replacement.copy(
                            subPoseActive = parameters.replacement.subPoseActive.not()
                        ),
                    )
                }
                super.onLongPress(e)
                return
            }

            3 -> {
                val longClickHelper = this.target as LongClickGestureHelper
                // The listener is invoked with the helper's view; with no listener, the long press
                // does nothing, and the base method is not called.
                longClickHelper.onLongClickListener?.onLongClick(longClickHelper.view)
                return
            }
        }

        super.onLongPress(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                val gestureListener = (this.target as GestureFrameLayout).onGestureEventListener
                if (gestureListener != null) {
                    val liveActivity = (gestureListener as GestureEventAdapter).owner as LiveActivitySub
                    // A tap hides a showing sheet and resets the overlay to state 0.
                    if (liveActivity.sheetController.isShowing()) {
                        liveActivity.sheetController.hide()
                        liveActivity.binding.overlay.setState(0)
                    }
                    val panelState = liveActivity.binding.sidePanelState
                    if (panelState.isGuideVisible) {
                        panelState.isGuideVisible = false
                        // The property-change notice follows the flag change so that views bound
                        // to this state pick it up.
                        panelState.notifyPropertyChanged(78)
                    }
                }

                // The base result is returned, so the tap is reported as not consumed.
                return super.onSingleTapUp(e)
            }
        }

        return super.onSingleTapUp(e)
    }
}
