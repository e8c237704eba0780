/*
 * Shows a visitor count beside an icon in a horizontal row built from an inflated layout. Setting
 * visitor writes the number through toCommaString, and setting kind recolors the text and swaps
 * the icon to the colored icon of the matching LiveKind.
 */
package tv.quasalia.widget.live

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.xmagic.R

import tv.quasalia.service.data.LiveKind
import tv.quasalia.util.toCommaString

import unnamed.AttrIds

class LiveVisitorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val textView: TextView
    private val iconView: ImageView

    var visitor = 0
        set(value) {
            field = value
            textView.text = value.toCommaString()
        }

    var kind = LiveKind.Live.value
        set(value) {
            field = value
            val kind = LiveKind.fromLiveKind(value)
            textView.setTextColor(context.resources.getColor(kind.colorResId, null))
            iconView.setImageResource(kind.coloredIconResId)
        }

    init {
        LayoutInflater.from(context).inflate(2131559054, this)
        rotation = 180f
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Both views must be looked up before the attribute block below, because the kind and
        // visitor setters write to them; `!!` throws if the layout lacks either id.
        textView = findViewById<TextView>(R.id.text)!!
        iconView = findViewById<ImageView>(R.id.icon)!!

        // Index 0 holds the kind and index 1 the visitor count, defaulting to Live and 0, and the
        // array is recycled once both are read.
        context.obtainStyledAttributes(attrs, AttrIds.liveVisitorView)?.let {
            kind = it.getInt(0, LiveKind.Live.value)
            visitor = it.getInt(1, 0)
            it.recycle()
        }
    }
}
