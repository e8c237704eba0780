/*
 * Merges the intent's extras and then a saved bundle into one Bundle, where the saved keys
 * override the extras, and copies it out on save.
 */
package tv.quasalia.util

import android.content.Intent
import android.os.Bundle

class ActivityBundler : Recoverable {
    override val bundle = Bundle()

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        intent?.extras?.let { this.bundle.putAll(it) }
        bundle?.let { this.bundle.putAll(it) }
    }

    override fun saveTo(bundle: Bundle) = bundle.putAll(this.bundle)
}
