package unnamed

class SequentialStageRunner {
    val stages = GrowableArray(arrayOfNulls<Stage>(16))

    // Runs every registered stage in order, suspending on each one.
    suspend fun runAll(input: StageInput) {
        val stageElements = stages.content
        val stageCount = stages.size

        // Only the first size slots are read; the slots after them in the backing array may be
        // null.
        for (i in 0..<stageCount) {
            val stage = stageElements[i] as Stage
            SuspendHelpers.runStage(stage, BoundAction(input, 12))
        }
    }
}
