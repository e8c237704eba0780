package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import tv.quasalia.android.BR;
import tv.quasalia.android.streamerrank.StreamerRankBadgeView;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.widget.movieplayer.MovieSeekControllerConstraintView;

/**
 * Binding for layout fragment_movie_player (the movie player page): the views its callers reach
 * and the page state they set. The shrunk names M (movieTitle), C0 (controlsVisible), r0 (movie)
 * and w0 (the player's list status) are kept beside the full ones.
 */
public final class LiveState extends DataBindingBase2 {
    public long dirtyFlags;

    public final TextView movieTitle;
    public final TextView M;
    public final View expandIndicator;
    public final ImageView previewImage;
    public final StreamerRankBadgeView streamerRankBadge;
    public final ImageView eventThumbnail;
    public final View eventLinkView;
    public final MovieSeekControllerConstraintView seekController;
    public final MovieSeekControllerConstraintView activeIndicator;  // the same view (setIsActive)
    public final View giftButton;
    public final View optionButton;
    public final View actionButton;
    public final View webDialog;  // CommonWebDialogView (loadUrl) once that class compiles
    public final PlayerView playerView;
    public final View shareButton;
    public final TextView userName;
    public final SeekBar seekBar;  // inside seekController
    /** The edit button of the viewer's own published movie (MovieEditClickListener kind 1). */
    public final View editButton;

    public Movie movie;
    public Object r0;
    public Object w0;  // MovieStatus
    public boolean controlsVisible;
    public boolean C0;
    public boolean hideControls;
    public boolean titleExpanded;
    public String expandedTitle;
    public Object giftViewModel;  // GiftViewModel once that class compiles
    public Object tab;  // TabType
    public SuperfanRank superfanRank;
    public View.OnClickListener eventClickListener;

    public LiveState(View root) {
        super(0, root, null);
        // Slot 0 is the root; the views carry the tags binding_1 to binding_16.
        Object[] bindings = DataBindingBase2.mapBindings(root, 17, null, null);
        ((View) bindings[0]).setTag(null);
        this.movieTitle = (TextView) bindings[1];
        this.M = this.movieTitle;
        this.expandIndicator = (View) bindings[2];
        this.previewImage = (ImageView) bindings[3];
        this.streamerRankBadge = (StreamerRankBadgeView) bindings[4];
        this.eventThumbnail = (ImageView) bindings[5];
        this.eventLinkView = (View) bindings[6];
        this.seekController = (MovieSeekControllerConstraintView) bindings[7];
        this.activeIndicator = this.seekController;
        this.giftButton = (View) bindings[8];
        this.optionButton = (View) bindings[9];
        this.actionButton = (View) bindings[10];
        this.webDialog = (View) bindings[11];
        this.playerView = (PlayerView) bindings[12];
        this.shareButton = (View) bindings[13];
        this.userName = (TextView) bindings[14];
        this.seekBar = (SeekBar) bindings[15];
        this.editButton = (View) bindings[16];
        View[] tagged = {movieTitle, expandIndicator, previewImage, streamerRankBadge, eventThumbnail, eventLinkView,
                seekController, giftButton, optionButton, actionButton, webDialog, playerView, shareButton, userName, seekBar,
                editButton};
        for (View view : tagged) {
            view.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        this.r0 = movie;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movie);
        requestRebind();
    }

    public void setControlsVisible(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
        this.C0 = controlsVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setHideControls(boolean hideControls) {
        this.hideControls = hideControls;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public void setTitleExpanded(boolean titleExpanded) {
        this.titleExpanded = titleExpanded;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public void setExpandedTitle(String expandedTitle) {
        this.expandedTitle = expandedTitle;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    public void setGiftViewModel(Object giftViewModel) {
        this.giftViewModel = giftViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    public void setTab(Object tab) {
        this.tab = tab;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    public void setSuperfanRank(SuperfanRank superfanRank) {
        this.superfanRank = superfanRank;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    public void setEventClickListener(View.OnClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.movie == variableId) {
            setMovie((Movie) value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0x318L) != 0L && titleExpanded && expandedTitle != null) {
            movieTitle.setText(expandedTitle);
        }
        if ((dirty & 0x300L) != 0L) {
            eventThumbnail.setOnClickListener(eventClickListener);
        }
        if ((dirty & 0x201L) != 0L) {
            userName.setText(movie != null ? movie.userName : null);
        }
    }
}
