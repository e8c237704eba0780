/*
 * Suspends until the Task chained from the Remote Config instance completes, then resumes with
 * Unit whatever the outcome.
 */
package tv.quasalia.android

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun fetchRemoteConfig() = suspendCancellableCoroutine<Unit> { continuation ->
    FirebaseRemoteConfig.getInstance()
        .j()
        .addOnCompleteListener(ResumeOnCompleteListener(continuation))
}
