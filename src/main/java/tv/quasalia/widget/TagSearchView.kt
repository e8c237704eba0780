package tv.quasalia.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView

/**
 * Written from its callers (in no file of the tree): the tag search screen's search box, a SearchView
 * whose text field, underline, hint icon and clear button the screen styles.
 */
class TagSearchView(context: Context) : SearchView(context) {
    private val textView: TextView = findViewById<TextView>(androidx.appcompat.R.id.search_src_text)!!

    /** The clear button at the end of the field. */
    val closeButton: ImageView = findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)!!

    /** Drops the underline under the text field (the screen's background draws the box). */
    fun m() {
        findViewById<View>(androidx.appcompat.R.id.search_plate)!!.background = null
    }

    /** The typed text's color and the hint's. */
    fun c(textColor: Int, hintColor: Int) {
        textView.setTextColor(textColor)
        textView.setHintTextColor(hintColor)
    }

    /** The text size, in sp. */
    fun setTextSize(size: Float) {
        textView.textSize = size
    }

    /** Hides the magnifier in front of the hint. */
    fun n() {
        findViewById<View>(androidx.appcompat.R.id.search_mag_icon)!!.visibility = View.GONE
    }
}
