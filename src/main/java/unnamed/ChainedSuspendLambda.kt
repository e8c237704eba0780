package unnamed

/**
 * caseId 0 recovers the captured source, 1 picks from the given list,
 * any other value runs the given action.
 */
class ChainedSuspendLambda private constructor(
    private val caseId: Int,
    private val captured: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * The captured source is kept so that case 0 can pass it to recover on each call.
     */
    constructor(source: ErrorHandlingSource) : this(0, source)

    constructor(caseId: Int) : this(caseId, null)

    /** The (arity, completion, kind) form the combining flows build it with. */
    constructor(arity: Int, continuation: Any?, caseId: Int) : this(caseId, null)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseId) {
            0 -> {
                ErrorHandlingSource.recover(captured as ErrorHandlingSource)
                // Case 0 always returns Unit, whatever recover gives back.
                Unit
            }
            1 -> {
                // The casts throw if first is not a List or second is not a Number.
                val items = first as List<*>
                CollectionUtils.pick((second as Number).toInt(), items)
            }
            else -> {
                (first as SuspendAction).execute()
            }
        }
    }
}
