/*
 * A flow collector that ignores the emitted value and uses each emission as a trigger. It stops
 * the fragment's player when playback is not allowed. It does this by comparing the shared view
 * model's current key with the key held by the fragment's own view model.
 */
package tv.quasalia.android;

import kotlin.coroutines.Continuation;

import unnamed.FragmentViewModel2;
import unnamed.PlayerHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlayerStateCollector implements FlowCollector {
    public final MoviePlayerFragment fragment;

    public PlayerStateCollector(MoviePlayerFragment moviePlayerFragment) {
        this.fragment = moviePlayerFragment;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        MoviePlayerFragment moviePlayerFragment = this.fragment;
        String value = (String) moviePlayerFragment.getViewModel().currentKey.getValue();
        FragmentViewModel2 fragmentViewModel = moviePlayerFragment.fragmentViewModel;
        if (fragmentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
            throw null;
        }
        // All three conditions must hold. isPlayable must be exactly FALSE, and a null value does
        // not count. The shared current key must be non-null and non-empty.
        if (Intrinsics.areEqual(fragmentViewModel.isPlayable.getValue(), Boolean.FALSE) && value != null && value.length() != 0) {
            FragmentViewModel2 fragmentViewModel2 = moviePlayerFragment.fragmentViewModel;
            if (fragmentViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                throw null;
            }
            // The player stops only when this fragment's key matches the shared current key, so
            // other pages keep playing. A null player is skipped.
            if (Intrinsics.areEqual(fragmentViewModel2.currentKey, value)) {
                PlayerHolder playerHolder = moviePlayerFragment.player;
                if (playerHolder != null) {
                    playerHolder.stop(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
