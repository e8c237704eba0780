/*
 * Passes every value of the player flow to a PlayerStateCollector built for the fragment.
 */
package tv.quasalia.android

suspend fun FragmentFlowCollectCoroutine(b: MoviePlayerFragment) {
        val downstream = PlayerStateCollector(b)
        b.playerViewModel.playerFlow.collect(downstream)
}
