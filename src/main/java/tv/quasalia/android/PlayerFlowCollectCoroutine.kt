/*
 * Hands every entrance visibility state value to a HomeStateCollector, suspending for as long as
 * collection runs.
 */
package tv.quasalia.android

suspend fun PlayerFlowCollectCoroutine(b: HomeFragment) {
        with(b.entranceState
            .visibilityState
        ) {
            val homeStateCollector: HomeStateCollector =
                    HomeStateCollector(b, 1)
            collect(homeStateCollector)
        }
}
