package tv.quasalia.widget

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Written from its caller (in no file of the tree): MaterialImportActivity's pager of ready-made
 * page views, shown in the order they were added.
 */
class MaterialPagerAdapter : PagerAdapter() {
    private val pages = arrayListOf<View>()

    fun addPage(page: View) {
        pages.add(page)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        pages[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
