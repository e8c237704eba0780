package unnamed

import tv.quasalia.widget.AdBonusView
import java.util.Locale

/**
 * The live header's ad bonus view's observers of its BonusTimer: kind 0 the phase and bonus
 * (stateLabels: the icon and badge), kind 1 the bonus's seconds (the badge's number), kind 2 the
 * milliseconds to the phase's end (the countdown, m:ss).
 */
class BonusObserver(private val view: AdBonusView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> AdBonusView.applyBonusState(view, value as MovieEvent)
            1 -> view.getBadge().text = (value as Int).toString()
            else -> {
                val seconds = (value as Int) / 1000
                view.getCountDown().text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
            }
        }
    }
}
