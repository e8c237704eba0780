package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A live's comment reading (text to speech) state, shared by the live view models
 * (LiveBroadcastViewModel/the viewer's `speechComments`) and setObserverCommentToSpeech: the
 * reading settings and the comments to read aloud. GUESS: the class is in no file of the tree;
 * written from setObserverCommentToSpeech's calls (ttsSettings' three values, commentsToSpeak's
 * delegate, setTtsEnabled). Reading starts off; speed and volume start at the engine's normal 1.
 */
class CommentState {

    /** One state of the reading settings. */
    data class TtsSettings(
        val ttsEnabled: Boolean = false,
        val speechSpeed: Float = 1F,
        val volume: Float = 1F,
    )

    /** The comments to read aloud; the live's view model emits each comment text into [delegate]. */
    class Comments(val delegate: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 64))

    private val settings = MutableStateFlow(TtsSettings())

    val ttsSettings: StateFlow<TtsSettings> = settings.asStateFlow()

    val commentsToSpeak = Comments()

    fun setTtsEnabled(enabled: Boolean) {
        settings.update { it.copy(ttsEnabled = enabled) }
    }
}
