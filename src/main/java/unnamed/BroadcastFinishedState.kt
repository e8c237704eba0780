package unnamed

/**
 * The broadcast result screen's viewer-ranking state (ViewerRankingState) copied as its Java callers ask:
 * the values are the fields after the ranked viewers, and each set bit of [mask] keeps the state's own field
 * instead (bit 1 the ranked viewers, which are always kept, bit 2 the selected users, ... bit 128 the sent
 * animation).
 */
object BroadcastFinishedState {
    @JvmStatic
    fun copy(
        state: ViewerRankingState,
        selectedUsers: Set<Long>?,
        sentUsers: Set<Long>?,
        scheduleDialogShown: Boolean?,
        sending: Boolean,
        canSendDirectMessage: Boolean,
        restrictionDialogShown: Boolean,
        sentAnimationShown: Boolean,
        mask: Int,
    ): ViewerRankingState = ViewerRankingState(
        state.rankedViewers,
        if (mask and 2 != 0 || selectedUsers == null) state.selectedUsers else selectedUsers,
        if (mask and 4 != 0 || sentUsers == null) state.sentUsers else sentUsers,
        if (mask and 8 != 0 || scheduleDialogShown == null) state.isScheduleDialogShown else scheduleDialogShown,
        if (mask and 16 != 0) state.isSending else sending,
        if (mask and 32 != 0) state.canSendDirectMessage else canSendDirectMessage,
        if (mask and 64 != 0) state.isRestrictionDialogShown else restrictionDialogShown,
        if (mask and 128 != 0) state.isSentAnimationShown else sentAnimationShown,
    )
}
