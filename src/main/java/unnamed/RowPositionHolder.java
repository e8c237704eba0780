package unnamed;

import tv.quasalia.service.data.Tag;

/**
 * What a tag list tells when a row's tag is chosen (LimitedTagListView.tagListener): the row is
 * stored first (setRow), then openTagSearch gets the tag (CrossSearchTagClickHandler logs the row
 * with the selection). The tag lists' twin of UserSelectorCallbacks.
 */
public interface RowPositionHolder extends RowHolder {
    void openTagSearch(Tag tag);

    int getRow();

    void setRow(int row);
}
