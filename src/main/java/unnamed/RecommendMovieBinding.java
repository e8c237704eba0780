package unnamed;

import android.view.View;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.PortraitRectangleMovieImageView;

/**
 * Binding for layout cell_recommend_movie: the root view, which the layout tags
 * layout/cell_recommend_movie_0, and its thumbnail (`imageView`, binding_1, a
 * PortraitRectangleMovieImageView); variables the
 * recommend list's adapter (PortraitImageAdapter) sets: `bgModel` (BR 15, the root's background),
 * `onItemClick` (BR 256, the root's click) and `isSelected` (the root's selected state).
 */
public final class RecommendMovieBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final PortraitRectangleMovieImageView imageView;
    private BackgroundModel bgModel;
    private View.OnClickListener onItemClick;
    private boolean isSelected;

    public RecommendMovieBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        imageView = (PortraitRectangleMovieImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setBgModel(BackgroundModel bgModel) {
        this.bgModel = bgModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 15) {
            setBgModel((BackgroundModel) value);
            return true;
        }
        if (variableId == 256) {
            setOnItemClick((View.OnClickListener) value);
            return true;
        }
        return false;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        View root = getRoot();
        if ((flags & 3L) != 0L) {
            BindingAdaptersKt.setBgModel(root, bgModel);
        }
        if ((flags & 5L) != 0L) {
            root.setOnClickListener(onItemClick);
        }
        if ((flags & 9L) != 0L) {
            root.setSelected(isSelected);
        }
    }
}
