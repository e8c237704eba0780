/*
 * Connects a text-to-speech engine to a Context that is also a LifecycleOwner, using settings and
 * comments from a shared CommentState. The enabled flag, speech speed and volume are each
 * collected in their own coroutine and passed on only when the value changes. Incoming comments
 * are spoken, optionally only while the owner is started. An ERROR status shows a toast and turns
 * TTS off in the state, and lifecycle callbacks stop or destroy the engine.
 */
package tv.quasalia.util.tts

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tv.quasalia.util.showErrorToast
import unnamed.CommentState

fun <T> T.setObserverCommentToSpeech(
    state: CommentState,
    tts: QuasaliaTextToSpeech,
    pauseInBackground: Boolean
) where T: Context, T: LifecycleOwner {

    this.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {}
        override fun onStart(owner: LifecycleOwner) {}
        override fun onResume(owner: LifecycleOwner) {}
        override fun onPause(owner: LifecycleOwner) {}
        override fun onStop(owner: LifecycleOwner) {
            if (pauseInBackground) {
                tts.stop()
            }
        }
        override fun onDestroy(owner: LifecycleOwner) {
            tts.destroy()
        }
    })

    this.lifecycleScope.launch {
        // Because of distinctUntilChanged, init runs for an initial true and for each later
        // false-to-true change, while repeated equal values do nothing.
        state.ttsSettings.map { it.ttsEnabled }.distinctUntilChanged().collect {
            if (it) {
                tts.init(this@setObserverCommentToSpeech)
            } else {
                tts.stop()
            }
        }
    }

    this.lifecycleScope.launch {
        state.ttsSettings.map { it.speechSpeed }.distinctUntilChanged().collect {
            tts.setSpeechSpeed(it)
        }
    }

    this.lifecycleScope.launch {
        state.ttsSettings.map { it.volume }.distinctUntilChanged().collect {
            tts.setVolume(it)
        }
    }

    this.lifecycleScope.launch {
        // When pausing in background, only speak while the owner is at least STARTED
        if (pauseInBackground) {
            // repeatOnLifecycle cancels this collection when the owner drops below STARTED and
            // starts a fresh one each time it is started again.
            this@setObserverCommentToSpeech.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.commentsToSpeak.delegate.collect {
                    tts.speak(it)
                }
            }
        } else {
            // Here collection lasts until lifecycleScope is cancelled at destruction, so comments
            // keep being spoken while the owner is in the background.
            state.commentsToSpeak.delegate.collect {
                tts.speak(it)
            }
        }
    }

    this.lifecycleScope.launch {
        tts.status.collect {
            // The toast and disable run again on every ERROR emission from status.
            if (it == QuasaliaTextToSpeech.Status.ERROR) {
                showErrorToast(this@setObserverCommentToSpeech, R.string.comment_tts_toast_error)
                state.setTtsEnabled(false)
            }
        }
    }
}
