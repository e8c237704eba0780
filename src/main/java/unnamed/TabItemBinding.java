package unnamed;

import android.view.View;

/**
 * A movie gift tab's row binding (MovieGiftTabAdapter's rows, layout cell_movie_gift_tag): the tab's
 * image URLs, whether it is the selected one and the row's click handler. Each setter marks the binding
 * dirty (invalidateAll): the pending rebind of a binding not marked dirty does nothing.
 */
public abstract class TabItemBinding extends DataBindingBase2 {
    public String resourceUrl;
    public String selectedResourceUrl;
    public boolean selected;
    public View.OnClickListener clickHandler;

    protected TabItemBinding(View root) {
        super(0, root, null);
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
        invalidateAll();
    }

    public void setSelectedResourceUrl(String selectedResourceUrl) {
        this.selectedResourceUrl = selectedResourceUrl;
        invalidateAll();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidateAll();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        invalidateAll();
    }
}
