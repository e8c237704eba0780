package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame whose children can be made unclickable: while child clicks are off, it keeps every
 * touch from its children, so the content shows but does not react.
 */
class ChildContentNotClickableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var childClickEnabled = true

    /** Whether the children receive touches. */
    fun setChildClick(enabled: Boolean) {
        childClickEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !childClickEnabled || super.onInterceptTouchEvent(ev)
}
