/*
 * A single class that serves as four different callbacks; each callback method casts payload to
 * the one type it needs. An instance only works with the callback that matches what it was built
 * with. The reversed flag means something different to each callback: a message argument in
 * accept, a switch to fixed index and position values in resolvePosition, a stored preference in
 * onSuccess, and extra insets in applyInsets. kind is read only by resolvePosition.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Objects;
import androidx.media3.common.MediaItem;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class MixedCallback implements FanclubEventListener,
                                            PositionResolver,
                                            ResultCallback4,
                                            OnSuccessListener {
    /**
     * Value 1 picks the single-MediaItem branch of resolvePosition, and any other value picks the
     * list branch; the activity constructor sets it to 0.
     */
    public final int kind;
    public final Object payload;
    public final boolean reversed;

    /**
     * Builds the form used by applyInsets, where payload must be the activity.
     */
    public MixedCallback(final boolean reversed, final LiveBroadcastActivity2 payload) {
        this.kind = 0;
        this.reversed = reversed;
        this.payload = payload;
    }

    /**
     * payload must be a PlaybackMode and o a PlayerHolder. The update is begun before the released
     * check, and a released player is left alone. Listeners are notified, and event 20 is queued,
     * only when the mode actually changes. Message 31 is sent on every call that reaches past the
     * check.
     */
    @Override
    public void accept(final Object o) {
        final PlaybackMode playbackMode = (PlaybackMode) this.payload;
        final ConstrainTo constrainTo = ((PlayerHolder) o).player;
        final ImmutableMapLookupBase3 immutableMapLookupBase3 = constrainTo.listeners;
        constrainTo.beginUpdate();
        if (!constrainTo.released) {
            if (true ^ Objects.equals(constrainTo.playbackMode,
                                      playbackMode)) {
                constrainTo.playbackMode = playbackMode;
                constrainTo.notifyModeChanged(1, 3, playbackMode);
                immutableMapLookupBase3.queueEvent(20,
                                                   new MultiplexedCallback(playbackMode, 8));
            }
            final InvisibleView invisibleView = constrainTo.playerComponents;
            final PlaybackMode modeChangeDispatcher = constrainTo.playbackMode;
            final MessageHandler handlerWrapper = invisibleView.handlerWrapper;
            final MessageBuilder builder = MessageHandler.obtainBuilder();
            // arg1 carries reversed as 1 or 0, and obj carries the mode now stored on the player.
            builder.message = handlerWrapper.handler.obtainMessage(31, reversed ? 1 : 0, 0,
                                                                   modeChangeDispatcher);
            builder.send();
            // Queued listener events are delivered only here, after the message has been sent.
            immutableMapLookupBase3.flushEvents();
        }
    }

    /**
     * When reversed is set, fixed values of -1 and -9223372036854775807L are passed in place of
     * the player's current item index and position.
     */
    @Override
    public Object resolvePosition(final Timeline2 timeline2, final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId,
                                  final int n) {
        switch (this.kind) {
            default: {
                int currentMediaItemIndex;
                long currentPosition;
                if (!reversed) {
                    currentMediaItemIndex = timeline2.player.getCurrentMediaItemIndex();
                } else {
                    currentMediaItemIndex = -1;
                }
                if (!reversed) {
                    currentPosition = timeline2.player.getCurrentPosition();
                } else {
                    currentPosition = -9223372036854775807L;
                }
                // In this branch payload must be a List.
                return timeline2.computePosition(periodId, (List) this.payload,
                                                 currentMediaItemIndex, currentPosition);
            }
            case 1: {
                int currentMediaItemIndex2;
                long currentPosition2;
                if (!reversed) {
                    currentMediaItemIndex2 = timeline2.player.getCurrentMediaItemIndex();
                } else {
                    currentMediaItemIndex2 = -1;
                }
                if (!reversed) {
                    currentPosition2 = timeline2.player.getCurrentPosition();
                } else {
                    currentPosition2 = -9223372036854775807L;
                }
                // In this branch payload must be a single MediaItem, which is wrapped in a
                // one-element list.
                return timeline2.computePosition(periodId, ImmutableLists.of(
                                                         (MediaItem) this.payload),
                                                 currentMediaItemIndex2, currentPosition2);
            }
        }
    }

    /**
     * payload must be a Context. The reversed flag is stored as "proxy_retention"; apply() writes
     * it to disk asynchronously.
     */
    @Override
    public void onSuccess(final Object o) {
        final Context context = (Context) this.payload;
        final SharedPreferences.Editor edit =
                CommonUtils.getMessagingPreferences(context).edit();
        edit.putBoolean("proxy_retention", reversed);
        edit.apply();
    }

    /**
     * The view takes its left, right and bottom padding from the mask-128 insets, and also from
     * the mask-519 insets when reversed is set. The content root's bottom padding is the mask-8
     * bottom minus what the view already took. For example, with a mask-8 bottom of 300, a
     * mask-128 bottom of 0, a mask-519 bottom of 48 and reversed set, the view gets 48 and the
     * content root gets 252.
     */
    @Override
    public WindowInsetsCompat applyInsets(final View view, WindowInsetsCompat a) {
        final LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) this.payload;
        final WindowInsetsCompat a2 = a;
        final Insets insets = a2.getInsets(128);
        final Insets insets2 = a2.getInsets(519);
        final int c = insets2.right;
        final int a3 = insets2.left;
        final Insets insets3 = a2.getInsets(8);
        final int d = insets3.bottom;
        final int d2 = insets.bottom;
        int n;
        if (!reversed) {
            n = 0;
        } else {
            n = insets2.bottom;
        }
        view.setPadding(insets.left + (!reversed ? 0 : a3), 0, insets.right + (!reversed ? 0 : c),
                        d2 + n);
        // Below API 30 the content root's side padding is set to 0; from API 30 it takes the
        // mask-519 left and right.
        if (Build.VERSION.SDK_INT < 30) {
            final View contentRoot = liveBroadcastActivity2.getBinding().contentRoot;
            final int paddingTop = contentRoot.getPaddingTop();
            int n2;
            if (!reversed) {
                n2 = 0;
            }
            else {
                n2 = insets2.bottom;
            }
            contentRoot.setPadding(0, paddingTop, 0, d - (insets.bottom + n2));
        }
        else {
            final View contentRoot2 = liveBroadcastActivity2.getBinding().contentRoot;
            final int paddingTop2 = contentRoot2.getPaddingTop();
            int d3 = d;
            int n4;
            if (!reversed) {
                n4 = 0;
            }
            else {
                n4 = insets2.bottom;
            }
            contentRoot2.setPadding(a3, paddingTop2, c, d3 - (insets.bottom + n4));
        }
        // The insets are returned unchanged, so they still reach the views below.
        return a;
    }

    /**
     * Builds the general form; kind and the type of payload must suit the callback that will be
     * used.
     */
    public MixedCallback(final Object payload, final boolean reversed, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.reversed = reversed;
    }
}
