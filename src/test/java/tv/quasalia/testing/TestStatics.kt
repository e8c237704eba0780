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
