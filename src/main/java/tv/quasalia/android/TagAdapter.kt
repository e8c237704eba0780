package tv.quasalia.android

import tv.quasalia.service.data.Tag

/** Written from its callers (in no file of the tree): the tag list's adapter, as far as TagListenerManager names it. */
class TagAdapter {
    /** A bound tag row's state: the tag it shows, cleared with the list. */
    interface TagBindable {
        var tag: Tag

        fun onClear()
    }
}
