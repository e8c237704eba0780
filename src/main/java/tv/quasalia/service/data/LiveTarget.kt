/*
 * Live audience targets, each tied to a label string resource. canSelectEvent decides whether an
 * event can be chosen for the target.
 */
package tv.quasalia.service.data

import tv.quasalia.R

enum class LiveTarget(val labelStringResId: Int) {
    REGULAR(R.string.label_my_channel_get_live_target_regular),
    NEW_USER(R.string.label_my_channel_get_live_target_new_user),
    SUPERFAN(R.string.label_my_channel_live_setting_get_live_topic_superfan),
    FANCLUB(R.string.label_fanclub);

    /**
     * Only SUPERFAN depends on the flag, and NEW_USER never allows it.
     */
    fun canSelectEvent(canSelectEventInSuperfanLimited: Boolean): Boolean =
        when (this) {
            REGULAR -> true
            FANCLUB -> true
            SUPERFAN -> canSelectEventInSuperfanLimited
            NEW_USER -> false
        }
}
