package unnamed

/** kotlin.Pair under its shrunk name, for the Kotlin files that import it (Java callers name Pair). */
typealias gm9<A, B> = Pair<A, B>
