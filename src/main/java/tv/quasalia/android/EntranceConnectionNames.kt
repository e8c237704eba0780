package tv.quasalia.android

import unnamed.VerifyLiveEnterDialogState

/** The hub's live-enter check (sendRequestCoroutine's connection callback): its verify dialog's state. */
val EntranceActivity.EntranceViewModel.connectionCallback: VerifyLiveEnterDialogState
    get() = verifyLiveEnterDialogState
