package unnamed

// Straight code of the suspend lambda: calls the suspending method of the job.
suspend fun suspendCallLambda(job: ObjectPool2) {
    // The lambda finishes only when awaitAndReset returns.
    job.awaitAndReset()
}
