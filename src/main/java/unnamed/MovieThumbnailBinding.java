/*
 * Binds a movie thumbnail layout to a click handler and a MovieThumbnail, and tracks pending
 * changes in dirtyFlags. Each setter records a bit, 1 for the click handler and 2 for the movie.
 * c() clears the flags and updates only the views those bits affect, while p() sets bit 4 to force
 * a full first bind. A() sends variable ids 242 and 325 to the two setters and returns false for
 * any other id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.MovieThumbnail;
import tv.quasalia.widget.PortraitRectangleMovieImageView;

public final class MovieThumbnailBinding extends MovieThumbnailBindingBase {
    /**
     * Maps two view ids to slots 3 and 4 of the bindings array that the private constructor
     * receives.
     */
    public static final SparseIntArray viewIdLookup = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the p() call in the constructor replaces this with 4.
     */
    public long dirtyFlags = -1L;

    // view ids mapped to their binding indices
    static {
        viewIdLookup.put(2131363128, 3);
        viewIdLookup.put(2131363865, 4);
    }

    public MovieThumbnailBinding(View root) {
        this(root, r(root, 5, null, viewIdLookup));
    }

    private MovieThumbnailBinding(View root, Object[] bindings) {
        // Slots 3, 2 and 1 of the bindings array supply the image, title and published views to
        // the superclass, and slot 0 holds the root layout.
        super(null, root, (PortraitRectangleMovieImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ImageView throwVersionIcon = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.publishedView.setTag(null);
        z(root);
        this.p();
    }

    @Override
    public final boolean A(int variableId, Object value) {
        if (242 == variableId) {
            this.setClickHandler((View.OnClickListener) value);
            return true;
        } else if (325 == variableId) {
            this.setMovie((MovieThumbnail) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b(242);
        this.u();
    }

    @Override
    public final void setMovie(MovieThumbnail movie) {
        this.movie = movie;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.b(325);
        this.u();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter that records its bit after
            // the clear leaves that bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = this.clickHandler;
        MovieThumbnail movie = this.movie;
        // Mask 5 means click handler or first bind, and mask 6 means movie or first bind. For
        // example, setMovie alone sets 2: 2&6 updates the texts, while 2&5 is 0, so the listener
        // is left as it was.
        long dirtyFlags5 = dirtyFlags & 5L;
        long dirtyFlags6 = dirtyFlags & 6L;
        String title = null;
        String published = null;
        // When bit 2 or 4 is set and the movie is null, null is passed to both text setters.
        if (dirtyFlags6 != 0L && movie != null) {
            title = movie.getTitle();
            published = movie.getPublished();
        }

        if (dirtyFlags5 != 0L) {
            this.rootLayout.setOnClickListener(clickHandler);
        }

        if (dirtyFlags6 != 0L) {
            TextBindingAdapter.setText(this.titleView, title);
            TextBindingAdapter.setText(this.publishedView, published);
        }
    }


    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int index, Object value) {
        return false;
    }
}
