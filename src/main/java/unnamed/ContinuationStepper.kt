/*
 * Runs one numbered Pipeline step: case 2 loads, case 3 collects, the rest emit an event, and any
 * index outside 0..5 emits the fifth.
 */
package unnamed

private suspend fun Pipeline.ContinuationStepper(caseIndex: Int): Any? = when (caseIndex) {
    0 -> { events.emit(FirstPipelineEvent); Unit }
    1 -> { events.emit(SecondPipelineEvent); Unit }
    2 -> loader.loadAll()
    3 -> collector.collectAll()
    4 -> { events.emit(ThirdPipelineEvent); Unit }
    5 -> { events.emit(FourthPipelineEvent); Unit }
    else -> { events.emit(FifthPipelineEvent); Unit }
}
