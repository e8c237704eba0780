package unnamed

import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * One category cell of EffectCategorySelectorRecycleView: its id is the MakeUpMode's id, its label the
 * mode's name. It is selected while the selector's selected id is its id; a click hands its mode to
 * [onSelectListener]. Every change notifies the bound cell, which redraws.
 */
class SelectorItemViewModel : BaseObservable() {
    private var itemId = -1
    private var itemLabel: String? = null
    private var selected = false
    var onSelectListener: ((MakeUpMode) -> Unit)? = null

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

    fun isSelected(): Boolean = selected

    /** The cell is selected while [selection] holds its id. */
    fun bindSelection(selection: LiveData<Int?>, owner: LifecycleOwner) {
        selection.observe(owner) {
            selected = it == itemId
            notifyChange()
        }
    }

    /** The cell's click: its mode goes to [onSelectListener]. */
    fun onClick() {
        val mode = MakeUpMode.values().getOrNull(itemId) ?: return
        onSelectListener?.invoke(mode)
    }
}

/** EffectCategorySelectorRecycleView's name for the category cell binding (layout cell_effect_category). */
typealias CategoryTabBinding = EffectCategoryBinding
