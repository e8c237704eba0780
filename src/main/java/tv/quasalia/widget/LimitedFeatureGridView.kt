/*
 * Lays out limited features in a four-column grid by overriding DataRecyclerView's layout, id and
 * binding hooks. A GridItemDecoration is attached only when the installed layout manager is a
 * GridLayoutManager. setData empties that decoration's span and offset caches before handing over
 * new data. Each bound item gets a fresh LimitedFeatureViewModel, built from the feature and the
 * current user's level.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.LimitedFeature
import unnamed.GridItemDecoration
import unnamed.ItemBinding
import unnamed.LimitedFeatureItemBinding
import unnamed.LimitedFeatureListener
import unnamed.LimitedFeatureViewModel
import unnamed.LiveItem
import unnamed.PendingPostQueue

class LimitedFeatureGridView(context: Context, attributeSet: AttributeSet?) :
    DataRecyclerView(
        context,
        attributeSet,
        0
    ) {
    var itemDecoration: GridItemDecoration?
    var limitedFeatureViewModelListener: LimitedFeatureListener? = null

    var user: LiveItem? = null
    init {
        // A null or non-grid layout manager leaves itemDecoration null, and no decoration is
        // added.
        val layoutManager: RecyclerView.LayoutManager? = this.layoutManager
        var decoration: GridItemDecoration? = null
        val gridLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null
        if (gridLayoutManager != null) {
            decoration = GridItemDecoration(context, attributeSet, gridLayoutManager)
            addItemDecoration(decoration)
        }
        this.itemDecoration = decoration
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, getColumnCount())
    }

    override fun getViewType(i: Int): Int {
        return 1
    }

    override fun getColumnCount(): Int {
        return 4
    }

    override fun getColumnSpan(i: Int): Int {
        return 2131558559
    }

    override fun getStableId(i: Int): Long {
        // Positions without a LimitedFeature get -1 as their id.
        val limitedFeature = getItem(i) as LimitedFeature?
        return if (limitedFeature != null) limitedFeature.getId() else -1L
    }

    override fun getGroupId(i: Int): Int {
        return 0
    }

    override fun setData(list: List<*>?) {
        val decoration = this.itemDecoration
        // The caches are cleared before super.setData, so measurements from the old data are gone
        // before the new rows arrive.
        decoration?.spanCache?.clear()
        decoration?.offsetCache?.clear()
        super.setData(list)
    }

    override fun bindItem(binding: ItemBinding, i: Int, i2: Int) {
        val limitedFeature = getItem(i) as LimitedFeature?
        if (limitedFeature != null) {
            // Bindings of any other type are left untouched.
            val featureBinding = binding as? LimitedFeatureItemBinding
            if (featureBinding != null) {
                val limitedFeatureViewModel = LimitedFeatureViewModel()
                // A missing user counts as level 0, both here and for the binding's own level
                // below.
                limitedFeatureViewModel.setup(limitedFeature, user?.userLevel() ?: 0)
                val listener = limitedFeatureViewModelListener
                if (listener != null) {
                    // Clicks are wired only if a listener is set at bind time, so a listener set
                    // later reaches only rows bound after that.
                    limitedFeatureViewModel.clickAction = PendingPostQueue(
                        listener,
                        limitedFeature,
                        10
                    )
                }
                featureBinding.setViewModel(limitedFeatureViewModel)
                featureBinding.setUserLevel(user?.userLevel() ?: 0)
            }
        }
    }
}
