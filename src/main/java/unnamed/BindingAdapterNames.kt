package unnamed

// Names that tv/quasalia/util/BindingAdaptersKt.kt and the widgets it binds give to classes the
// program has under another name.

/** The signed-in session (AuthTokenStore) under the name its Kotlin readers use. */
typealias LiveTimeInfo = AuthTokenStore

/** The transition setAnimatedVisibility runs on the view whose visibility changes: a fade. */
typealias ak1 = androidx.transition.Fade

/** The fanclub free trial period (FanclubInfoBinding's TrialPeriod) under the adapters' name. */
typealias ValueWrapper = TrialPeriod
