package unnamed

/*
 * SuspendTaskLambda's context tasks: the merged suspend task ResumableTask in the (argument, kind) form the
 * suspend bodies build it (kind 0 reads a raw resource of an LruBucket, kind 1 restores the session from
 * Block Store).
 */

class ContextTaskLambda(private val argument: Any?, private val kind: Int) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") scope: Any?): Any? = ResumableTask(caseId = kind, arg = argument).run()
}

/** What kind 0 reads its raw resource from: the bucket's context and resource id. */
typealias MediaSource = RawResourceRef
