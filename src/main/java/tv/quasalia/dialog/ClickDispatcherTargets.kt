package tv.quasalia.dialog

import unnamed.BaseListFragment

/**
 * ClickDispatcher kind 4's karaoke song list (the first commit's KaraokeSimpleListDialog.kt is left
 * out; once it comes in, kind 4's lines point back at it and this goes): its back closes it.
 */
class KaraokeSongListSheet : BaseListFragment()
