package unnamed;

import tv.quasalia.android.common.PassTouchEventsThroughComposeView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import tv.quasalia.widget.GiftBoxContainer;
import tv.quasalia.widget.KaraokeLyricView;
import tv.quasalia.widget.LiveBroadcastBottomControllerView;
import tv.quasalia.widget.LiveTitleEditor;
import tv.quasalia.widget.gift.GiftLayerView;
import tv.quasalia.dialog.CommonWebDialogView;

/**
 * The binding base of layout activity_live_broadcast (the androidx generated-binding form): its views, its variables and inflate/bind; LiveBroadcastBinding fills it in.
 */
public abstract class LiveBroadcastBindingBase extends DataBindingBase2 {
    public final ComposeView animationComposeView;
    public final PassTouchEventsThroughComposeView overlayComposeView;
    public final SurfaceView glPlayer;
    public final ComposeView trafficComposeView;
    public final ComposeView giftComposeView;
    public final GiftBoxContainer giftBoxContainer;
    public final GiftLayerView giftLayerView;
    public final KaraokeLyricView karaokeLyricView;
    public final ComposeView announceComposeView;
    public final ImageView mirrorImageView;
    public final FrameLayout battleContainer;
    public final TextView programGuideText;
    public final ProgressBar battleProgress;
    public final LiveTitleEditor liveTitleEditor;
    public final CommonWebDialogView trainingGuideLayout;
    public final ProgressBar programGuideProgress;
    public final LiveBroadcastBottomControllerView bottomController;
    public final FrameLayout rootLayout;
    public final ConstraintLayout screenLayout;
    public final TextureView textureView;
    public final TXCloudVideoView cloudVideoView;
    public final View spacerView;
    /** LiveBroadcastActivity2's / RadioBroadcastActivity's names of the same views: glPlayer, textureView, karaokeLyricView. */
    public final SurfaceView surfaceView;
    public final TextureView specialGiftTextureView;
    public final KaraokeLyricView mediaController;
    /** LiveBroadcastActivity2's / RadioBroadcastActivity's views that carry no binding expression (looked up by id). */
    public final TextView countdownText;
    public final ImageView floatingIconView;
    public final ComposeView mainComposeView;
    public final PassTouchEventsThroughComposeView passThroughComposeView;
    public final ComposeView dialogComposeView;
    public final ImageView menuButton;
    public final GiftAnimationView giftAnimationView;
    public final StreamingMessageView streamingMessageView;
    /** The TRTC collab's video containers in the screen layout (LiveRoomEventCollector sets their constraints). */
    public final FrameLayout localVideoContainer;
    public final FrameLayout remoteVideoContainer;
    protected LiveBroadcastViewModel viewModel;
    /** The binding's tick variable (id 333). */
    protected Long tick;

    protected LiveBroadcastBindingBase(Object bindingComponent, View root, ComposeView animationComposeView, PassTouchEventsThroughComposeView overlayComposeView, SurfaceView glPlayer, ComposeView trafficComposeView, ComposeView giftComposeView, GiftBoxContainer giftBoxContainer, GiftLayerView giftLayerView, KaraokeLyricView karaokeLyricView, ComposeView announceComposeView, ImageView mirrorImageView, FrameLayout battleContainer, TextView programGuideText, ProgressBar battleProgress, LiveTitleEditor liveTitleEditor, CommonWebDialogView trainingGuideLayout, ProgressBar programGuideProgress, LiveBroadcastBottomControllerView bottomController, FrameLayout rootLayout, ConstraintLayout screenLayout, TextureView textureView, TXCloudVideoView cloudVideoView, View spacerView) {
        super(bindingComponent, root, 6);
        this.animationComposeView = animationComposeView;
        this.overlayComposeView = overlayComposeView;
        this.glPlayer = glPlayer;
        this.trafficComposeView = trafficComposeView;
        this.giftComposeView = giftComposeView;
        this.giftBoxContainer = giftBoxContainer;
        this.giftLayerView = giftLayerView;
        this.karaokeLyricView = karaokeLyricView;
        this.announceComposeView = announceComposeView;
        this.mirrorImageView = mirrorImageView;
        this.battleContainer = battleContainer;
        this.programGuideText = programGuideText;
        this.battleProgress = battleProgress;
        this.liveTitleEditor = liveTitleEditor;
        this.trainingGuideLayout = trainingGuideLayout;
        this.programGuideProgress = programGuideProgress;
        this.bottomController = bottomController;
        this.rootLayout = rootLayout;
        this.screenLayout = screenLayout;
        this.textureView = textureView;
        this.cloudVideoView = cloudVideoView;
        this.spacerView = spacerView;
        this.surfaceView = glPlayer;
        this.specialGiftTextureView = textureView;
        this.mediaController = karaokeLyricView;
        this.countdownText = root.findViewById(R.id.countdown_text);
        this.floatingIconView = root.findViewById(R.id.floating_icon_view);
        this.mainComposeView = root.findViewById(R.id.main_compose_view);
        this.passThroughComposeView = root.findViewById(R.id.pass_through_compose_view);
        this.dialogComposeView = root.findViewById(R.id.dialog_compose_view);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.giftAnimationView = root.findViewById(R.id.gift_animation_view);
        this.streamingMessageView = root.findViewById(R.id.streaming_message_view);
        this.localVideoContainer = root.findViewById(R.id.local_video_container);
        this.remoteVideoContainer = root.findViewById(R.id.remote_video_container);
    }

    public abstract void setViewModel(LiveBroadcastViewModel viewModel);

    public static LiveBroadcastBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_live_broadcast, parent, attachToParent);
    }

    public static LiveBroadcastBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
