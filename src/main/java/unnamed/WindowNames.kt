package unnamed

// AndroidX window types under the names tv/quasalia/util/ActivityUtils.kt gives them.
typealias Insets2 = androidx.core.graphics.Insets
typealias ViewCompat = androidx.core.view.ViewCompat
typealias WindowOwner = androidx.activity.ComponentActivity
