/*
 * Suspend block whose mode picks the work: 0 or 1 updates the receiver's session, and any other
 * value calls load.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda2(
    val receiver: TelephoneFragment,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        when (mode) {
            0,
            1 -> receiver.session.update()
            else -> receiver.load()
        }
    }
}
