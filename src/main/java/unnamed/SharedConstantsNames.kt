package unnamed

/**
 * The one value SharedConstants.SHARED hands its implementers (AppEventsFlusher). The first commit's
 * ConstantsHolder.java is a copy of material3's InteractiveComponentSizeKt under the same shrunk name
 * and stays out (its callers use the library); nothing reads more of this one than its instance.
 */
object ConstantsHolder
