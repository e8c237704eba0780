package tv.quasalia.android

import android.content.Context
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.data.LimitedFeature
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.LimitedFeatureGridView
import unnamed.AuthTokenStore
import unnamed.LimitedFeatureDialogFragment
import unnamed.LimitedFeatureProvider
import unnamed.LiveUserItemBinding

/** The app's dialogs, opened the way the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        QuasaliaPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
        LimitedFeatureProvider.features.clear()
    }

    @Test
    fun levelDetailFeatureTapShowsTheFeatureDialogAtTheUsersLevel() {
        val mika = server.state.createUser("mika")
        mika.level = 7
        val user = User(server.state.userJson(mika, null))
        // As the app's features answer fills them: one reached at level 7 (not released yet), one not reached.
        LimitedFeatureProvider.features.add(LimitedFeature(1, "Live schedule", level = 5, memo = "Plan your lives"))
        LimitedFeatureProvider.features.add(LimitedFeature(2, "Radio", level = 10, releasedVersion = "1.0.0", memo = "Go on air by voice"))

        val activity = Robolectric.buildActivity(LevelDetailActivity::class.java, LevelDetailActivity.createIntent(context, user)).setup().get()
        val grid = activity.findViewById<LimitedFeatureGridView>(R.id.view_limited_feature_group)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        fun open(position: Int): LiveUserItemBinding {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitFor("the feature dialog did not open") {
                (activity.supportFragmentManager.findFragmentByTag(LimitedFeatureDialogFragment.TAG) as? LimitedFeatureDialogFragment)?.view != null
            }
            val dialog = activity.supportFragmentManager.findFragmentByTag(LimitedFeatureDialogFragment.TAG) as LimitedFeatureDialogFragment
            return androidx.databinding.DataBindingUtil.getBinding(dialog.requireView())!!
        }

        val reached = open(0)
        assertEquals("Lv.  5 Live schedule", reached.levelView.text.toString())
        assertEquals("Plan your lives", reached.nameView.text.toString())
        assertEquals(View.VISIBLE, reached.subtitleView.visibility)
        assertEquals(activity.getString(tv.quasalia.R.string.pre_release_message), reached.subtitleView.text.toString())

        // The icon closes it.
        reached.iconView.performClick()
        waitFor("the feature dialog did not close") { activity.supportFragmentManager.findFragmentByTag(LimitedFeatureDialogFragment.TAG) == null }

        // A feature above the user's level has no status line.
        val locked = open(1)
        assertEquals("Lv. 10 Radio", locked.levelView.text.toString())
        assertEquals(View.GONE, locked.subtitleView.visibility)
    }
}
