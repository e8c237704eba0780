/*
 * Groups unrelated callbacks that each cast target to a different type: a ContentResolver, a
 * StreamingSession, a PackResponseManager, a LiveEnterApi or a UgsvSelectionActivity. A caller may
 * only use the methods that match the object it passed in, because any other method throws
 * ClassCastException. The callbacks cover building URI loaders and fetchers, handling a streaming
 * session result, removing cached pack responses, mapping a live-enter check to an outcome, and
 * requesting media or camera permissions.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.os.Handler
import tv.quasalia.android.ugsv.UgsvSelectionActivity
import tv.quasalia.service.data.VerifyLiveEnterErrorResponse

class UgsvSelectionDispatcher(private val target: Any) : ResourceLoaderFactory, UriFetcherFactory, SessionResultCallback {

    override fun build(factory: SharedSource): UriModelLoader {
        return UriResourceLoader(this)
    }

    override fun build(uri: Uri): ResourceFetcher {
        // target must be the ContentResolver the fetcher reads the URI through.
        return UriStreamFetcher(1, uri, target as ContentResolver)
    }

    override fun onResult(result: Any?) {
        val sessionResult = result as SessionResult
        val session = target as StreamingSession
        val handler = session.handler
        val ordinal = CommonFunctions.ordinalOf(session.state)
        if (ordinal != 5 && ordinal != 6 && ordinal != 7 && ordinal != 8) {
            if (ordinal == 10) {
                handler.post(SessionTask(session, 3))
                session.state = 12
                val token = session.pendingToken
                if (token != null) {
                    // Removes callbacks queued under the token, then clears the token so they
                    // cannot be removed twice.
                    session.delayHandler.removeCallbacksAndMessages(token)
                    session.pendingToken = null
                }
            }
            return
        }
        handler.post(SessionTask(session, 3))
        // Sets the new state before cancelling the timer and notifying the listener.
        session.state = 5
        session.timer.cancel()
        val dispatcher = session.listenerDispatcher
        (dispatcher.handler as Handler).post(DispatcherTask(dispatcher, 4))
        session.resultListener.onResult(sessionResult)
        ResultLogger.log(sessionResult)
    }

    fun removeCachedResponses(key: PackKey) {
        val manager = target as PackResponseManager
        val holder = manager.stateHolder
        // The state is read under the holder's lock, and the scan below works on that snapshot.
        val state = synchronized(holder.lock) {
            holder.state as PackState
        }
        val names = ArrayList<Any?>()
        for (entry in state.snapshot.entries as ArrayList<PackEntry>) {
            for (entryKey in entry.keys as ArrayList<PackKey>) {
                // break stops after the first matching key, so each entry's name is added at most
                // once.
                if (entryKey == key) {
                    names.add(entry.name)
                    break
                }
            }
        }
        val removed = ArrayList<PackEntry>()
        // RemovalCollector fills removed during the update; the files are deleted afterwards,
        // outside the update.
        manager.stateHolder.update(RemovalCollector(manager, removed, names))
        for (entry in removed) {
            manager.storage.delete("${entry.id}.response.json")
        }
    }

    suspend fun verifyLiveEnter(liveId: Long, liveKey: String): Any {
        val api = target as LiveEnterApi
        val result = api.verifyLiveEnter(liveId)
        // Any result that is not an ApiFailure counts as permission to enter.
        if (result !is ApiFailure<*>) {
            return LiveEnterAllowed(liveId, liveKey)
        }
        val error = result.error as VerifyLiveEnterErrorResponse? ?: return LiveEnterUnknownError
        // A fanclub id takes precedence over a title, and the message-only error is the fallback.
        if (error.fanclubId != null) {
            return LiveEnterFanclubRequired(error.fanclubId)
        }
        if (error.title != null) {
            return LiveEnterTitledError(error.title, error.message)
        }
        return LiveEnterMessageError(error.message)
    }

    fun requestImageMediaPermissions() {
        val selectionActivity = target as UgsvSelectionActivity
        // Repeated quick taps are ignored by the isClickTooFast guard.
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            // API level 33 and above ask for granular media permissions, and older versions ask
            // for the storage permissions.
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO") else arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 1))
        }
    }

    fun requestCameraAudioAndMedia() {
        val selectionActivity = target as UgsvSelectionActivity
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            // Devices without a camera get an error dialog and no permission request.
            if (!selectionActivity.hasCamera()) {
                selectionActivity.showErrorDialog(null, selectionActivity.getString(R.string.camera_not_supported_error), 2131231459, null)
                return
            }
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO") else arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 3))
        }
    }

    fun requestCameraAndAudio() {
        val selectionActivity = target as UgsvSelectionActivity
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            if (!selectionActivity.hasCamera()) {
                selectionActivity.showErrorDialog(null, selectionActivity.getString(R.string.camera_not_supported_error), 2131231459, null)
                return
            }
            // Below API 33 this request adds write-storage access to camera and audio.
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO") else arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 4))
        }
    }

    fun requestVideoMediaPermissions() {
        val selectionActivity = target as UgsvSelectionActivity
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            // The action id passed to UgsvSelectionAction differs between the four request
            // methods.
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO") else arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 2))
        }
    }
}
