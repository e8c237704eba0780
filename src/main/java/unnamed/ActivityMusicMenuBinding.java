package unnamed;

import android.view.View;
import android.widget.GridLayout;

/** Binding for layout activity_music_menu (MusicMenuActivity): the three source buttons and the music grid. */
public final class ActivityMusicMenuBinding extends DataBindingBase2 {
    public final View openPickerButton;
    public final View openLikePickerButton;
    public final View openOnlineButton;
    public final GridLayout gridLayout;
    public long dirtyFlags;

    public ActivityMusicMenuBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.openPickerButton = (View) bindings[1];
        this.openPickerButton.setTag(null);
        this.openLikePickerButton = (View) bindings[2];
        this.openLikePickerButton.setTag(null);
        this.openOnlineButton = (View) bindings[3];
        this.openOnlineButton.setTag(null);
        this.gridLayout = (GridLayout) bindings[4];
        this.gridLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
