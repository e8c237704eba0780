package unnamed;

/** A tag chip's binding as LimitedTagListView binds it (cell_tag_search: TagSearchBinding): the chip's tag and click. */
public interface TagChipHolder {
    void setItem(TagItemModel item);
}
