package unnamed

import tv.quasalia.service.data.LiveGiftItem

/** The gift combo button's host: told when a combo of taps on a gift ends, with their count. */
interface ComboListener {
    fun onComboFinished(item: LiveGiftItem, count: Int)
}
