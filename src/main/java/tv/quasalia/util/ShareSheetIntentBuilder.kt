package tv.quasalia.util

import android.content.Intent
import android.net.Uri

/**
 * A share sheet's content (ViewClickHandler kind 16, the fanclub chat's share; BroadcastShareCoroutine's
 * broadcast result): [text] shared as plain text, with the picture at [image] when given.
 */
class ShareSheetIntentBuilder(private val text: String, private val image: Uri?) {
    /** The compiled default-argument form its Java caller uses (mask 2: no picture). */
    constructor(text: String, image: Uri?, mask: Int, marker: Any?) : this(text, if (mask and 2 != 0) null else image)

    fun build(): Intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, text)
        if (image != null) {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, image)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            type = "text/plain"
        }
    }
}
