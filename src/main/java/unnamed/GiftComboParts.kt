package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.transition.Transition
import tv.quasalia.widget.gift.GiftComboButton

/**
 * The gift combo button's tap animation (kind 3): each frame scales the "×n" count label by the
 * animated value, so the label pops in with the animator's anticipate-overshoot curve.
 */
class ComboUpdateListener(private val button: GiftComboButton, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        button.binding.labelText?.let {
            it.scaleX = scale
            it.scaleY = scale
        }
    }
}

/** The end of the tap animation (kind 2): the count label is left at its full size. */
class ComboAnimatorListener(private val button: GiftComboButton, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        button.binding.labelText?.let {
            it.scaleX = 1f
            it.scaleY = 1f
        }
    }

    override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
}

/**
 * The end of the button's switch between its layouts (kind 0): once hidden, the count label
 * goes, so a stale count does not show on the next activation.
 */
class ComboTransitionListener(private val button: GiftComboButton, private val kind: Int) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        if (button.currentState == ComboState.HIDDEN) {
            button.binding.labelText?.let {
                it.text = ""
                it.visibility = View.GONE
            }
        }
    }

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) = onTransitionEnd(transition)

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}

/** The combo timer's commit: the combo button's host gets the gift and the number of taps. */
object ComboCommit {
    @JvmStatic
    fun commit(holder: DerWriter, count: Int) {
        val button = holder.source as GiftComboButton
        button.listener?.onComboFinished(button.giftItem, count)
    }
}
