package unnamed

import androidx.databinding.BaseObservable

/** EventGenreListView's name for the genre cell binding (layout cell_event_category_switch_button). */
typealias GenreItemBinding = EventCategorySwitchButtonBinding

/**
 * One genre button of EventGenreListView: [id] is the genre kind, [label] its name, [position] its
 * row. [isChecked] follows the list's selected kind; a click hands (id, position) to
 * [onSelectAction]. Every change notifies the bound cell, which redraws.
 */
class GenreItemViewModel : BaseObservable() {
    var id: String? = null
        set(value) { field = value; notifyChange() }
    var label: String? = null
        set(value) { field = value; notifyChange() }
    var position: Int = 0
        set(value) { field = value; notifyChange() }
    var isChecked: Boolean = false
        set(value) { field = value; notifyChange() }
    var onSelectAction: ((String, Int) -> Unit)? = null

    /** The button's click: the cell's genre and row go to [onSelectAction]. */
    fun onClick() {
        val kind = id ?: return
        onSelectAction?.invoke(kind, position)
    }
}
