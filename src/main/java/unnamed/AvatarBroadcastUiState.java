/*
 * Immutable UI state for the avatar broadcast screen: the avatar list state, whether settings are
 * shown, the background state and the isDiffAvatarEnabled flag. New states come from copy$default,
 * which uses a bitmask to choose which arguments to replace with this object's current values.
 * Instances compare and hash field by field, so two states built from equal parts are
 * interchangeable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarBroadcastUiState {

    public final AvatarListUiState avatarListUiState;
    public final boolean isShownSettings;
    public final BackgroundUiState backgroundUiState;
    public final boolean isDiffAvatarEnabled;

    public AvatarBroadcastUiState(final AvatarListUiState avatarListUiState, final boolean isShownSettings, final BackgroundUiState backgroundUiState, final boolean isDiffAvatarEnabled) {
        this.avatarListUiState = avatarListUiState;
        this.isShownSettings = isShownSettings;
        this.backgroundUiState = backgroundUiState;
        this.isDiffAvatarEnabled = isDiffAvatarEnabled;
    }

    /**
     * Each set bit in n keeps the existing value in place of the passed argument: 0x1 avatar list,
     * 0x2 settings flag, 0x4 background, 0x8 diff flag. For example, n = 0x5 keeps the list and
     * background and takes the passed shown and diff values.
     */
    public static AvatarBroadcastUiState copy$default(final AvatarBroadcastUiState avatarBroadcastUiState, AvatarListUiState avatarListUiState, boolean shown, BackgroundUiState backgroundUiState, boolean diff, final int n) {
        if ((n & 0x1) != 0x0) {
            avatarListUiState = avatarBroadcastUiState.avatarListUiState;
        }
        if ((n & 0x2) != 0x0) {
            shown = avatarBroadcastUiState.isShownSettings;
        }
        if ((n & 0x4) != 0x0) {
            backgroundUiState = avatarBroadcastUiState.backgroundUiState;
        }
        if ((n & 0x8) != 0x0) {
            diff = avatarBroadcastUiState.isDiffAvatarEnabled;
        }
        return new AvatarBroadcastUiState(avatarListUiState, shown, backgroundUiState, diff);
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AvatarBroadcastUiState) {
            final AvatarBroadcastUiState avatarBroadcastUiState = (AvatarBroadcastUiState) o;
            // The avatar list is compared with Intrinsics.areEqual, which accepts nulls.
            // backgroundUiState.equals is called directly, so this instance's background must be
            // non-null whenever the avatar list and settings flag match.
            return Intrinsics.areEqual(this.avatarListUiState, avatarBroadcastUiState.avatarListUiState) && this.isShownSettings == avatarBroadcastUiState.isShownSettings && this.backgroundUiState.equals(avatarBroadcastUiState.backgroundUiState) && this.isDiffAvatarEnabled == avatarBroadcastUiState.isDiffAvatarEnabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the fields in declaration order with multiplier 31.
        // avatarListUiState.hashCode() and backgroundUiState.hashCode() are called directly, so
        // both must be non-null.
        return Boolean.hashCode(this.isDiffAvatarEnabled) + (FragmentEffectUtils.combineBooleanHash(this.avatarListUiState.hashCode() * 31, 31, this.isShownSettings) + this.backgroundUiState.hashCode()) * 31;
    }

    @NonNull
    @Override
    public final String toString() {
        return "AvatarBroadcastUiState(avatarListUiState=" + this.avatarListUiState + ", isShownSettings=" + this.isShownSettings + ", backgroundUiState=" + this.backgroundUiState + ", isDiffAvatarEnabled=" + this.isDiffAvatarEnabled + ")";
    }
}
