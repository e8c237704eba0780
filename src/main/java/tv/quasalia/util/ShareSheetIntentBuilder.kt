package tv.quasalia.util

import android.content.Intent

/**
 * A share sheet's content (ViewClickHandler kind 16, the fanclub chat's share): [text] shared as plain text,
 * with [subject] when given.
 */
class ShareSheetIntentBuilder(private val text: String, private val subject: String?) {
    /** The compiled default-argument form its Java caller uses (mask 2: no subject). */
    constructor(text: String, subject: String?, mask: Int, marker: Any?) : this(text, if (mask and 2 != 0) null else subject)

    fun build(): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
    }
}
