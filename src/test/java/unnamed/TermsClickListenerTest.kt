package unnamed

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.App

/** The terms screen's agree button: the agreement is stored, so the hub's terms check passes, and the screen closes with OK. */
@RunWith(RobolectricTestRunner::class)
class TermsClickListenerTest {
    @Test
    fun agreeingStoresTheAgreement() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(App.instance.isTermsAgreed)

        TermsClickListener(activity, 0).onClick(null)

        assertTrue(App.instance.isTermsAgreed)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
