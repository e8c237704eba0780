package unnamed;

import android.view.View;

/**
 * A tag list row's binding as LimitedTagListView binds it (cell_tag_list: TagListBinding): the
 * row's tag and click, its background, and its divider (itemView), which the last row hides.
 */
public interface TagCellHolder {
    void setItem(TagItemModel item);

    void setBackground(BgModel background);

    View getItemView();
}
