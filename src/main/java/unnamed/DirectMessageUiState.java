/*
 * Immutable screen state for a direct-message conversation with one user. canSendMessage is
 * derived in the constructor from both sendable flags, so copy never passes it and always gets it
 * recomputed; equals, hashCode and toString cover the eight constructor values and leave the
 * derived flag out.
 */
package unnamed;

import tv.quasalia.viewmodel.directmessage.DirectMessageUser;

public final class DirectMessageUiState {
    public final boolean canSendMessage;
    public final int freeSendableCount;
    public final boolean isShowSentAnimation;
    public final long lastReadMessageId;
    public final long myUserId;
    public final boolean mySendable;
    public final RequestLoadState requestLoadState;
    public final DirectMessageUser user;
    public final boolean userSendable;

    public DirectMessageUiState(long myUserId, DirectMessageUser user, boolean userSendable, boolean mySendable, int freeSendableCount, long lastReadMessageId, RequestLoadState requestLoadState, boolean isShowSentAnimation) {
        this.myUserId = myUserId;
        this.user = user;
        this.userSendable = userSendable;
        this.mySendable = mySendable;
        this.freeSendableCount = freeSendableCount;
        this.lastReadMessageId = lastReadMessageId;
        this.requestLoadState = requestLoadState;
        this.isShowSentAnimation = isShowSentAnimation;
        // e.g. mySendable true and userSendable false give false; only both true allow sending.
        this.canSendMessage = mySendable && userSendable;
    }

    // Bits of mask tell which values are taken from the given state instead of the arguments.
    public static DirectMessageUiState copy(DirectMessageUiState directMessageUiState, DirectMessageUser directMessageUser, boolean userSendable, boolean mySendable, int freeSendableCount, long lastReadMessageId, RequestLoadState requestLoadState, boolean isShowSentAnimation, int mask) {
        // No mask bit covers myUserId, so a copy always keeps the source state's user id.
        long myUserId = directMessageUiState.myUserId;
        // Worked example: mask 66 (2 | 64) keeps user and requestLoadState from the source state
        // and takes the other five values from the arguments; mask 0 takes all of them from the
        // arguments.
        DirectMessageUser user = (mask & 2) != 0 ? directMessageUiState.user : directMessageUser;
        boolean newUserSendable = (mask & 4) != 0 ? directMessageUiState.userSendable : userSendable;
        boolean newMySendable = (mask & 8) != 0 ? directMessageUiState.mySendable : mySendable;
        int newFreeSendableCount = (mask & 16) != 0 ? directMessageUiState.freeSendableCount : freeSendableCount;
        long newLastReadMessageId = (mask & 32) != 0 ? directMessageUiState.lastReadMessageId : lastReadMessageId;
        RequestLoadState newRequestLoadState = (mask & 64) != 0 ? directMessageUiState.requestLoadState : requestLoadState;
        boolean newIsShowSentAnimation = (mask & 128) != 0 ? directMessageUiState.isShowSentAnimation : isShowSentAnimation;
        return new DirectMessageUiState(myUserId, user, newUserSendable, newMySendable, newFreeSendableCount, newLastReadMessageId, newRequestLoadState, newIsShowSentAnimation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectMessageUiState)) {
            return false;
        }
        DirectMessageUiState directMessageUiState = (DirectMessageUiState) obj;
        // user and requestLoadState are compared with equals and so must be non-null;
        // canSendMessage needs no check because equal sendable flags give equal results.
        return this.myUserId == directMessageUiState.myUserId && this.user.equals(directMessageUiState.user) && this.userSendable == directMessageUiState.userSendable && this.mySendable == directMessageUiState.mySendable && this.freeSendableCount == directMessageUiState.freeSendableCount && this.lastReadMessageId == directMessageUiState.lastReadMessageId && this.requestLoadState.equals(directMessageUiState.requestLoadState) && this.isShowSentAnimation == directMessageUiState.isShowSentAnimation;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order with the usual multiply-by-31 scheme through
        // helper calls, myUserId innermost and isShowSentAnimation added last, consistent with
        // equals.
        return Boolean.hashCode(this.isShowSentAnimation) + ((this.requestLoadState.hashCode() + DataClassHelpers.hashLong(HashCombiner.combineInt(this.freeSendableCount, FragmentEffectUtils.combineBooleanHash(FragmentEffectUtils.combineBooleanHash((this.user.hashCode() + (Long.hashCode(this.myUserId) * 31)) * 31, 31, this.userSendable), 31, this.mySendable), 31), 31, this.lastReadMessageId)) * 31);
    }

    @Override
    public final String toString() {
        // canSendMessage is not printed; it can be read off the two sendable flags.
        return "DirectMessageUiState(myUserId=" + this.myUserId + ", user=" + this.user + ", userSendable=" + this.userSendable + ", mySendable=" + this.mySendable + ", freeSendableCount=" + this.freeSendableCount + ", lastReadMessageId=" + this.lastReadMessageId + ", requestLoadState=" + this.requestLoadState + ", isShowSentAnimation=" + this.isShowSentAnimation + ')';
    }
}
