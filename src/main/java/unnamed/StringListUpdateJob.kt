/*
 * Runs one group-chat action chosen by variant. Variant 0 reports key and adds it to the blocked
 * users, and any other value closes the chat with that key. Each outcome becomes an event on
 * owner.events.
 */
package unnamed

class StringListUpdateJob(val owner: GroupchatSendViewModel, val key: String, @Suppress("UNUSED_PARAMETER") continuation: Any?, val variant: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (variant) {
            0 -> {
                val result = owner.repository.report(key)
                if (result.isSuccess) {
                    val blockedUser = owner.blockedUsers
                    // Re-reads the list and tries again until j accepts the list built from that
                    // snapshot, so each try starts from the current value.
                    while (true) {
                        val before = blockedUser.value as List<String>
                        if (blockedUser.j(before, vt1.b1(before, key))) break
                    }
                    owner.events.l(UserReported)
                } else {
                    // Failures are turned into an event by GroupchatSendViewModel.errorEvent
                    // instead of being thrown.
                    val error: Throwable = result.exceptionOrNull() as Throwable
                    owner.events.l(GroupchatSendViewModel.errorEvent(owner, error))
                }
            }
            else -> {
                val result = owner.repository.closeGroupchat(key)
                if (result.isSuccess) {
                    owner.events.l(GroupchatClosed)
                } else {
                    val error: Throwable = result.exceptionOrNull() as Throwable
                    owner.events.l(GroupchatSendViewModel.errorEvent(owner, error))
                }
            }
        }
    }
}
