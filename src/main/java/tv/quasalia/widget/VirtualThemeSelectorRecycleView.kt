/*
 * Horizontal list of virtual themes whose rows share one selection. Each row gets a ThemeViewModel
 * that observes selectedItem through a mapping and reports choices through selectionCallback,
 * which stores the theme at that index of VirtualTheme.values() in selectedItem.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.R
import tv.quasalia.service.data.ListItem
import tv.quasalia.util.imagesegmentation.VirtualTheme
import tv.quasalia.util.map
import unnamed.DataBindingBase2
import unnamed.MutableLiveData
import unnamed.SelectionMapper
import unnamed.ThemeItemHolder
import unnamed.ThemeViewModel
import unnamed.findLifecycleOwner

class VirtualThemeSelectorRecycleView(context: Context, attrs: AttributeSet?) :
        DataRecyclerView(context, attrs, DEFAULT_VALUE) {
    val selectedItem = MutableLiveData<ThemeViewModel?>()
    /**
     * An index outside VirtualTheme.values() leaves selectedItem unchanged.
     */
    private val selectionCallback: (Int) -> Any? = { index -> VirtualTheme.values().getOrNull(index)?.let { (selectedItem as MutableLiveData<Any?>).value = it } }

    override fun getStableId(position: Int): Long {
        // Ids follow position, so they identify slots rather than particular themes.
        return position.toLong()
    }

    override fun getGroupId(position: Int): Int {
        return (getItem(position) as ListItem).viewData.viewtype
    }

    override fun bindItem(holder: DataBindingBase2, position: Int, relativePosition: Int) {
        val context = getContext()
        // Binding is skipped when no lifecycle owner is found or the holder is not a
        // ThemeItemHolder.
        val lifecycleOwner = context.findLifecycleOwner() ?: return
        val themeHolder = holder as? ThemeItemHolder ?: return
        val theme = (getItem(position) as ListItem).data as VirtualTheme

        // A new view model, with its observer and callback, is built only when the holder has
        // none; an existing one is refreshed with this theme's id, name and thumbnail.
        val viewModel = themeHolder.viewModel ?: ThemeViewModel().apply {
            observe(selectedItem.map(SelectionMapper(13)), lifecycleOwner)
            callback = selectionCallback
        }
        viewModel.setId(theme.id)
        viewModel.setName(getResources().getString(theme.displayNameResourceId))
        viewModel.setThumbnail(theme.thumbnailResourceId)
        themeHolder.bindViewModel(viewModel)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return HorizontalCenterLinearManager(RecyclerView.HORIZONTAL)
    }

    override fun getColumnSpan(viewType: Int): Int {
        return R.layout.view_virtual_theme_item
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
