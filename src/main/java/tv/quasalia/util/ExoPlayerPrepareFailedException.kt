/*
 * Exception carrying a fixed message about exceeding the prepare retry count.
 */
package tv.quasalia.util

class ExoPlayerPrepareFailedException : Exception("ExoPlayer Prepare Retry Count Over 3")
