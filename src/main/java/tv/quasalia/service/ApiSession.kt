package tv.quasalia.service

/** The signed-in session under the name the movie screens and the billing manager import. */
typealias ApiSession = unnamed.AuthTokenStore
