/*
 * Runs the block on the session only when the session is non-null.
 */
package tv.quasalia.util

import com.twitter.sdk.android.core.TwitterSession

fun TwitterSession?.runIfActive(block: TwitterSession.() -> Unit) {
    if (this != null) {
        block(this)
    }
}
