package unnamed

import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * One cell of a selector list (EffectCategorySelectorRecycleView's categories, ColorFilterSelectorView's
 * filters: UserItemBinding): its id is the item's index, its label the item's name, its label image a drawable id. It is
 * selected while the list's selected id is its id; a click hands its id to [onSelectListener]. Every
 * change notifies the bound cell, which redraws.
 */
open class SelectorItemViewModel : BaseObservable() {
    private var itemId = -1
    private var itemLabel: String? = null
    private var labelImage = 0
    private var selection: Any? = null
    var onSelectListener: ((Int) -> Unit)? = null

    fun getId(): Int = itemId

    fun setId(id: Int) {
        itemId = id
        notifyChange()
    }

    fun getLabel(): String? = itemLabel

    fun setLabel(label: String?) {
        itemLabel = label
        notifyChange()
    }

    fun getLabelImage(): Int = labelImage

    fun setLabelImage(resId: Int) {
        labelImage = resId
        notifyChange()
    }

    fun isSelected(): Boolean = selection == itemId

    /** UserItemBinding's names: the cell's id, the list's selected id, its image and its label. */
    fun getPosition(): Int = itemId

    fun getSelectedPosition(): Int = selection as? Int ?: -1

    fun getAvatarResourceId(): Int = labelImage

    fun getTitle(): String? = itemLabel

    /** FaceMakeUpColorSelectorRecyclerView's names (MakeUpColorSettings): id, label, label image, selection. */
    fun setFilterId(id: Int) = setId(id)

    fun setFilterName(name: String?) = setLabel(name)

    fun setIconResId(resId: Int) = setLabelImage(resId)

    fun observeSelection(selection: LiveData<*>, owner: LifecycleOwner) = bindSelection(selection, owner)

    /** The cell is selected while [selection] holds its id. */
    fun bindSelection(selection: LiveData<*>, owner: LifecycleOwner) {
        selection.observe(owner) {
            this.selection = it
            notifyChange()
        }
    }

    /** VirtualThemeSelectorRecycleView's names (ThemeViewModel): selection, name, thumbnail, click callback. */
    fun observe(selection: LiveData<*>, owner: LifecycleOwner) = bindSelection(selection, owner)

    fun setName(name: String?) = setLabel(name)

    fun setThumbnail(resId: Int) = setLabelImage(resId)

    /** Also told the clicked cell's id (the theme list hands it to its selection callback). */
    var callback: ((Int) -> Any?)? = null

    /** The cell's click: its id goes to [onSelectListener] and [callback]. */
    fun onClick() {
        onSelectListener?.invoke(itemId)
        callback?.invoke(itemId)
    }
}

/**
 * A cell of the beauty panel's multi-active rows (FaceBeautySelectorRecyclerView,
 * FaceMakeUpSelectorRecyclerView): a selector cell that also marks whether its filter is on
 * (FaceSelectorChangeObserver follows the item's isActive into it).
 */
class BeautySettings : SelectorItemViewModel() {
    var beautyEnabled = false
        set(value) {
            field = value
            notifyChange()
        }
}

/**
 * The beauty panel's make-up page as MakeUpSelectionCallback reads it: the panel's view model and its
 * binding, whose content view is the make-up row. The page that holds them is in no file of the tree.
 */
class MakeUpPanel(@JvmField val viewModel: BeautySettingsViewModel?, @JvmField val binding: LayoutBinding2)

/** VirtualThemeSelectorRecycleView's name for a theme cell's view model. */
typealias ThemeViewModel = SelectorItemViewModel

/** VirtualThemeSelectorRecycleView's name for a theme cell's binding (the selector cell binding). */
typealias ThemeItemHolder = UserItemBinding

/** EffectCategorySelectorRecycleView's name for the category cell binding (layout cell_effect_category). */
typealias CategoryTabBinding = EffectCategoryBinding

/** FaceMakeUpColorSelectorRecyclerView's name for the colour cell's view model. */
typealias MakeUpColorSettings = SelectorItemViewModel
