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
 * vsync to the first display receiver whose clock listener asks, and that receiver outlives its test, so a later
 * screen under ShadowChoreographer.setPaused(true) would get no frames (its window never attaches). This takes
 * the sampler receiver's listener off the clock once its thread has made it (the receiver itself stays usable).
 */
fun releaseFrameReleaseChoreographer() {
    val sampler = Class.forName("androidx.media3.exoplayer.video.VideoFrameReleaseHelper\$VSyncSampler")
    val instance = sampler.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
    val field = sampler.getDeclaredField("choreographer").apply { isAccessible = true }
    val deadline = System.currentTimeMillis() + 5_000
    while (field.get(instance) == null && System.currentTimeMillis() < deadline) Thread.sleep(5)
    val choreographer = field.get(instance) ?: return
    val receiver = android.view.Choreographer::class.java.getDeclaredField("mDisplayEventReceiver")
        .apply { isAccessible = true }.get(choreographer)
    val pointer = Class.forName("android.view.DisplayEventReceiver").getDeclaredField("mReceiverPtr")
        .apply { isAccessible = true }.getLong(receiver)
    val registry = org.robolectric.shadows.ShadowDisplayEventReceiver::class.java.getDeclaredField("nativeObjRegistry")
        .apply { isAccessible = true }.get(null) as org.robolectric.res.android.NativeObjRegistry<*>
    val native = registry.getNativeObject(pointer) ?: return
    val listener = native.javaClass.getDeclaredField("clockListener").apply { isAccessible = true }.get(native)
    val clock = org.robolectric.shadows.ShadowPausedSystemClock::class.java
    clock.getDeclaredMethod("removeListener", Class.forName("org.robolectric.shadows.ShadowPausedSystemClock\$Listener"))
        .apply { isAccessible = true }.invoke(null, listener)
}
