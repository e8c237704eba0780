package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

import tv.quasalia.android.R;

/**
 * The player controller that OfficialPlayerControllerView extends: the app's own copy of media3's
 * PlayerControlView (its listener PlayerControlsListener.java is that copy's; the copy itself is not
 * in the tree, and media3's class doesn't take this controller's views: its skip-amount views are
 * not TextViews and its time bar is the app's PlayerTimeBar). Written in its plainest working form
 * with the members the controller calls: it inflates the layout named by controller_layout_id,
 * shows the player's state in the play/pause button (exo_play_pause), the time bar (exo_progress) and
 * the played time (exo_position), seeks where the time bar is dropped, and hides itself after the
 * show timeout (none when negative).
 */
public class AnchoredPopup extends FrameLayout {
    private Player player;
    private int showTimeoutMs = 5000;
    private final View playPauseButton;
    private final PlayerTimeBar timeBar;
    /** The played time (exo_position), as media3's controller shows it. */
    private final TextView positionView;
    private final StringBuilder timeText = new StringBuilder();
    private final java.util.Formatter timeFormatter = new java.util.Formatter(timeText, java.util.Locale.getDefault());
    /** The settings list's window (media3's settingsWindow): a row's pick (ItemClickListener kind 0) closes it. */
    public final PopupWindow popupWindow;
    private final Runnable hideAction = this::hide;
    private final Runnable updateProgressAction = this::updateProgress;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            updatePlayPauseButton();
            updateProgress();
        }
    };

    public AnchoredPopup(Context context, AttributeSet attrs, AttributeSet playbackAttrs) {
        super(context, attrs);
        popupWindow = new PopupWindow(context);
        int layoutId = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.controller_layout_id});
            layoutId = a.getResourceId(0, 0);
            a.recycle();
        }
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        playPauseButton = findViewById(R.id.exo_play_pause);
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(v -> {
                if (player != null) {
                    Util.handlePlayPauseButtonAction(player);
                    resetHideCallbacks();
                }
            });
        }
        positionView = findViewById(R.id.exo_position);
        View bar = findViewById(R.id.exo_progress);
        timeBar = bar instanceof PlayerTimeBar ? (PlayerTimeBar) bar : null;
        if (timeBar != null) {
            timeBar.addListener(new TimeBarScrubListener() {
                @Override
                public void onScrubStart(PlayerTimeBar timeBar, long position) {
                    removeCallbacks(hideAction);
                }

                @Override
                public void onScrubMove(PlayerTimeBar timeBar, long position) {
                }

                @Override
                public void onScrubStop(PlayerTimeBar timeBar, long position, boolean canceled) {
                    if (!canceled && player != null && player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
                        player.seekTo(position);
                    }
                    updateProgress();
                    resetHideCallbacks();
                }
            });
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updatePlayPauseButton();
        updateProgress();
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        if (getVisibility() == VISIBLE) {
            resetHideCallbacks();
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        updatePlayPauseButton();
        updateProgress();
        resetHideCallbacks();
    }

    public void hide() {
        setVisibility(GONE);
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            resetHideCallbacks();
        }
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }

    private void resetHideCallbacks() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0 && isAttachedToWindow()) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    private void updatePlayPauseButton() {
        if (playPauseButton == null) {
            return;
        }
        boolean showPlay = player == null || Util.shouldShowPlayButton(player);
        String label = getResources().getString(showPlay ? R.string.exo_controls_play_description : R.string.exo_controls_pause_description);
        playPauseButton.setContentDescription(label);
        if (playPauseButton instanceof TextView) {
            ((TextView) playPauseButton).setText(label);
        }
        playPauseButton.setEnabled(player != null && Util.shouldEnablePlayPauseButton(player));
    }

    private void updateProgress() {
        removeCallbacks(updateProgressAction);
        if (timeBar == null || player == null) {
            return;
        }
        long duration = player.getDuration();
        if (duration > 0) {
            timeBar.setDuration(duration);
        }
        timeBar.setPosition(player.getCurrentPosition());
        if (positionView != null) {
            positionView.setText(Util.getStringForTime(timeText, timeFormatter, player.getCurrentPosition()));
        }
        timeBar.setBufferedPosition(player.getBufferedPosition());
        if (player.isPlaying() && isAttachedToWindow()) {
            postDelayed(updateProgressAction, timeBar.getPreferredUpdateDelay());
        }
    }

    /** A speed picked in the settings list (SelectionAdapter) plays from now on. */
    public static void select(AnchoredPopup popup, float speed) {
        if (popup.player != null) {
            popup.player.setPlaybackSpeed(speed);
        }
    }
}
