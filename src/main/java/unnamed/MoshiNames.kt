package unnamed

import com.squareup.moshi.internal.Util

/** Moshi's empty annotation set under the name the make-up settings use (Util.NO_ANNOTATIONS). */
object Annotations {
    @JvmField
    val NONE: Set<Annotation> = Util.NO_ANNOTATIONS
}
