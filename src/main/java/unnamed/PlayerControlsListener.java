/*
 * Connects a media Player and the host's control views to the AnchoredPopup it wraps. onEvents
 * maps the changed event flags to the host's update methods. onClick finds which host button was
 * pressed and issues the matching Player call only when that command is available. seekToPosition
 * ends a scrub by seeking within a single window or across the timeline's windows. Clicks and
 * seeks reset the layout helper's hide callbacks, while settings popups remove them until they are
 * dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import androidx.media3.common.Player;

public final class PlayerControlsListener implements Player.Listener, View.OnClickListener,
        PopupWindow.OnDismissListener {

    public final AnchoredPopup mPlayerHost;

    public PlayerControlsListener(AnchoredPopup host) {
        mPlayerHost = host;
    }

    /**
     * Clears scrubbing and, unless start is true, seeks to position in milliseconds, then
     * refreshes progress. In multi-window mode the position spans every window. For example,
     * windows of 10000 and 20000 ms with position 25000 subtract 10000 and seek window 1 at 15000.
     * A position past the end is clamped to the last window's duration.
     */
    public final void seekToPosition(long position, boolean start) {
        mPlayerHost.scrubbing = false;
        if (!start) {
            Player player3 = mPlayerHost.player;
            if (player3 != null) {
                // The multi-window path requires both commands; without them no seek happens, but
                // progress is still refreshed.
                if (mPlayerHost.multiWindowTimeBar) {
                    if (player3.isCommandAvailable(17) && player3.isCommandAvailable(10)) {
                        MediaTimeline timeline = player3.getCurrentTimeline();
                        int windowCount = timeline.getWindowCount();
                        int windowNumber = 0;
                        // Walk the windows until the position falls inside one; clamp to the last window.
                        while (true) {
                            // Window durations are converted from microseconds to milliseconds
                            // before comparing with position.
                            long durationMs = PlaybackUtil.usToMs(timeline.getWindow(windowNumber, mPlayerHost.window, 0L).durationUs);
                            if (position >= durationMs) {
                                if (windowNumber != windowCount - 1) {
                                    position -= durationMs;
                                    windowNumber++;
                                    continue;
                                }
                                position = durationMs;
                            }
                            player3.seekToWindow(windowNumber, position);
                            break;
                        }
                    }
                } else if (player3.isCommandAvailable(5)) {
                    player3.seekTo(position);
                }
                mPlayerHost.updateProgress();
            }
        }
        // Runs even when no seek took place, for example when start is true or there is no player.
        mPlayerHost.layoutHelper.resetHideCallbacks();
    }

    @Override
    public final void onDismiss() {
        // The hide callbacks come back only when the host asks for it on dismiss.
        if (mPlayerHost.hideOnDismiss) {
            mPlayerHost.layoutHelper.resetHideCallbacks();
        }
    }

    @Override
    public void onClick(View view) {
        ImageView subtitleOff = mPlayerHost.subtitleOffButton;
        View subtitle = mPlayerHost.subtitleButton;
        View settings = mPlayerHost.settingsButton;
        View exit = mPlayerHost.exitButton;

        AnchorLayoutHelper layout = mPlayerHost.layoutHelper;
        Player player = mPlayerHost.player;
        // With no player a click does nothing, and the hide callbacks are not reset either.
        if (player == null) {
            return;
        }

        layout.resetHideCallbacks();
        // Buttons are matched by identity against the host's views; a view matching none only
        // resets the hide callbacks.
        if (mPlayerHost.nextButton == view) {
            if (player.isCommandAvailable(9)) {
                player.seekToNext();
            }
        } else if (mPlayerHost.previousButton == view) {
            if (player.isCommandAvailable(7)) {
                player.seekToPrevious();
            }
        } else if (mPlayerHost.fastForwardButton == view) {
            // Fast forward is skipped while the playback state is 4, as well as when the command
            // is unavailable.
            if (player.getPlaybackState() != 4 && player.isCommandAvailable(12)) {
                player.seekForward();
            }
        } else if (mPlayerHost.rewindButton == view) {
            if (player.isCommandAvailable(11)) {
                player.seekBack();
            }
        } else if (mPlayerHost.playPauseButton == view) {
            // The same button either starts playback or pauses, depending on what the host would
            // display for it.
            if (PlaybackUtil.shouldShowPlayButton(player, mPlayerHost.showPlayButtonWhenSuppressed)) {
                PlaybackUtil.startPlayback(player);
            } else if (player.isCommandAvailable(1)) {
                player.pause();
            }
        } else if (mPlayerHost.repeatToggleButton == view) {
            if (player.isCommandAvailable(15)) {
                int mode = player.getRepeatMode();
                int modes = mPlayerHost.repeatToggleModes;
                // Cycle to the next mode; mode 0 is always allowed, modes 1 and 2 only when enabled.
                for (int i = 1; i <= 2; i++) {
                    // Example: from mode 0 with toggle modes 2, mode 1 is rejected and 2 is
                    // chosen. From mode 1 with toggle modes 0, mode 2 is rejected and 0 is chosen.
                    // From mode 0 with toggle modes 0 neither candidate passes, so the mode is set
                    // back unchanged.
                    int proposedMode = (mode + i) % 3;
                    if (proposedMode == 0
                            || (proposedMode == 1
                            && (modes & 1) != 0)
                            || (proposedMode == 2
                            && (modes & 2) != 0)) {
                        mode = proposedMode;
                        break;
                    }
                }
                player.setRepeatMode(mode);
            }
        } else if (mPlayerHost.shuffleButton == view) {
            if (player.isCommandAvailable(14)) {
                player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
            }
        } else if (exit == view) {
            // Hide callbacks are removed before each settings window opens so it is not
            // interrupted; onDismiss may reset them later.
            layout.removeHideCallbacks();
            mPlayerHost.showSettingsWindow(mPlayerHost.exitAdapter, exit);
        } else if (settings == view) {
            layout.removeHideCallbacks();
            mPlayerHost.showSettingsWindow(mPlayerHost.settingsAdapter, settings);
        } else if (subtitle == view) {
            layout.removeHideCallbacks();
            mPlayerHost.showSettingsWindow(mPlayerHost.subtitleAdapter, subtitle);
        } else if (subtitleOff == view) {
            layout.removeHideCallbacks();
            mPlayerHost.showSettingsWindow(mPlayerHost.subtitleOffAdapter, subtitleOff);
        }
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        EventFlags flags = events.value;
        // Each update runs when any of its listed flags is in the event set. Flag 13 appears in
        // every check, so an event set containing it refreshes all eight parts of the controls.
        if (flags.containsAny(4, 5, 13)) {
            mPlayerHost.updatePlayPauseButton();
        }
        if (flags.containsAny(4, 5, 7, 13)) {
            mPlayerHost.updateProgress();
        }
        if (flags.containsAny(8, 13)) {
            mPlayerHost.updateRepeatModeButton();
        }
        if (flags.containsAny(9, 13)) {
            mPlayerHost.updateShuffleButton();
        }
        if (flags.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            mPlayerHost.updateNavigation();
        }
        if (flags.containsAny(11, 0, 13)) {
            mPlayerHost.updateTimeline();
        }
        if (flags.containsAny(12, 13)) {
            mPlayerHost.updatePlaybackSpeedList();
        }
        if (flags.containsAny(2, 13)) {
            mPlayerHost.updateTrackLists();
        }
    }
}
