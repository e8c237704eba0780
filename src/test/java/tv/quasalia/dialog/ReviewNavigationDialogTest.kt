package tv.quasalia.dialog


import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ReviewNavigationBinding

/** The review request: offered while the user has not rated this review version, and not again once rated. */
@RunWith(RobolectricTestRunner::class)
class ReviewNavigationDialogTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Remote Config answers its static defaults (version 0, interval 0) without a fetch.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build())
        }
    }

    @Test
    fun aFiveStarRatingOpensTheStoreAndStopsTheRequest() {
        assertTrue(ReviewNavigationDialog.shouldShow(context))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ReviewNavigationDialog.show(activity, activity.supportFragmentManager)
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ReviewNavigationDialog.isShowing(activity.supportFragmentManager))

        // The rating starts at five stars: submitting goes to the store page and stores the rating.
        val dialog = activity.supportFragmentManager.findFragmentByTag("review_navigation") as ReviewNavigationDialog
        val binding = androidx.databinding.DataBindingUtil.getBinding<ReviewNavigationBinding>(dialog.requireView())!!
        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!.endsWith("id=tv.quasalia.android"))
        assertFalse(ReviewNavigationDialog.shouldShow(context))
    }
}
