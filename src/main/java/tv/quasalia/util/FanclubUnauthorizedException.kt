/*
 * Exception for an unauthorized fan club, carrying that club's id.
 */
package tv.quasalia.util

class FanclubUnauthorizedException(val fanclubId: Long) : Exception("Unauthorized Fanclub")
