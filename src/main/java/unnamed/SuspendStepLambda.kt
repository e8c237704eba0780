package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs step 1 of [runner] for variant 0 and step 2 for any other variant. */
fun stepBlock(runner: StepRunner, variant: Int): suspend CoroutineScope.() -> Unit = {
    runner.runStep(if (variant == 0) 1 else 2)
}
