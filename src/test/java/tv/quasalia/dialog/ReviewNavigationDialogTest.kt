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
    fun theHubOffersItAfterTheLoginAnswerAndAFiveStarRatingOpensTheStore() {
        assertTrue(ReviewNavigationDialog.shouldShow(context))
        val server = tv.quasalia.api.StandIns.start(context)
        try {
            tv.quasalia.testing.signUp(context, "google-token-review")
            unnamed.AppPreferences.get(context).agreedTermsIds.setStringPreference(unnamed.AppPreferences.delegates[4], "")
            // The hub's login answer publishes its bonus state; its home offers the review request.
            val hub = Robolectric.buildActivity(tv.quasalia.android.EntranceActivity::class.java).setup().get()
            val home = { hub.supportFragmentManager.fragments.filterIsInstance<tv.quasalia.android.HomeFragment>().single() }
            tv.quasalia.testing.waitFor("no review request") { ReviewNavigationDialog.isShowing(home().childFragmentManager) }

            // The rating starts at five stars: submitting goes to the store page and stores the rating.
            val dialog = home().childFragmentManager.findFragmentByTag("review_navigation") as ReviewNavigationDialog
            val binding = androidx.databinding.DataBindingUtil.getBinding<ReviewNavigationBinding>(dialog.requireView())!!
            binding.submitButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val started = generateSequence { shadowOf(hub).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            assertTrue(started.dataString!!.endsWith("id=tv.quasalia.android"))
            assertFalse(ReviewNavigationDialog.shouldShow(context))
        } finally {
            server.stop()
            unnamed.AuthTokenStore.current = null
        }
    }

    private fun open(): Pair<FragmentActivity, ReviewNavigationDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ReviewNavigationDialog.show(activity, activity.supportFragmentManager)
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("review_navigation") as ReviewNavigationDialog
    }

    private fun savedLog() = org.json.JSONObject(unnamed.AppPreferences.get(context).savedReviewLog!!)

    @Test
    fun aLowRatingGoesToSupportMailAndAlsoStopsTheRequest() {
        val (activity, dialog) = open()
        val binding = androidx.databinding.DataBindingUtil.getBinding<ReviewNavigationBinding>(dialog.requireView())!!
        val model = binding.viewModel!!
        model.stars.value = 4.5f
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(tv.quasalia.android.R.string.review_stars_label_high), model.starsLabel.value)
        model.stars.value = 0f
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, model.starsLabel.value)
        assertFalse(model.hasStars.value!!)
        model.stars.value = 3.9f
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(tv.quasalia.android.R.string.review_stars_label_low), model.starsLabel.value)

        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("support@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The user's id stands on its own line (no one is signed in: -1); the app's version line follows it.
        assertEquals("User ID: -1", mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines().first())
        // The truncated rating is stored: this version is rated.
        assertEquals(3, savedLog().getInt("stars"))
    }

    @Test
    fun cancellingCountsTheViewAndKeepsTheRequest() {
        ReviewNavigationDialog.saveLog(context, ReviewNavigationDialog.Log(stars = -1, version = 0, viewedCount = 2))
        val (_, dialog) = open()
        dialog.onCancel(dialog.dialog!!)
        assertEquals(-1, savedLog().getInt("stars"))
        assertEquals(3, savedLog().getInt("viewedCount"))
        assertTrue(ReviewNavigationDialog.shouldShow(context))

        // A cancelled log of another review version restarts the count.
        ReviewNavigationDialog.saveLog(context, ReviewNavigationDialog.Log(stars = -1, version = 7, viewedCount = 5))
        val (_, again) = open()
        again.onCancel(again.dialog!!)
        assertEquals(1, savedLog().getInt("viewedCount"))
    }

    @Test
    fun aRatingOfAnotherReviewVersionDoesNotStopTheRequest() {
        ReviewNavigationDialog.saveLog(context, ReviewNavigationDialog.Log(stars = 5, version = 7, viewedCount = 1))
        assertTrue(ReviewNavigationDialog.shouldShow(context))
        ReviewNavigationDialog.saveLog(context, ReviewNavigationDialog.Log(stars = 0, version = 0, viewedCount = 1))
        assertFalse(ReviewNavigationDialog.shouldShow(context))
    }
}
