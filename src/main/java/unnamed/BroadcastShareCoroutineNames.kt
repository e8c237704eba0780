package unnamed

import tv.quasalia.service.log.AfterBroadcastFinishedLog

/*
 * BroadcastShareCoroutine's gaps: its dialog (the broadcast result dialog, which the first commit names
 * ThanksRequestDialogFragment there and the build holds as BroadcastFinishDialog) and the log it sends.
 */

/** The broadcast result's after-finish log: [action] for the finished live's session (as ThanksRequestDialogFragment's). */
fun BroadcastFinishDialog.sendFinishedLog(action: AfterBroadcastFinishedLog.Action) {
    AnalyticsLogger.log(AfterBroadcastFinishedLog(viewModel.sessionId, action.kind))
}
