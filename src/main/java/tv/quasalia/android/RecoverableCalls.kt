package tv.quasalia.android

import android.os.Bundle
import tv.quasalia.util.Recoverable

/** Recoverable.bundle under the getter name BundleDelegate calls. */
internal fun Recoverable.getBundle(): Bundle = bundle
