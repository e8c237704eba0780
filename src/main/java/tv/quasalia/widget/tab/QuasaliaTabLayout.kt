/*
 * Configures a Material TabLayout whose tabs carry inflated custom views holding a TextView, so
 * tab text can be measured and styled directly. The init block removes the ripple, sets a bottom
 * indicator drawable tinted transparent and registers a TabSelectionListener. setTabText in the
 * companion must run on a tab before the measuring helpers can see its text, because
 * getTabTextView looks only inside a tab's customView. updateTabTypeface reads the owning layout's
 * selected position, so it works only on tabs already added to a TabLayout.
 */
package tv.quasalia.widget.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.tencent.xmagic.R

import unnamed.TabSelectionListener

class QuasaliaTabLayout(
    context: Context,
    attrs: AttributeSet?
) : TabLayout(context, attrs, 0) {

    init {
        isTabIndicatorFullWidth = false
        tabRippleColor = null
        setSelectedTabIndicator(2131232168)
        setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_BOTTOM)
        setSelectedTabIndicatorColor(Color.TRANSPARENT)

        addOnTabSelectedListener(TabSelectionListener())
    }

    /**
     * Adds up the plain text width of each tab, measured with that TextView's own paint; labels of
     * 40px and 55px give 95.0f, and a tab without a custom view adds 0.
     */
    fun getSumTabTextViewWidth(): Float {
        return tabs
            .map {
                getTabTextView(it)?.run { paint.measureText(text.toString()) } ?: 0.0f
            }
            .sum()
    }

    /**
     * Sets each custom view's width to its text width plus marginPx, truncated to Int: 40.6px of
     * text with a 12px margin gives 52. Tabs lacking a custom view or LayoutParams are skipped.
     */
    fun setTabHorizontalMargin(marginPx: Float) {
        tabs.forEach {
            val customView = it.customView ?: return@forEach
            val lp = customView.layoutParams ?: return@forEach
            lp.width =
                ((getTabTextView(it)?.run { paint.measureText(text.toString()) }
                    ?: 0.0f) + marginPx)
                    .toInt()
        }
    }

    /**
     * Built fresh on every read from tabCount; positions where getTabAt returns null are dropped.
     */
    private val tabs: List<TabLayout.Tab>
        get() = (0 until tabCount)
            .mapNotNull { getTabAt(it) }

    companion object {
        fun setTabText(tab: TabLayout.Tab, text: String) {
            // Replaces any existing custom view with a newly inflated one, not attached to the tab
            // view here because assigning customView adds it to the tab. The text is filled in
            // next and the weight set from the selection state.
            tab.customView =
                LayoutInflater.from(tab.view.context)
                    .inflate(2131559064, tab.view, false)
            getTabTextView(tab)
                ?.apply {
                    this.text = text
                }
            updateTabTypeface(tab)
        }

        fun getTabTextView(tab: TabLayout.Tab): TextView? =
            tab.customView?.findViewById(R.id.text1)

        // Bold text for the selected tab, regular text otherwise
        fun updateTabTypeface(tab: TabLayout.Tab) {
            getTabTextView(tab)
            ?.apply {
                // A tab with no parent has no selection to compare against, so this throws
                // instead; call it only after the tab is added.
                val tabLayout = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                // The -1 check keeps an unselected layout from matching a tab whose position is
                // also -1.
                typeface = if(
                    tabLayout.selectedTabPosition != -1 &&
                    tabLayout.selectedTabPosition == tab.position
                ) {
                    Typeface.DEFAULT_BOLD
                }
                else {
                    Typeface.DEFAULT
                }
            }
        }
    }
}
