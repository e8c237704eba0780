package tv.quasalia.util

import android.content.Intent
import android.os.Bundle

/**
 * An object that can have its state saved and restored using a [Bundle].
 */
interface Recoverable {
    val bundle : Bundle

    fun saveTo(bundle: Bundle)

    /**
     * Restoring takes both the launching Intent and the saved Bundle.
     */
    fun recoverFrom(intent: Intent?, bundle: Bundle?)
}
