package unnamed

import tv.quasalia.widget.BaseRecyclerView

/**
 * The grid cell views' spacing decoration, built as GridItemDecoration(context, attrs, manager):
 * BaseRecyclerView's GridSpacingItemDecoration under the name those views give it.
 */
typealias GridItemDecoration = BaseRecyclerView.GridSpacingItemDecoration
