package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** Binding for the level dialog layout (dialog_level_up): its level text and feature text, and the OK button's click handler. */
public final class LevelDialogBinding extends DataBindingBase2 {
    public final TextView levelView;
    public final TextView descriptionView;
    public final Button okButton;
    protected String levelText;
    protected String description;
    protected Object clickHandler;
    public long dirtyFlags;

    public LevelDialogBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_3.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.levelView = (TextView) bindings[1];
        this.levelView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.okButton = (Button) bindings[3];
        this.okButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (329 == variableId) {
            setLevelText((String) value);
            return true;
        } else if (216 == variableId) {
            setDescription((String) value);
            return true;
        } else if (243 == variableId) {
            setClickHandler(value);
            return true;
        }
        return false;
    }

    public String getLevelText() {
        return levelText;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(329);
        requestRebind();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        requestRebind();
    }

    public Object getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(Object clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(243);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        levelView.setText(levelText);
        descriptionView.setText(description);
        okButton.setOnClickListener((View.OnClickListener) clickHandler);
    }
}
