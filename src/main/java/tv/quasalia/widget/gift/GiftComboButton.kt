/*
 * Shows a gift combo button that switches between an expanded active layout and a collapsed hidden
 * layout, animating each switch with a slide, fade and bounds-change transition set. The init
 * block inflates the layout, binds its child views, hands the timer, the value animator and the
 * container's touch handling to helper objects, and then collapses the button. transitionTo is
 * where layout sizes, visibilities and texts change. On activation it may refresh user from the
 * listener's host, shows that user's coin total and starts the hold timer's auto-hide. bindViews
 * runs first in init because every transition reads the binding.
 */
package tv.quasalia.widget.gift

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.R
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.User
import tv.quasalia.util.Display
import unnamed.ComboAnimatorListener
import unnamed.ComboButtonBinding
import unnamed.ComboListener
import unnamed.LivegameHost as ComboListenerAdapter
import unnamed.ComboState
import unnamed.ComboTransitionListener
import unnamed.ComboUpdateListener
import unnamed.DerWriter
import unnamed.Errors as Exceptions
import androidx.transition.Fade as FadeTransition
import unnamed.GiftComboTimer
import androidx.transition.ChangeBounds as ScaleTransition
import androidx.transition.Slide as SlideTransition
import unnamed.GiftComboTouchListener as TouchDispatcher
import androidx.transition.TransitionManager as TransitionManagerHelper
import androidx.transition.TransitionSet
import unnamed.ViewLookup

class GiftComboButton(context: Context, atts: AttributeSet) : FrameLayout(context, atts) {

    lateinit var binding: ComboButtonBinding
    lateinit var giftItem: LiveGiftItem
    @JvmField var user: User? = null

