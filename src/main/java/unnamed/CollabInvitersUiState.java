/*
 * UI state for the collab inviters dialog that carries a possibly null user list and a loading
 * flag. It resolves the dialog's title and message strings from resources inside a composition.
 * Both fields define equality and hashing, so two states built from equal inputs compare equal.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.collab.CollabUsers;

public final class CollabInvitersUiState implements CollabUsersState {
    public final CollabUsers users;
    public final boolean isLoading;

    public CollabInvitersUiState(CollabUsers users, boolean isLoading) {
        this.users = users;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public final CollabUsers getUsers() {
        return this.users;
    }

    @Override
    public final String getTitle(Composer composer) {
        // The cast needs the runtime ComposerImpl; any other Composer implementation throws
        // ClassCastException here, and the same holds in getMessage.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        return HashCombiner.stringResource(composerImpl, 890237722, R.string.live_collab_inviters_dialog_title, composerImpl, false);
    }

    @Override
    public final String getMessage(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Same lookup as getTitle, but with its own fixed integer and the message resource id.
        return HashCombiner.stringResource(composerImpl, 1455366818, R.string.live_collab_inviters_dialog_message, composerImpl, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollabInvitersUiState) {
                CollabInvitersUiState collabInvitersUiState = (CollabInvitersUiState) obj;
                // Users are compared null-safely, so two states with null users and the same
                // loading flag are equal.
                if (Intrinsics.areEqual(this.users, collabInvitersUiState.users) && this.isLoading == collabInvitersUiState.isLoading) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        CollabUsers collabUsers = this.users;
        // A null user list hashes as 0 instead of throwing.
        if (collabUsers == null) {
            hashCode = 0;
        } else {
            hashCode = collabUsers.hashCode();
        }
        int i = hashCode * 31;
        // Standard 31-multiplier combination; for example, null users with isLoading true give 0 *
        // 31 + Boolean.hashCode(true) = 1231.
        return Boolean.hashCode(this.isLoading) + i;
    }

    @Override
    public final String toString() {
        CollabUsers collabUsers = this.users;
        boolean loading = this.isLoading;
        StringBuilder sb = new StringBuilder();
        sb.append("CollabInvitersUiState(users=");
        sb.append(collabUsers);
        sb.append(", isLoading=");
        sb.append(loading);
        sb.append(")");
        return sb.toString();
    }
}
