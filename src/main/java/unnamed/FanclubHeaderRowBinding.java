package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;

/**
 * Binding of cell_fanclub_header, a fan club list's section title: variables 329 the title, 44 the
 * background. The app's mapper names GenreListBinding variant 2 for this layout; GenreListBinding
 * stays left out while its variant 0's names (ProfileImageModel, ProfileClickListener) are absent,
 * so the header's variant is bound here.
 */
public final class FanclubHeaderRowBinding extends DataBindingBase2 {
    public final TextView titleText;
    public String title;
    public BackgroundModel bgModel;
    public long dirtyFlags;

    public FanclubHeaderRowBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        titleText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 329) {
            title = (String) value;
        } else if (variableId == 44) {
            bgModel = (BackgroundModel) value;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        TextBindingAdapter.setText(titleText, title);
        BindingAdaptersKt.setBgModel(getRoot(), bgModel);
    }
}
