/*
 * Shows home live categories as a horizontal row of buttons with a single selected category. The
 * selection lives in a LiveData handed to each cell's view model. It is set to the first item on
 * the first non-empty setData and replaced by selectCategory on each click, which also notifies
 * the listener and scrolls the cell toward the centre. Button width is derived from the screen
 * width and applied as a minimum when there are more than four categories.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import tv.quasalia.android.databinding.LayoutHomeCategoryListCategoryCellItemBinding
import listener.CategoryListener
import tv.quasalia.R
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.util.Display
import tv.quasalia.viewmodel.HomeLiveCategoryCellViewModel
import tv.quasalia.viewmodel.OwnerUtil

class HomeLiveCategoryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseRecyclerView<HomeLiveResponse.Category>(context, attrs, defStyle) {

    var listener: CategoryListener? = null

    /**
     * Computed on first use; buttonWidthPx reads both margins as well as resources.
     */
    private val buttonSideMarginPx: Int by lazy { computeButtonSideMarginPx(context) }
    private val listSideMarginPx: Int by lazy { computeListSideMarginPx(context) }
    private val buttonWidthPx: Int by lazy { computeButtonWidthPx(context) }

    /**
     * Shared with every cell view model through bindSelectedCategory; it stays null until setData
     * or selectCategory sets it.
     */
    private val selectedCategory: MutableLiveData<HomeLiveResponse.Category> = MutableLiveData()

    init {
        itemAnimator = null
    }

    /**
     * A single lambda is reused by every cell view model, and a click rebuilds a Category from the
     * cell's kind and name.
     */
    private val categoryClickCallback = { kind: String, name: String, position: Int ->
        onCategoryClicked(kind, name, position)
    }

    private fun onCategoryClicked(kind: String, name: String, position: Int) {
        selectCategory(HomeLiveResponse.Category(kind, name), position)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.layout_home_category_list_category_cell_item
    }

    override fun getItemTypeAt(position: Int): Int {
        return 0
    }

    override fun getItemIdAt(position: Int): Long {
        return position.toLong()
    }

    override fun createLayoutManager(ctx: Context): LinearLayoutManager {
        return LinearLayoutManager(ctx).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun onBindItem(viewDataBinding: ViewDataBinding, position: Int, viewType: Int) {
        // Binds nothing if the binding has another type or no ViewModelStoreOwner is found for the
        // context.
        val binding = viewDataBinding as? LayoutHomeCategoryListCategoryCellItemBinding ?: return
        val viewModelStoreOwner = OwnerUtil.findOwner(context) ?: return
        val category = getItem(position)
        // A view model is created only for a fresh binding; on rebind the existing one is reused
        // and just its fields are refreshed.
        val viewModel = binding.getViewModel() ?: HomeLiveCategoryCellViewModel().apply {
            bindSelectedCategory(viewModelStoreOwner, selectedCategory)
            setOnCategoryClickListener(categoryClickCallback)
        }

        viewModel.setKind(category.kind)
        viewModel.setName(category.name)
        viewModel.setPosition(position)
        // Selection compares kind only, so categories that share a kind all appear selected.
        viewModel.setSelected(viewModel.getKind() == selectedCategory.value?.kind)
        binding.setViewModel(viewModel)

        // Cellの長さを均等にする
        if (4 < dataSize) {
            binding.categoryButton.minWidth = buttonWidthPx
        }
    }

    override fun setData(dataSet: List<HomeLiveResponse.Category>?) {
        super.setData(dataSet)
        dataSet?.let { list ->
            if (null == selectedCategory.value && list.isNotEmpty()) {
                selectedCategory.value = list[0]
            }
        }
    }

    fun selectCategory(category: HomeLiveResponse.Category, position: Int) {
        selectedCategory.value = category
        listener?.let { listener ->
            listener.onPositionSelected(position)
            listener.onCategorySelected(category)
        }
        centerItem(position)
    }

    private fun centerItem(position: Int) {
        val lm = layoutManager as? LinearLayoutManager ?: return
        val halfParent = width / 2
        val halfButton = buttonWidthPx / 2
        val padding = listSideMarginPx / 2
        // With a 1080 px view, 205 px buttons and margins of 12 and 24 px, the offset is 540 - 102
        // - 12 - 6 = 420 px. Before layout, the width is 0 and the offset is negative.
        lm.scrollToPositionWithOffset(position, halfParent - halfButton - padding - buttonSideMarginPx / 2)
    }

    private fun computeButtonSideMarginPx(context: Context): Int {
        return Display.dpToPx(context, 4)
    }

    private fun computeListSideMarginPx(context: Context): Int {
        return Display.dpToPx(context, 8)
    }

    private fun computeButtonWidthPx(context: Context): Int {
        val defaultWidth = resources.getDimensionPixelSize(R.dimen.home_live_category_list_category_default_button_width)
        val width = Display(context).widthPixels
        // Nine button margins and two list margins are subtracted first, and dividing the rest by
        // 4.5 lets four and a half buttons fit across.
        val spacing = buttonSideMarginPx * 9 + listSideMarginPx * 2
        // At width 1080 with margins 12 and 24, the spacing is 156 and this is 924*2/9 = 205 after
        // integer division; the default width is used as the lower bound.
        var widthBasedOnSpec = (width - spacing) * 2 / 9
        return maxOf(defaultWidth, widthBasedOnSpec)
    }
}
