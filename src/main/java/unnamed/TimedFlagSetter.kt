package unnamed

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TimedFlagSetter(private val _videoDoneOrNgWord: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    private var kind = 0

    /** The started block's form (SwitchingSuspendLambda launches kind 1): kind 0 enables after 5 s, kind 1 clears after 2.8 s. */
    constructor(state: MutableState<Any?>, continuation: Continuation<*>?, kind: Int) : this(state) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) = if (kind == 1) disableAfterDelay() else enableAfterDelay()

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

/** The value whose enabled flag TimedFlagSetter turns on after its delay (pulseLoadingFlag reads it as state and sets it by update). */
class FlagState(@JvmField val enabled: MutableState<Boolean>) {
    val state: StateValue get() = object : StateValue {
        override val value: Any? get() = enabled.value
    }

    fun update(value: Boolean) {
        enabled.value = value
    }
}
