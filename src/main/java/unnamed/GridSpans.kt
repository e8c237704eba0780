package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan

/**
 * Lazy grid item spans for Java callers: GridItemSpan is a value class, whose boxing Java cannot
 * call (SwitchFunction2 kind 12, a grid's one-cell default span).
 */
object GridSpans {
    /** The span of [lineSpan] cells, boxed as the grid's span lambdas return it. */
    @JvmStatic
    fun span(lineSpan: Int): Any = GridItemSpan(lineSpan)
}
