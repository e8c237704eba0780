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

/**
 * The value ViewModelTask holds in its jv7 and swaps, kind by kind, for the result of one of these
 * calls on it (a shrunk type whose implementations no file holds).
 */
interface psc {
    fun M(): Any?
    fun K(): Any?
    fun z(): Any?
    fun x(): Any?
    fun p(): Any?
    fun D(): Any?
    fun A(): Any?
    fun j(): Any?
}
