/*
 * Runs as a suspend function that begins one action and ends the other; isFirstBranch decides
 * which action begins and which ends.
 */
package unnamed

class ConditionalPairRunner(
    val isFirstBranch: Boolean,
    val firstAction: SuspendAction,
    val secondAction: SuspendAction,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (!isFirstBranch) {
            secondAction.begin()
            firstAction.end()
        } else {
            firstAction.begin()
            secondAction.end()
        }
    }
}
