package unnamed;

import android.view.View;
import android.widget.TextView;

/** Binding for layout cell_event_bonus_row (EventBonusListView rows): the bonus item, its background and the value text. */
public final class CellEventBonusRowBinding extends DataBindingBase2 {
    public final TextView valueText;
    protected Object item;
    protected BackgroundModel bgModel;
    public long dirtyFlags;

    public CellEventBonusRowBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (15 == variableId) {
            setBgModel((BackgroundModel) value);
            return true;
        }
        return false;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public BackgroundModel getBgModel() {
        return bgModel;
    }

    public void setBgModel(BackgroundModel bgModel) {
        this.bgModel = bgModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
