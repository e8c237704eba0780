/*
 * Sends one Unit event into the home view model's event flow.
 */
package tv.quasalia.android

import tv.quasalia.android.HomeFragment.HomeViewModel

suspend fun MovieEmitCoroutine(b: HomeViewModel) {
        b.eventFlow.emit(Unit)
}
