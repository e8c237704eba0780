/*
 * Displays a visitor count beside an icon, inside an inflated horizontal layout styled for one of
 * two Kind values. Setting kind looks up the matching Kind, then recolors the count text and swaps
 * the icon and background. Setting visitor rewrites the count text. Both setters touch the
 * inflated child views, so they work only after init has looked those views up; that is why init
 * applies the XML attributes last.
 */
package tv.quasalia.widget

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.android.R
import tv.quasalia.android.resources.FanclubStyleable
import tv.quasalia.util.toCommaString

class RecordVisitorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var countView: TextView
    private lateinit var iconView: ImageView
    private lateinit var bodyView: LinearLayout

    /**
     * The initializer stores the value without running the setter, so nothing touches the views
     * before they exist.
     */
    var kind: Int = Kind.Live.value
        set(value) {
            field = value
            // An int with no matching Kind is still stored in field, but colour, icon and
            // background stay as they were.
            val kind = Kind.values().firstOrNull { it.value == field }
            kind?.let {
                countView.setTextColor(ResourcesCompat.getColor(context.resources, it.colorRes, null))
                iconView.setImageResource(it.iconRes)

                if (field == Kind.Live.value) {
                    bodyView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_record_visitor_live, null)
                } else if (field == Kind.Radio.value) {
                    bodyView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_record_visitor_radio, null)
                }
            }
        }

    /**
     * Assigning it rewrites the count text at once, so it cannot be set before init has found
     * countView.
     */
    var visitor: Int = 0
        set(value) {
            field = value
            countView.text = value.toCommaString()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_record_visitor, this)

        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        countView = findViewById<TextView>(R.id.text)!!
        iconView = findViewById<ImageView>(R.id.icon)!!
        bodyView = findViewById<LinearLayout>(R.id.body)!!

        // Read only after all three views are found, because assigning kind and visitor here runs
        // their setters. Missing attributes fall back to Live and 0.
        val ta = context.obtainStyledAttributes(attrs, FanclubStyleable.LiveVisitorView)
        ta?.let {
            // attribute 0: kind, attribute 1: visitor count
            kind = it.getInt(0, Kind.Live.value)
            visitor = it.getInt(1, 0)
            // Recycling returns the TypedArray once both values are read, and it must not be used
            // after this.
            it.recycle()
        }
    }

    /**
     * value is the int kept in the kind property and read from XML. The two resource ids choose
     * the icon and the count colour.
     */
    enum class Kind(val value: Int, val iconRes: Int, val colorRes: Int) {
        Live(0, R.drawable.ico_visitor_live, R.color.color_live_new),
        Radio(1, R.drawable.ico_visitor_radio, R.color.color_radio_new)
    }
}
