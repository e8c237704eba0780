package unnamed

import tv.quasalia.android.HomeFollowActivity

/**
 * The follow screen's view-model producers (HomeFollowActivity's `by LazyViewModel(...)`) under the
 * name and generic form its Kotlin lines take: HomeFollowViewModelSource's kinds (0 and 3 the
 * store, 1 and others the creation extras, 2 the default factory).
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModelOwnerProducer(activity: HomeFollowActivity, kind: Int): () -> T =
    HomeFollowViewModelSource(activity, kind) as () -> T
