package unnamed

import android.view.View
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.service.data.Tag
import tv.quasalia.widget.tag.LimitedTagListView

/**
 * A tag row's content as the tag lists bind it (their `ItemBinding`, by import alias: other files use
 * that label for a cell binding): the tag and what a tap on the row does.
 */
class TagItemModel {
    var tag: Tag? = null
        private set
    var clickListener: View.OnClickListener? = null
        private set

    fun bind(tag: Tag, clickListener: View.OnClickListener) {
        this.tag = tag
        this.clickListener = clickListener
    }
}

/**
 * A tag row's background in LimitedTagListView (kind 2): white, the list's first row rounded at
 * the top and its last at the bottom, so the rows read as one card.
 */
class TagBackgroundSource(private val view: LimitedTagListView, private val position: Int, private val kind: Int) :
    (BackgroundDrawableBuilder) -> Unit {
    override fun invoke(builder: BackgroundDrawableBuilder) {
        val radius = 8f * view.resources.displayMetrics.density
        val top = if (position == 0) radius else 0f
        val bottom = if (position == view.adapter!!.itemCount - 1) radius else 0f
        builder.color(0xFFFFFFFF.toInt())
        builder.setCornerRadii(floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom))
    }
}
