package unnamed

import android.content.res.Configuration

/**
 * LiveArchivePlayerActivity's one-shot events from its view model (eventFlow): rebuild the video
 * texture's matrix for a configuration (the archive's live kind became known), or close the screen
 * (the archive could not be loaded).
 */
sealed class EmsActivityEvent {
    class textureTransform(val configuration: Configuration) : EmsActivityEvent()

    object finish : EmsActivityEvent()
}
