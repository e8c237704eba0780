package tv.quasalia.testing

/**
 * ViewModelProvider.AndroidViewModelFactory.getInstance keeps the first Application it is given in a
 * static, and an activity's default factory hands an AndroidViewModel (one without a SavedStateHandle)
 * that Application: in a later Robolectric test, an earlier test's app with its settings (the chosen
 * API server). This drops it, so this test's app is taken.
 */
fun resetViewModelFactory() {
    androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
}

/**
 * media3's video frame-release sampler (VideoFrameReleaseHelper.VSyncSampler, a static built with the first
 * ExoPlayer) keeps a Choreographer on its own thread for the whole run. Robolectric's paused clock hands each
 * vsync to the first display receiver that asks, and that receiver outlives its test, so a later screen under
 * ShadowChoreographer.setPaused(true) would get no frames (its window never attaches). This disposes the
 * sampler's receiver once its thread has made it.
 */
fun disposeFrameReleaseChoreographer() {
    val sampler = Class.forName("androidx.media3.exoplayer.video.VideoFrameReleaseHelper\$VSyncSampler")
    val instance = sampler.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
    val field = sampler.getDeclaredField("choreographer").apply { isAccessible = true }
    val deadline = System.currentTimeMillis() + 5_000
    while (field.get(instance) == null && System.currentTimeMillis() < deadline) Thread.sleep(5)
    val choreographer = field.get(instance) ?: return
    val receiver = android.view.Choreographer::class.java.getDeclaredField("mDisplayEventReceiver")
        .apply { isAccessible = true }.get(choreographer)
    Class.forName("android.view.DisplayEventReceiver").getDeclaredMethod("dispose").invoke(receiver)
}
