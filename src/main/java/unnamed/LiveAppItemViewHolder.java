/*
 * Abstract data-binding holder for a live-stream item layout. It keeps final references to the
 * views of the comment bar, follow and share buttons, chat frame, seek bar and action toggles. It
 * also has mutable binding variables (background models, live-app UI state, user view model,
 * presenter) that subclasses receive through the abstract setters. The constructor only stores the
 * views it is given and passes the root view and scope to the base class with the constant 6.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.liveapp.LiveappUiState;
import tv.quasalia.widget.CircleNetworkImageView;

public abstract class LiveAppItemViewHolder extends DataBindingBase2 {
    /**
     * Public, non-final binding variables; nothing here assigns them, so they hold whatever a
     * subclass or caller last wrote.
     */
    public UserProfileState presenter;
    public CommentEditorViewModel userInfo;
    /** The comment editor's bar state (LiveCommentEditorFragment's giftHandler). */
    public tv.quasalia.model.GiftHandler barHandler;
    /**
     * Background models for the follow, room, gift and main areas; setFollow, setRoom and setGift
     * accept the same type, but mainState has no abstract setter here.
     */
    public BackgroundModel followState;
    public BackgroundModel roomState;
    public BackgroundModel giftState;
    public BackgroundModel mainState;
    /**
     * Live-app UI state; setState takes this type and the field stays writable.
     */
    public LiveappUiState state;
    public final ImageView actionIcon;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView btnFollow;
    public final TextView btnShare;
    public final ConstraintLayout commentParent;
    public final FrameLayout frameChat;
    public final ImageView imgPhoto;
    public final TextView labelText;
    public final FrameLayout followLayout;
    /**
     * ConstraintLayout barriers, which place neighbouring views against the far edge of a group of
     * referenced views; they are held here like any other view.
     */
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final ComposeView liveBarChatView;
    public final FrameLayout liveBarPlus;
    public final ImageView liveBarPlusIcon;
    /**
     * Profile icon of the live bar, a circle-shaped network image view.
     */
    public final CircleNetworkImageView liveBarProfileIcon;
    public final Barrier followBarrier;
    public final LinearLayout liveCommentBar;
    public final AppCompatSeekBar seekBar;
    public final FrameLayout showActionButton;
    public final ImageView showActionIcon;
    public final FrameLayout showLiveChat;
    public final ImageView showLiveChatIcon;
    public final FrameLayout showLiveSeekBar;

    public abstract void setFollow(BackgroundModel background);

    public abstract void setRoom(BackgroundModel background);

    public abstract void setGift(BackgroundModel background);

    /**
     * Several parameters share a type (seven ImageView, six FrameLayout, three TextView, three
     * Barrier), so a caller that swaps two of the same type still compiles but wires the wrong
     * view into a field. Each argument goes to the field in its matching position.
     */
    public LiveAppItemViewHolder(ViewScope scope, View target, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, ConstraintLayout compactRoot, FrameLayout frameLayout, ImageView imageView4, TextView textView3, FrameLayout frameLayout2, Barrier barrier, Barrier barrier2, ComposeView composeView, FrameLayout frameLayout3, ImageView imageView5, CircleNetworkImageView circleNetworkImageView, Barrier followBarrier, LinearLayout footerLayout, AppCompatSeekBar appCompatSeekBar, FrameLayout frameLayout4, ImageView imageView6, FrameLayout frameLayout5, ImageView imageView7, FrameLayout daimonLayout) {
        // The base class gets the constant 6, the root view and the scope before any view field is
        // assigned.
        super(6, target, scope);
        this.actionIcon = imageView;
        this.avatarImage = imageView2;
        this.badgeImage = imageView3;
        this.btnFollow = textView;
        this.btnShare = textView2;
        this.commentParent = compactRoot;
        this.frameChat = frameLayout;
        this.imgPhoto = imageView4;
        this.labelText = textView3;
        this.followLayout = frameLayout2;
        this.topBarrier = barrier;
        this.bottomBarrier = barrier2;
        this.liveBarChatView = composeView;
        this.liveBarPlus = frameLayout3;
        this.liveBarPlusIcon = imageView5;
        this.liveBarProfileIcon = circleNetworkImageView;
        this.followBarrier = followBarrier;
        this.liveCommentBar = footerLayout;
        this.seekBar = appCompatSeekBar;
        this.showActionButton = frameLayout4;
        this.showActionIcon = imageView6;
        this.showLiveChat = frameLayout5;
        this.showLiveChatIcon = imageView7;
        this.showLiveSeekBar = daimonLayout;
    }

    public abstract void setState(LiveappUiState state);

    public abstract void setUser(CommentEditorViewModel info);

}
