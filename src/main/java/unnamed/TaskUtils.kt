/*
 * Suspending helpers that read batches of entries from a DelegatingDensity, where each awaitMode
 * call returns the next batch, and loop until the batch meets a condition; two wrappers start
 * coroutine lambdas in a given scope.
 */
package unnamed

object TaskUtils {

    val DEFAULT_CONFIG: MultiCaseSuspendLambda = MultiCaseSuspendLambda(3, null, 4)

    suspend fun runWithScope(
        scope: CoroutineScopeHolder,
        onRepeat: Function1<*, *>? = null,
        onHold: Function1<*, *>? = null,
        onStart: Function3<*, *, *, *> = DEFAULT_CONFIG,
        onComplete: Function1<*, *>?,
    ) {
        CoroutineRunner.runInScope(MultiStepSuspendLambda2(scope, onStart, onHold, onRepeat, onComplete, null, 6))
    }

    fun launchUndispatched(
        scope: TaskScope,
        job: PendingTask,
        block: Function2<*, *, *>,
    ): TaskHandle {
        return launch(scope, start = CoroutineStartMode.UNDISPATCHED, block = MultiBranchCoroutine(job, block, null, 11))
    }

    fun allSatisfied(result: TouchEventState, fromRecent: Boolean): Boolean{
        // fromRecent picks isDown over isDownIgnoringConsumed; an empty entries list counts as
        // satisfied.
        return result.entries.all { if (fromRecent) AttemptRunner.isDown(it) else AttemptRunner.isDownIgnoringConsumed(it) }
    }



    suspend fun waitUntilIdle(scope: DelegatingDensity) {
        while (true) {
            val batch = scope.awaitMode(LoadPhase.Main)
            batch.entries.forEach(AdResult::consume)
            // Every entry is consumed on each pass, and the loop ends on the first batch with no
            // pressed entry.
            if (batch.entries.none(AdResult::pressed)) break
        }
    }



    suspend fun awaitResult(
        scope: DelegatingDensity,
        strict: Boolean = true,
        phase: LoadPhase = LoadPhase.Main,
    ): AdResult {
        var batch = scope.awaitMode(phase)
        // Discards batches until every entry passes the down check chosen by strict.
        while (!allSatisfied(batch, strict)) {
            batch = scope.awaitMode(phase)
        }
        return batch.entries[0]

    }


    suspend fun waitWithTimeout(
        scope: DelegatingDensity,
        phase: LoadPhase,
    ): Any? {
        val result = ValueHolder4<Any>()
        // WaitCanceled is returned unless the block stores another value before it finishes.
        result.value = WaitCanceled
        return try {
            scope.runWithTimeout(
                scope.getViewportBounds().timeoutMillis(),
                TimeoutBlock(phase, result, null, 3)
            )
            result.value
        } catch (e: WaitTimeoutException) {
            WaitTimedOut
        }
    }


    suspend fun awaitStableResult(
        scope: DelegatingDensity,
        phase: LoadPhase,
    ): Any? {
        var batch = scope.awaitMode(phase)
        while (true) {
            // Succeeds once all entries are up; an entry that is consumed or out of bounds gives
            // null.
            if (batch.entries.all(AttemptRunner::isUp)) return batch.entries[0]
            batch.entries.forEach { if (it.isConsumed() || AttemptRunner.isOutOfBounds(it, scope.host.x, scope.centerOffset())) return null }
            // Checks the Final pass for consumption before reading the next batch in the requested
            // phase.
            batch = scope.awaitMode(LoadPhase.Final)
            if (batch.entries.any { it.isConsumed() }) return null
            batch = scope.awaitMode(phase)
        }
    }


}
