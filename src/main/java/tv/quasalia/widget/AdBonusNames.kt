package tv.quasalia.widget

import tv.quasalia.service.AdBonus
import unnamed.MovieEvent

/** The ad bonus timer's stateLabels pair (BonusLabel): its phase first, ... */
val MovieEvent.state: Any?
    get() = first

/** ... and the bonus it is for second (none before the first bonus). */
val MovieEvent.bonus: AdBonus?
    get() = second as AdBonus?
