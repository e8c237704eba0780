package tv.quasalia.util.tts

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import unnamed.CommentState

/**
 * setObserverCommentToSpeech in the form LiveActivitySub calls it (the owner as first argument, as
 * the extension function's static form takes it).
 */
fun <T> setObserverCommentToSpeech(
    owner: T,
    state: CommentState,
    tts: QuasaliaTextToSpeech,
    pauseInBackground: Boolean
) where T : Context, T : LifecycleOwner = owner.setObserverCommentToSpeech(state, tts, pauseInBackground)
