package unnamed

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class TimedFlagSetter(private val _videoDoneOrNgWord: MutableState<Any?>) {
    suspend fun enableAfterDelay() {
        // delay can be cancelled, so cancelling within 5 s leaves the flag unchanged.
        delay(5_000)
        (_videoDoneOrNgWord.value as FlagState).enabled.value = true
    }

    suspend fun disableAfterDelay() {
        delay(2_800)
        _videoDoneOrNgWord.value = false
    }
}
