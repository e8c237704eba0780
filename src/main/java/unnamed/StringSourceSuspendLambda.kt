package unnamed

import tv.quasalia.service.data.StringSource

// PopupNoticeViewModel: loads the result for [msgId] and emits a success or failure event carrying its message.
suspend fun PopupNoticeViewModel.emitStringSource(msgId: Long) {
    val e = noticeCache
    // Loads on the cache's own dispatcher and suspends until the result is ready.
    val bzc1 = ViewUtils2.withContinuationContext(e.source as TaskDispatcher, LiveSessionSuspendLambda(e, msgId, null, 4)) as RoomInfo
    val b1 = bzc1.success
    val channel = events
    // Both outcomes carry the result's message; only the event type differs.
    if (b1) {
        val d = ShowSuccessToast(StringSource(bzc1.message()))
        channel.emitEvent(d)
    } else {
        val b2 = ShowFailureToast(StringSource(bzc1.message()))
        channel.emitEvent(b2)
    }
}
