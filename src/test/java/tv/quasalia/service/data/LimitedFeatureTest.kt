package tv.quasalia.service.data

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.LimitedFeature.Status

/** The level-limited features list (the level page): status by level and by released version against the app's 20.3.0. */
@RunWith(RobolectricTestRunner::class)
class LimitedFeatureTest {

    private fun feature(version: String, level: Int = 10) = LimitedFeature(level = level, releasedVersion = version,
        imageUrl = "img", lockedImageUrl = "locked")

    @Test
    fun statusByLevelAndReleasedVersion() {
        assertEquals(Status.PRE_RELEASE, feature("").getStatus(10))
        assertEquals(Status.PRE_RELEASE_UNACHIEVED, feature("").getStatus(9))
        assertEquals(Status.RELEASE_UNACHIEVED, feature("1.0").getStatus(9))
        assertEquals(Status.RELEASE, feature("20.2.9").getStatus(10))
        assertEquals(Status.RELEASE, feature("19.9").getStatus(10))
        assertEquals(Status.RELEASE, feature("20.3.0").getStatus(10))
        assertEquals(Status.RELEASE, feature("20.3").getStatus(10))
        assertEquals(Status.RELEASE_UPDATE, feature("20.3.1").getStatus(10))
        assertEquals(Status.RELEASE_UPDATE, feature("21").getStatus(10))
        assertEquals(Status.RELEASE_UPDATE, feature("20.3.0.1").getStatus(10))
        assertEquals(Status.PRE_RELEASE_UNACHIEVED, feature("20.x").getStatus(10))
    }

    /** Unachieved features show the locked image, the others the normal one. */
    @Test
    fun imageUrlIsLockedOnlyWhenUnachieved() {
        assertEquals("locked", feature("").getImageUrl(1))
        assertEquals("locked", feature("1.0").getImageUrl(1))
        assertEquals("img", feature("").getImageUrl(10))
        assertEquals("img", feature("21").getImageUrl(10))
    }

    /** The server list: missing keys take their defaults, non-objects are skipped. */
    @Test
    fun listParsesWithDefaults() {
        val list = LimitedFeature.toLimitedFeatures(JSONArray("""[{"id": 3, "name": "n", "level": 5, "kind": 2,
            "released_version": "1.2", "image_url": "i", "locked_image_url": "l", "memo": "m"}, 7, {}]"""))
        assertEquals(LimitedFeature(3, "n", "i", "l", 5, 2, "1.2", "m"), list[0])
        assertEquals(LimitedFeature(), list[1])
        assertEquals(2, list.size)
        assertEquals(0, LimitedFeature.toLimitedFeatures(null).size)
    }
}
