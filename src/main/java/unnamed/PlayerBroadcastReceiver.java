/*
 * Handles broadcasts for a MoviePlayerFragment according to the type code. Type 0 pauses on
 * headset disconnect, and type 1 releases the player. Any other type applies a playWhenReady
 * request addressed to the fragment's player id. For types 0 and 1, an intent without a true flag
 * extra is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tv.quasalia.android.MoviePlayerFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.Player;

public final class PlayerBroadcastReceiver extends BroadcastReceiver {

    public final int type;

    public final MoviePlayerFragment fragment;

    public PlayerBroadcastReceiver(MoviePlayerFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(this.type) {
            case 0: {
                if(intent != null && intent.getBooleanExtra("headsetDisconnected", false)) {
                    MoviePlayerFragment fragment = this.fragment;
                    // RESUMED is the highest lifecycle state, so this passes only while the
                    // fragment is resumed. Otherwise the broadcast is ignored.
                    if(fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                        fragment.pausePlayer(true);
                        return;
                    }
                }
                break;
            }
            case 1: {
                if(intent != null && intent.getBooleanExtra("releasePlayer", false)) {
                    this.fragment.releasePlayer();
                    return;
                }
                break;
            }
            default: {
                // A null intent gives a null player id, which matches only a view model whose
                // playerId is also null.
                String playerId = intent == null ? null : intent.getStringExtra("playerId");
                MoviePlayerFragment fragment = this.fragment;
                PlayerViewModel viewModel = fragment.fragmentViewModel;
                if(viewModel == null) {
                    // An uninitialized view model or binding throws
                    // UninitializedPropertyAccessException here instead of being skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                    throw null;
                }
                if(Intrinsics.areEqual(playerId, viewModel.playerId)) {
                    PlayerViewModel currentViewModel = fragment.fragmentViewModel;
                    if(currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    // Only an isStopped value of exactly FALSE continues. A null value is treated
                    // like stopped.
                    if(Intrinsics.areEqual(currentViewModel.isStopped.getValue(), Boolean.FALSE)) {
                        LiveState binding = fragment.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // When the view has no player, a new one is created with playWhenReady
                        // false. It therefore waits for the flag from the intent, applied below.
                        if(binding.playerView.getPlayer() == null) {
                            fragment.player = fragment.createPlayer();
                            Player newPlayer = fragment.player;
                            newPlayer.setPlayWhenReady(false);
                        }
                        LiveState currentBinding = fragment.binding;
                        if(currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The player is read back from the view, not from fragment.player. If the
                        // view still has none, nothing is applied.
                        Player player = currentBinding.playerView.getPlayer();
                        if(player != null) {
                            player.setPlayWhenReady(intent.getBooleanExtra("playWhenReady", false));
                        }
                    }
                }
            }
        }
    }
}
