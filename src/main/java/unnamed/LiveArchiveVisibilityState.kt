package unnamed

import tv.quasalia.service.data.StringSource

/**
 * What LocalizedMessageState holds: a title, its messages, and whether they are to be shown
 * (set by every update, cleared by reset).
 */
data class LiveArchiveVisibilityState(
    @JvmField val source: StringSource,
    @JvmField val messages: List<StringSource>,
    @JvmField val visible: Boolean
)
