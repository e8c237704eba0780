package tv.quasalia.service

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A media store item whose thumbnail the platform cannot decode. */
@RunWith(RobolectricTestRunner::class)
class MediaStoreServiceTest {
    @Test
    fun anUndecodableItemHasNoThumbnail() {
        val item = MediaStoreService.MediaObject(1, false, "b", "Album", "/sdcard/x.jpg", "x", 0, 0, 0, 0f)
        assertNull(item.getThumbnail(RuntimeEnvironment.getApplication().contentResolver))
    }
}
