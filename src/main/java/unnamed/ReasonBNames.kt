package unnamed

// Names that files brought back from the README's reason (b) group read and no other file holds.

/**
 * The touch host whose state ClickFocusTouchListener's kind 0 reads before it focuses and clicks
 * its view (R8 kept the read for the class's initialisation; no file sets the state).
 */
object FocusTouchHost {
    @JvmField
    var state: Int = 0
}
