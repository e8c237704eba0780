package tv.quasalia.android

import android.app.Activity
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.App

/**
 * Draft (routing): replaces src/test/java/unnamed/TermsClickListenerTest.kt once TermsAgreeActivity is in the build
 * (it waits only on BindingAdaptersKt.applyUnderlineText). The terms screen the hub opens: agreeing stores the agreement,
 * so the hub's terms check passes, and the screen closes with OK.
 */
@RunWith(RobolectricTestRunner::class)
class TermsAgreeActivityTest {
    @Test
    fun agreeingStoresTheAgreement() {
        unnamed.AppPreferences.instance = null // an earlier test's instance holds that test's agreement
        val intent = TermsAgreeActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TermsAgreeActivity::class.java, intent).setup().get()
        assertFalse(App.instance.isTermsAgreed)

        (activity.binding.firstChild as Button).performClick()

        assertTrue(App.instance.isTermsAgreed)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
