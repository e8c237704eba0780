/*
 * Shows a ranking category label next to a rank number, both held in TextViews from an inflated
 * layout. The init block inflates the children, reads an optional category string resource from
 * XML, and adds a background and a click listener built from the context and this view.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.R
import unnamed.AttrIds
import unnamed.RankingPageClickListener
import unnamed.LazyValue
import unnamed.RankingCategory

class RankView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0)
{
    var rank: Int = DEFAULT_RANK
        set(value)
        {
            field = value
            // Kotlin skips this setter for the initial value, so the TextView keeps its layout
            // text until rank is first assigned.
            rankValueText.text = value.toString()
        }

    var category: String = ""
        set(value)
        {
            field = value
            // Each assignment also forces horizontal layout with vertical centering, including the
            // one made from XML in init.
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            rankCategoryText.text = value
        }

    var webRankingCategory = RankingCategory.Supporter

    /**
     * Both lambdas call findViewById on this view, so they can only find children once the layout
     * is inflated.
     */
    private val rankCategoryText by LazyValue<TextView> { findViewById<TextView>(R.id.text_category) }
    private val rankValueText by LazyValue<TextView> { findViewById<TextView>(R.id.text_rank) }

    init
    {
        LayoutInflater.from(context).inflate(2131559077, this)
        attrs?.let {
            context.obtainStyledAttributes(it, AttrIds.RankView).apply {
                // A resource id of 0 means the attribute is absent, so category stays empty and
                // its setter never runs.
                getResourceId(0, 0).let {
                    if (it != 0) context.getString(it) else null
                }?.run { category = this }
                recycle()
            }
        }
        setBackgroundResource(2131231162)
        setOnClickListener(RankingPageClickListener(context, this))
    }

    companion object
    {
        const val DEFAULT_RANK = 0
    }
}
