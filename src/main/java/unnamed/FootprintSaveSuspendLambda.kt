/*
 * Calls the owner's event repository with the user id turned into a string and the key, and
 * returns its Result unchanged.
 */
package unnamed

class FootprintSaveSuspendLambda(
    private val owner: ProfileSnsModel,
    private val userId: Long,
    private val key: String,
    ) {

    suspend operator fun invoke(): Result<Any?> {
        return owner.eventRepository.fetchPair(
            userId.toString(),
            key,
        )
    }
}
