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

/**
 * Data-bound view holder. Subclasses implement the bind methods for each piece of state; the view
 * references are final and fixed at construction.
 */
public abstract class LiveAppItemViewHolder extends DataBindingBase2 {
    /**
     * The state fields are mutable, unlike the final view fields below.
     */
    public UserProfileState presenter;
    public CommentEditorViewModel userInfo;
    public BackgroundModel followBadgeState;
    public BackgroundModel followFooterState;
    public BackgroundModel giftHeaderState;
    public BackgroundModel commentState;
    public LiveappUiState uiState;
    public final ImageView compatSurface;
    public final ImageView avatarImage;
    public final ImageView giftView2;
    public final TextView badgeImage;
    public final TextView giftView;
    public final ConstraintLayout compactRoot;
    public final FrameLayout giftLayout;
    public final ImageView followView;
    public final TextView labelText;
    public final FrameLayout followLayout;
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final ComposeView composeView;
    public final FrameLayout iconLayout;
    public final ImageView iconImage;
    public final CircleNetworkImageView circleImage;
    public final Barrier followBarrier;
    public final LinearLayout footerLayout;
    public final AppCompatSeekBar seekBar;
    public final FrameLayout controlLayout;
    public final ImageView controlImage;
    public final FrameLayout actionLayout;
    public final ImageView actionImage;
    public final FrameLayout daimonLayout;

    /**
     * Each bind method receives the new state; how it reaches the views is left to the subclass.
     */
    public abstract void bindFollowBadge(BackgroundModel background);

    public abstract void bindFollowFooter(BackgroundModel background);

    public abstract void bindGiftHeader(BackgroundModel background);

    /**
     * Views are taken by position, and several parameters share a type. Swapping two ImageViews,
     * TextViews, FrameLayouts or Barriers still compiles but wires the wrong view to the field.
     */
    public LiveAppItemViewHolder(ViewScope scope, View target, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, ConstraintLayout compactRoot, FrameLayout frameLayout, ImageView imageView4, TextView textView3, FrameLayout frameLayout2, Barrier barrier, Barrier barrier2, ComposeView composeView, FrameLayout frameLayout3, ImageView imageView5, CircleNetworkImageView circleNetworkImageView, Barrier followBarrier, LinearLayout footerLayout, AppCompatSeekBar appCompatSeekBar, FrameLayout frameLayout4, ImageView imageView6, FrameLayout frameLayout5, ImageView imageView7, FrameLayout daimonLayout) {
        // The constant 6, the root view and the scope go to the base constructor before any view
        // field is assigned.
        super(6, target, scope);
        this.compatSurface = imageView;
        this.avatarImage = imageView2;
        this.giftView2 = imageView3;
        this.badgeImage = textView;
        this.giftView = textView2;
        this.compactRoot = compactRoot;
        this.giftLayout = frameLayout;
        this.followView = imageView4;
        this.labelText = textView3;
        this.followLayout = frameLayout2;
        this.topBarrier = barrier;
        this.bottomBarrier = barrier2;
        this.composeView = composeView;
        this.iconLayout = frameLayout3;
        this.iconImage = imageView5;
        this.circleImage = circleNetworkImageView;
        this.followBarrier = followBarrier;
        this.footerLayout = footerLayout;
        this.seekBar = appCompatSeekBar;
        this.controlLayout = frameLayout4;
        this.controlImage = imageView6;
        this.actionLayout = frameLayout5;
        this.actionImage = imageView7;
        this.daimonLayout = daimonLayout;
    }

    /**
     * Unlike the other bind methods, this one takes the live app UI state rather than a
     * BackgroundModel.
     */
    public abstract void bindCommentHeader(LiveappUiState state);

    public abstract void bindUserInfo(CommentEditorViewModel info);

}
