package tv.quasalia.widget

/**
 * Screen data that can be empty (nothing to show). The app's data classes implement it under one
 * of two names, isEmpty or isEmpty2; each answers through the other, so an implementation
 * overrides one of them.
 */
interface Emptyable {
    fun isEmpty(): Boolean = isEmpty2()

    fun isEmpty2(): Boolean = isEmpty()
}
