package unnamed

// Kotlin names of library types that the Kotlin files use under shrunk names (branch leaves2).

/** kotlin.Pair under its shrunk name (`MovieEvent(a, b)`, `.first`, `.second`). */
typealias MovieEvent = Pair<Any?, Any?>