    /**
     * Runs from 0 to 1 over 400 ms. The anticipate-overshoot interpolator with tension 4 first
     * dips below 0 and then overshoots past 1 before it settles, so update listeners also receive
     * values outside 0..1.
     */
    @JvmField val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 400
        interpolator = AnticipateOvershootInterpolator(4f)
    }

    // Listener for this view
    @JvmField var listener: ComboListener? = null

    // Current state of this view
    var currentState = ComboState.ACTIVE

    // Timer driving the combo
    @JvmField val holdTimer = GiftComboTimer()

    // Busy flag
    @JvmField var isBusy = false

    // Does we need to skip next hits?
    private var skipNextTap = false

    // Pressed this button?
    @JvmField var wasTapped = false

    /**
     * Inflates the layout, binds its views and starts in the hidden state
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.gift_combo_button, this, false)
        addView(view)
        // The binding has to be set here, before transitionTo below, because transitionTo reads
        // every view in it.
        binding = bindViews(view)

        // Callback of the combo timer
        holdTimer.comboHolder = DerWriter(this, 25)

        // Animator and touch listeners
        animator.addUpdateListener(ComboUpdateListener(this, 3))
        animator.addListener(ComboAnimatorListener(this, 2))
        binding.container.setOnTouchListener(TouchDispatcher(this, 3))

        // hide combo-button if shown
        transitionTo(ComboState.HIDDEN)
    }

    /*
     * Looks up the required child views, failing with the id of the first one missing
     */
    private fun bindViews(view: View): ComboButtonBinding {
        // Each lookup first stores its id here. If a view is missing, id still holds that view's
        // id for the error message. Views are checked in a fixed order, and the first missing one
        // stops the search.
        var id = 2131361982
        val coinIcon = ViewLookup.findChild(id, view) as ImageView?
        if (coinIcon != null) {
            id = 2131362206
            val container = ViewLookup.findChild(id, view) as FrameLayout?
            if (container != null) {
                id = 2131362226
                val countText = ViewLookup.findChild(id, view) as TextView?
                if (countText != null) {
                    id = 2131362249
                    val labelText = ViewLookup.findChild(id, view) as TextView?
                    if (labelText != null) {
                        id = 2131363422
                        val iconExpanded = ViewLookup.findChild(id, view) as ImageView?
                        if (iconExpanded != null) {
                            id = 2131363665
                            val smallIcon = ViewLookup.findChild(id, view) as ImageView?
                            if (smallIcon != null) {
                                // The inflated root itself must be a LinearLayout, or this cast
                                // throws.
                                return ComboButtonBinding(
                                    view as LinearLayout, coinIcon, container, countText,
                                    labelText, iconExpanded, smallIcon
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The method has no return value on this
        // path, so raise must throw.
        Exceptions.raise("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /*
     * Change state of button
     */
    @Synchronized
    fun transitionTo(state: ComboState) {
        // Don't change state to the same state, otherwise toggle it
        when (currentState == state) {
            // The next state comes from the current one, not from the argument: ACTIVE becomes
            // HIDDEN and any other state becomes ACTIVE. The argument only decides whether
            // anything happens at all.
            true -> return
            else -> currentState = when (currentState) {
                ComboState.ACTIVE -> ComboState.HIDDEN
                else -> ComboState.ACTIVE
            }
        }

        val transitions = TransitionSet()
        transitions.setDuration(300)

        // far icon
        val slide = SlideTransition(Gravity.END).apply {
            setDuration(100)
            setInterpolator(AccelerateInterpolator())
        }
        slide.addTarget(binding.iconExpanded)
        slide.addTarget(binding.smallIcon)

        // Combo text
        val fade = FadeTransition().apply {
            setDuration(300)
            addTarget(binding.countText)
        }

        // Scale (animate)
        val scale = ScaleTransition().apply {
            setDuration(200)
            setInterpolator(DecelerateInterpolator())
        }

        // Begin transaction set
        transitions.addTransition(slide)
        transitions.addTransition(fade)
        transitions.addTransition(scale)
        // Ordering 0 is TransitionSet.ORDERING_TOGETHER, so slide, fade and bounds change run in
        // parallel. The per-branch start delays below stagger them instead.
        transitions.setOrdering(0)
        transitions.addListener(ComboTransitionListener(this, 0))

        // Switching to the active state
        if (currentState == ComboState.ACTIVE) {

            // Restore tap-skipping
            if (skipNextTap) skipNextTap = false
            else {
                // Copy the host's current user into its combo button
                listener?.let {
                    // The listener must be this adapter type, or the cast throws. The user is
                    // cloned, so later changes to the host's user do not reach the button.
                    val host = (it as ComboListenerAdapter).host
                    val currentUser = host.currentUser
                    if (currentUser != null) host.binding.comboButton.user = currentUser.clone()
                }
            }

            // Reset tap state
            wasTapped = false

            // Start the combo timer
            holdTimer.scheduleAutoHide()

            // Begin active-state transitions
            slide.setStartDelay(100)
            // beginDelayedTransition captures the current view state first. The size, visibility
            // and text changes that follow are then animated rather than applied at once.
            TransitionManagerHelper.beginDelayedTransition(this, transitions)

            with(binding.container.layoutParams) {
                // The container and the coin icon both grow to 100 x 104 dp when active.
                height = Display.dpToPx(context, 104)
                width = Display.dpToPx(context, 100)
            }

            with(binding.coinIcon.layoutParams) {
                height = Display.dpToPx(context, 104)
                width = Display.dpToPx(context, 100)
            }

            binding.countText.visibility = View.VISIBLE
            binding.iconExpanded.visibility = View.VISIBLE
            binding.smallIcon.visibility = View.GONE
            binding.labelText.text = ""

            val coinsFree = user?.coinsFree ?: 0
            val coinsBilled = user?.coinsBilled ?: 0
            // Free and billed coins are summed, and a null user counts as 0. "%,3d" pads to at
            // least three characters and groups thousands by locale: 1200 + 34 gives "1,234", and
            // no user gives "  0".
            binding.countText.text = String.format("%,3d", coinsFree + coinsBilled)

            binding.labelText.visibility = View.VISIBLE
        } else {

            // Begin inactive transition
            scale.setStartDelay(100)
            // In this branch the bounds change is delayed by 100 ms instead of the icon slide, so
            // the icons leave before the button shrinks.
            TransitionManagerHelper.beginDelayedTransition(this, transitions)

            binding.smallIcon.visibility = View.VISIBLE

            with(binding.container.layoutParams) {
                // Collapsed sizes: a 36 dp square container, a 60 dp coin icon and a 14 dp small
                // icon.
                height = Display.dpToPx(context, 36)
                width = Display.dpToPx(context, 36)
            }

            with(binding.coinIcon.layoutParams) {
                height = Display.dpToPx(context, 60)
                width = Display.dpToPx(context, 60)
            }

            with(binding.smallIcon.layoutParams) {
                height = Display.dpToPx(context, 14)
                width = Display.dpToPx(context, 14)
            }

            binding.countText.visibility = View.GONE
            binding.iconExpanded.visibility = View.GONE
            binding.labelText.text = ""
            binding.labelText.visibility = View.GONE
        }
    }

    fun setListener(listener: ComboListener) {
        this.listener = listener
    }
}
