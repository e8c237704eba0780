package unnamed

/**
 * A provider of one instance (javax.inject's Provider, as R8 merged the dagger factories of the
 * bundled SDKs into app classes): SectionController, ObjectHolder and the holders that read it
 * back through MultiTypeHolder implement it.
 */
interface InstanceProvider : javax.inject.Provider<Any?>
