package unnamed

// Kotlin names of the movie player's own types under the names other files give them (branch t2).

/** MoviePlayerActivity's name for the player kind that MoviePlayerIntents and MoviePagerFragment call MovieStatus. */
typealias MoviePlayerKind = MovieStatus
