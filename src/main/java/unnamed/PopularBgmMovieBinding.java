/*
 * Data binding for one popular BGM movie row. It shows three tags and the user name from the bound
 * movie, drives a selection overlay from the selected flag and handles item clicks through the
 * view model. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * tied to them. Bit 1 is the movie, bit 2 the view model, bit 4 selected, and bit 8 the full
 * refresh set by invalidateAll.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.Unit;
import tv.quasalia.service.data.PopularBGMMovie;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.widget.PortraitRectangleMovieImageView;

public final class PopularBgmMovieBinding extends DataBindingBase2 implements ActionHandler2 {
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final View mboundView5;
    public long mDirtyFlags;
    public final PortraitRectangleMovieImageView thumbnail;
    public PopularBGMMovie movie;
    public boolean selected;
    public ItemHolder4 viewModel;
    public final IndexedClickListener mCallback90;
    /**
     * Views with no bound expression, mapped by view id to slots 6 and 7 of the eight-slot
     * bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131363126, 6);
        VIEW_ID_MAP.put(2131362688, 7);
    }

    public PopularBgmMovieBinding(View root) {
        // The array has eight slots: 0 to 5 hold the bound views, and 6 and 7 are filled through
        // VIEW_ID_MAP.
        this(root, mapBindings(root, 8, null, VIEW_ID_MAP));
    }

    private PopularBgmMovieBinding(View root, Object[] bindings) {
        super(0, root, null);
        TextView caption = (TextView) bindings[7];
        PortraitRectangleMovieImageView thumbnailView = (PortraitRectangleMovieImageView) bindings[6];
        this.thumbnail = thumbnailView;
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = rootLayout;
        TextView tagText0 = (TextView) bindings[1];
        this.mboundView1 = tagText0;
        TextView tagText1 = (TextView) bindings[2];
        this.mboundView2 = tagText1;
        TextView tagText2 = (TextView) bindings[3];
        this.mboundView3 = tagText2;
        TextView userNameText = (TextView) bindings[4];
        this.mboundView4 = userNameText;
        this.mDirtyFlags = -1;
        View selectionOverlay = (View) bindings[5];
        this.mboundView5 = selectionOverlay;
        selectionOverlay.setTag(null);
        rootLayout.setTag(null);
        tagText0.setTag(null);
        tagText1.setTag(null);
        tagText2.setTag(null);
        userNameText.setTag(null);
        setRootTag(root);
        this.mCallback90 = new IndexedClickListener(this, 1);
        // invalidateAll replaces the -1 set above with 8, so the first pass runs every branch,
        // because masks 8, 9 and 12 all include bit 8.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 218:
                setMovie((PopularBGMMovie) variable);
                return true;
            case 267:
                setViewModel((ItemHolder4) variable);
                return true;
            case 178:
                // Unboxing means that a null Boolean throws NullPointerException.
                setSelected((Boolean) variable);
                return true;
            default:
                // Unknown variable ids return false, so the caller can tell that the variable does
                // not belong to this layout.
                return false;
        }
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    public final void setMovie(PopularBGMMovie movie) {
        this.movie = movie;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(218);
        requestRebind();
    }

    public final void setViewModel(ItemHolder4 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(267);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        PopularBGMMovie current = this.movie;
        ItemHolder4 viewModel = this.viewModel;
        if (viewModel != null) {
            // getClass forces a NullPointerException when no movie is bound, before anything is
            // posted.
            current.getClass();
            HolderState holder = viewModel.holder;
            PopularBgmViewModel model = (PopularBgmViewModel) holder.state.getValue();
            // The event is posted first; the movie's file is downloaded only if a lifecycle
            // context is available, and without one only the event goes out.
            model.events.postValue(Unit.INSTANCE);
            Context context = LifeCycleUtilsKt.getLifecycleContext(holder);
            if (context != null) {
                new ApiClient2(context).downloadMovie(current.getFile(), new DownloadCallback(model, context, 0));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called during the pass
        // marks a new rebind and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PopularBGMMovie movie = this.movie;
        boolean selected = this.selected;
        String userName = null;
        String tag0;
        String tag1;
        String tag2;
        boolean notExist = false;
        // Mask 9 covers the movie (1) and the full refresh (8); after a movie change dirtyFlags is
        // 1, and 1 & 9 = 1 reruns the text views.
        if ((dirtyFlags & 9) != 0) {
            List tags;
            if (movie != null) {
                userName = movie.getUserName();
                tags = movie.getTags();
            } else {
                tags = null;
            }
            if (tags != null) {
                // A non-null tag list must hold at least three entries, because the first three
                // are read directly.
                tag0 = (String) tags.get(0);
                tag1 = (String) tags.get(1);
                tag2 = (String) tags.get(2);
            } else {
                tag0 = null;
                tag1 = null;
                tag2 = null;
            }
        } else {
            tag0 = null;
            tag1 = null;
            tag2 = null;
        }
        if ((dirtyFlags & 12) != 0) {
            if (!selected) {
                // notExist is true exactly when selected is false; mask 12 covers selected (4) and
                // the full refresh (8).
                notExist = true;
            }
        }
        if ((dirtyFlags & 12) != 0) {
            BindingAdaptersKt.setIsExist(this.mboundView5, notExist);
        }
        if ((dirtyFlags & 8) != 0) {
            // The click listener never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(this.mCallback90);
        }
        if ((dirtyFlags & 9) != 0) {
            TextBindingAdapter.setText(this.mboundView1, tag0);
            TextBindingAdapter.setText(this.mboundView2, tag1);
            TextBindingAdapter.setText(this.mboundView3, tag2);
            TextBindingAdapter.setText(this.mboundView4, userName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which every branch of executeBindings checks through its masks 8, 9
            // and 12.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
