/*
 * Wraps the Android TextToSpeech engine and publishes its lifecycle through the `status`
 * StateFlow. `init` runs under a mutex and suspends until the engine's init callback fires or 10
 * seconds pass, then settles on READY or ERROR. `speak` and `stop` act only in READY. Speed and
 * volume are kept in fields: speed is applied to the engine when it is set and again at init,
 * while volume is sent with each utterance. `destroy` makes DESTROYED terminal, so any later
 * `init` returns at once.
 */
package tv.quasalia.util.tts

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import kotlin.coroutines.resume

class QuasaliaTextToSpeech {
    enum class Status {
        NOT_INITIALIZED,
        INITIALIZING,
        READY,
        ERROR,
        DESTROYED
    }

    private val _status = MutableStateFlow(Status.NOT_INITIALIZED)
    val status: StateFlow<Status> = _status.asStateFlow()

    private var textToSpeech: TextToSpeech? = null
    private var speechSpeed = 1f
    private var volume = 1f
    private val mutex: Mutex = Mutex()

    private fun destroyTextToSpeech() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
    }

    /**
     * Japanese is applied only when `isLanguageAvailable` returns a non-negative code; missing or
     * unsupported codes are negative, and then the engine keeps its default language. The stored
     * speed is reapplied here, so a speed set before init takes effect.
     */
    private fun initTextToSpeech(tts: TextToSpeech) {
        val locale = Locale.JAPAN
        if (tts.isLanguageAvailable(locale) >= 0) {
            tts.language = locale
        }
        tts.setSpeechRate(speechSpeed)
    }

    /**
     * The status is set before the engine is released, so a running `init` sees DESTROYED in its
     * update and shuts down the engine it just created.
     */
    fun destroy() {
        _status.value = Status.DESTROYED
        destroyTextToSpeech()
    }

    suspend fun init(context: Context) {
        mutex.withLock {
            // READY makes repeated calls no-ops, while NOT_INITIALIZED and ERROR allow a new
            // attempt.
            if (status.value == Status.INITIALIZING || status.value == Status.READY) {
                return
            }
            if (status.value == Status.DESTROYED) {
                return
            }

            _status.update { it ->
                Status.INITIALIZING
            }

            // On timeout the block yields null, which is not SUCCESS, so the engine is shut down
            // and the status becomes ERROR.
            withTimeoutOrNull(10_000L) {
                suspendCancellableCoroutine<Int> { continuation ->
                    textToSpeech = TextToSpeech(context) {
                        continuation.resume(it)
                    }
                }
            }.let { status ->
                _status.update {
                    if (it === Status.DESTROYED) {
                        destroyTextToSpeech()
                        Status.DESTROYED
                    } else if (status == TextToSpeech.SUCCESS) {
                        textToSpeech?.let { initTextToSpeech(it) }
                        Status.READY
                    } else {
                        destroyTextToSpeech()
                        Status.ERROR
                    }
                }
            }
        }
    }

    fun setSpeechSpeed(speed: Float) {
        // Only the lower bound is clamped: 0 becomes 0.1 and 3.0 stays 3.0.
        val speed = if (speed < 0.1f) {
            0.1f
        } else {
            speed
        }

        speechSpeed = speed
        // When no engine exists yet, the value is only stored and is applied later in
        // `initTextToSpeech`.
        textToSpeech?.setSpeechRate(speed)
    }

    fun setVolume(volume: Float) {
        // The volume is clamped to 0..1 (1.5 becomes 1.0) and is sent per utterance through
        // KEY_PARAM_VOLUME in `speak`.
        this.volume = volume.coerceIn(0f, 1f)
    }

    /**
     * QUEUE_ADD plays the text after any utterances already queued, and text that sanitizes to
     * empty is dropped before it reaches the engine.
     */
    fun speak(text: String) {
        if (status.value == Status.READY) {
            val sanitizedText = TextToSpeechTextSanitizer.sanitize(text)
            if (sanitizedText.isEmpty()) {
                return
            }
            val params = Bundle()
            params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume)
            textToSpeech?.speak(
                sanitizedText,
                TextToSpeech.QUEUE_ADD,
                params,
                null
            )
        }
    }

    fun stop() {
        if (status.value == Status.READY) {
            textToSpeech?.stop()
        }
    }
}
