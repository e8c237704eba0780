/*
 * Maps input.level through VolumeCurve.map and passes the result to handler.action.animate,
 * whatever _type or scope is given.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class VolumeUpdateLambda(
    private val _type: Int,
    val handler: CallbackBackHandler,
    val input: VolumeInput
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val processedValue = VolumeCurve.map(input.level)
        handler.action.animate(processedValue)
    }
}
