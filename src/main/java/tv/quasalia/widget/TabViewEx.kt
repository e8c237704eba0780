package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.R
import tv.quasalia.util.Display
import unnamed.TabClickListener
import unnamed.TabListener

/**
 * Horizontally scrolling tab bar with an indicator line.
 * @param context Context.
 * @param attrs [AttributeSet]
 */
internal class TabViewEx(context: Context, attrs: AttributeSet?)
    : HorizontalScrollView(context, attrs) {
    companion object {
        /** DEFAULT value. */
        const val DEFAULT_VALUE = 0
    }

    /**
     * [Int] current tab.
     */
    var currentItem: Int = DEFAULT_VALUE
        set(value) {
        // Assigning the current value does nothing. Tabs added later start with unselectedColor,
        // so with the default 0 the first tab keeps unselectedColor until currentItem changes.
        if(field != value) {
            field = value
            tabViews.forEachIndexed { index, tabView ->
                tabView.setTextColor(if(index == value) selectedColor else unselectedColor)
            }
        }
    }

    /**
     * [Int] selected tab text color.
     */
    private val selectedColor = resources.getColor(R.color.purple500, null)
    /**
     * [Int] non-selected tab text color.
     */
    private val unselectedColor = resources.getColor(R.color.gray400, null)

    /**
     * [TextView]s.
     */
    @JvmField val tabViews = arrayListOf<TextView>()
    /**
     * [LinearLayout] for [tabViews].
     */
    private val tabContainer = LinearLayout(context)
    /**
     * Indicator line at the bottom of the tabs.
     */
    @JvmField val indicator = View(context)
    /**
     * [Int] Indicator height & bottom margin.
     */
    private val indicatorHeight = Display(context).toPixels(2)
    /**
     * 2dp, converted to pixels.
     */
    private val indicatorBottomMargin = Display(context).toPixels(2)
    /**
     * [Int] [tabViews] paddingHorizontal.
     */
    private val tabPadding = Display(context).toPixels(16)
    private var listener: TabListener? = null

    fun getTabListener(): TabListener? = listener

    /**
     * Sets the [TabListener] of the tab list.
     */
    fun setTabListener(listener: TabListener?) {
        this.listener = listener
    }

    /**
     * Creates a new [TextView] and adds it to [tabViews].
     * @param text [String] content for the [TextView].
     */
    fun addTab(text: String) {
        val textView = TextView(context).apply {
            textSize = 14f
            setTextColor(unselectedColor)
            gravity = Gravity.CENTER
            // Both calls keep each tab to a single line.
            setLines(1)
            maxLines = 1

            setOnClickListener(TabClickListener(this@TabViewEx))
            this.text = text
            // Horizontal padding only, 16dp on each side.
            setPadding(tabPadding, DEFAULT_VALUE, tabPadding, DEFAULT_VALUE)
        }
        // Tabs wrap their width and fill the height, so the row can exceed the screen and scroll.
        tabContainer.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))

        tabViews.add(textView)
    }

    /**
     * init block.
     */
    init {
        setBackgroundColor(resources.getColor(R.color.bg_tab_ex, null))
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false


        // HorizontalScrollView takes a single child, so the tab row and indicator share one
        // FrameLayout.
        addView(FrameLayout(context).apply {
            tabContainer.apply {
                orientation = LinearLayout.HORIZONTAL
            }
            addView(tabContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

            indicator.apply {
                setBackgroundColor(resources.getColor(R.color.line_tab_ex, null))
            }
            // The indicator starts 1px wide at the bottom left, raised by indicatorBottomMargin.
            addView(indicator, FrameLayout.LayoutParams(1, indicatorHeight).apply {
                gravity = Gravity.BOTTOM or Gravity.LEFT
                bottomMargin = indicatorBottomMargin
            })
        })
    }
}
