/*
 * Builds the event title, using the multiplier label when multiplierValue exceeds 1, otherwise the
 * bonus label when rankBonusValue is positive, otherwise just the title.
 */
@file:JvmName("LiveEventKt")

package tv.quasalia.service.data

import tv.quasalia.R
import tv.quasalia.util.toString

const val EMPTY_STRING = ""

val LiveEvent.titleWithBonusSource: StringSource
    get() = when {
        this.multiplierValue > 1.0f -> StringSource(R.string.event_multiplier_title, this.title, this.multiplierValue.toString(1))
        this.rankBonusValue > 0.0f -> StringSource(R.string.event_bonus_title, this.title, this.rankBonusValue.toString(1))
        else -> StringSource(this.title)
    }
