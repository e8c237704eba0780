package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout activity_liked_movie_picker: the liked-movie list and the no-video view. */
public final class ActivityLikedMoviePickerBinding extends DataBindingBase2 {
    public final RecyclerView recyclerVideo;
    public final View visibilityNoVideo;
    protected Object viewModel;
    public long dirtyFlags;

    public ActivityLikedMoviePickerBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.recyclerVideo = (RecyclerView) bindings[1];
        this.recyclerVideo.setTag(null);
        this.visibilityNoVideo = (View) bindings[2];
        this.visibilityNoVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel(value);
            return true;
        }
        return false;
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
