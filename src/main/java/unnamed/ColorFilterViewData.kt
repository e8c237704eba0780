package unnamed

import android.os.Parcelable
import tv.quasalia.service.data.ListItem

/**
 * Written from its caller ColorFilterFragment (in no file of the tree; it names it ListItemType, the name of
 * unnamed.ListItemType, another enum): the kind of a filter panel list's
 * item. FILTER is a colour filter cell (ColorFilterSelectorView binds it to view_face_setting_single_active).
 */
enum class ColorFilterViewData : ListItem.ViewDataBase {
    FILTER;

    override val viewtype: Int
        get() = ordinal

    override val cellLayoutResId: Int
        get() = R.layout.view_face_setting_single_active

    override val creator: Parcelable.Creator<*>?
        get() = null
}
