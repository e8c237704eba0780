package unnamed

/**
 * The listener TabViewEx holds for its tabs. TabViewEx calls no member of it: a tab click
 * (ClickActionListener5 kind 26, TabClickListener) reads the listener back and tells it the tab's
 * position; the song select's listener moves the pager of the page it wraps (a MultiTypeHolder
 * whose payload is that KaraokeSongSelectFragment).
 */
interface TabListener {
    fun onTabSelected(position: Int)
}
