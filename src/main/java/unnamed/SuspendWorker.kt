/*
 * A suspendable function object that applies one Boolean to one setting chosen by resumeIndex. It
 * calls a setter on helper.source or helper.delegate of the given LiveServiceContext and returns
 * that setter's result. Indices 0 to 17 each select a specific setter, and any other value falls
 * through to setSticky. For index 17, a successful setDraft also loads the current session and
 * records the value for that user in timeStore.
 */
package unnamed

import tv.quasalia.App

/**
 * [resumeIndex]에 따라 [enabled] 값을 해당 설정에 적용하는 작업
 */
internal class SuspendWorker(val source: LiveServiceContext, val enabled: Boolean, val resumeIndex: Int) : suspend () -> Any? {

    /** The compiled lambda's form that FunctionReferenceDispatcher creates: (source, enabled, continuation, kind). */
    constructor(source: LiveServiceContext, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>?, resumeIndex: Int) : this(source, enabled, resumeIndex)

    override suspend fun invoke(): Any? {
        // The helper is read again on each invocation, not captured at construction.
        val helper = source.helper
        return when (resumeIndex) {
            0 -> helper.source.setActive(enabled)
            1 -> helper.delegate.setMuted(enabled)
            2 -> helper.delegate.setHidden(enabled)
            3 -> helper.delegate.setLocked(enabled)
            4 -> helper.delegate.setVisible(enabled)
            5 -> helper.delegate.setExpanded(enabled)
            6 -> helper.delegate.setSelected(enabled)
            7 -> helper.source.setRecording(enabled)
            8 -> helper.delegate.setChecked(enabled)
            9 -> helper.source.setLive(enabled)
            10 -> helper.source.setPlaying(enabled)
            11 -> helper.source.setBlocked(enabled)
            12 -> helper.delegate.setPinned(enabled)
            13 -> helper.delegate.setArchived(enabled)
            14 -> helper.delegate.setStarred(enabled)
            15 -> helper.delegate.setFavorite(enabled)
            16 -> helper.delegate.setRead(enabled)
            17 -> {
                val result = helper.delegate.setDraft(enabled)
                // timeStore is updated only when setDraft succeeds and loadSession returns a
                // session. With a null session it is left untouched, but the successful result is
                // still returned.
                if (result.isSuccess) {
                    val sessionManager = LiveTimeInfo.sessionManager
                    App.instance
                    val context = AppContainer.appContext()
                    val session = sessionManager.loadSession(context)

                    session?.let {
                        source.timeStore.updateVliveMode(it.userId, enabled)
                    }
                }
                result
            }
            else -> {
                helper.delegate.setSticky(enabled)
            }
        }
    }
}
