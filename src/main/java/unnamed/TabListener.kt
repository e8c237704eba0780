package unnamed

/**
 * The listener TabViewEx holds for its tabs. TabViewEx calls no member of it: a tab click
 * (ClickActionListener5 kind 26) reads the listener back and moves the pager of the song select
 * page it wraps (a MultiTypeHolder whose payload is that KaraokeSongSelectFragment).
 */
interface TabListener
