package tv.quasalia.dialog

import unnamed.BaseListFragment

/**
 * ClickDispatcher kind 4's karaoke song list (the first commit's KaraokeSimpleListDialog.kt is left
 * out; this goes once it comes in): its back closes it.
 */
class KaraokeSimpleListDialog : BaseListFragment()
