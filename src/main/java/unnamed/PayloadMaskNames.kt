package unnamed

/**
 * The names PayloadProcessor (encryptPayload) builds its 32-byte mask with: the mask it keeps once
 * made ([SeedProvider]), and kotlin.sequences' generateSequence / takeWhile / mapNotNull / take under
 * the shrunk names it calls them by (the pixel indexes 0, 18, 36 ... while they lie in the image,
 * the pixels BitmapPixelFilter keeps, the first 32).
 */
object SeedProvider {
    @JvmField
    val lock = Any()

    @JvmField
    var cachedSeed: ByteArray? = null
}

/** The next index of the pixel walk: the index plus [step]. */
class SequenceStep(private val step: Int) : (Int) -> Int {
    override fun invoke(index: Int): Int = index + step
}

/** The sequence's items while [predicate] holds for them (kotlin's takeWhile). */
class BoundedSequence(source: Sequence<Any?>, predicate: Function1<*, *>) : Sequence<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val taken = source.takeWhile { (predicate as (Any?) -> Any?)(it) == true }

    override fun iterator(): Iterator<Any?> = taken.iterator()
}

object SequenceFactory {
    @JvmStatic
    fun generate(next: (Int) -> Int, seed: Int): Sequence<Any?> = generateSequence(seed, next)

    /** Each item mapped by [transform]; the items it maps to null are left out. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun transform(source: Sequence<Any?>, transform: Function1<*, *>): Sequence<Any?> =
        source.mapNotNull { (transform as (Any?) -> Any?)(it) }

    @JvmStatic
    fun limit(source: Sequence<Any?>, count: Int): Sequence<Any?> = source.take(count)
}
