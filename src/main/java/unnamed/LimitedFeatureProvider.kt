package unnamed

import tv.quasalia.service.data.LimitedFeature

/**
 * The level-limited features the app knows (the features answer fills [features]): the live room
 * announces those a level-up unlocks.
 */
object LimitedFeatureProvider {
    @JvmField
    val features = ArrayList<LimitedFeature>()

    /** The features whose level lies above [fromLevel] and up to [toLevel]. GUESS: the bounds are in no file of the tree. */
    @JvmStatic
    fun featuresBetween(fromLevel: Int, toLevel: Int): List<LimitedFeature> =
        features.filter { it.level in (fromLevel + 1)..toLevel }

    /** The features the level details screen lists: all the app knows. */
    @JvmStatic
    fun list(context: android.content.Context): List<LimitedFeature> = features
}
