package tv.quasalia.widget

import android.content.Context
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.util.getDp

/** The face morph settings: the stored preset seeds the activity's model, which the layout binds and follows. */
@RunWith(RobolectricTestRunner::class)
class FaceMorphSettingFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun seedsTheStoredPresetIntoTheActivityModelAndFollowsCollapse() {
        // The user's chosen preset, as QuasaliaPreferences keeps it: 2 = beauty.
        context.getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE)
            .edit().putInt("face_morph_preset", 2).commit()
        // A QuasaliaPreferences that an earlier test cached holds that test's application: read this one's.
        tv.quasalia.service.QuasaliaPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FaceMorphSettingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val model = ViewModelProviders.of(activity).get(FaceMorphSettingViewModel::class.java)
        assertEquals(listOf(400, 400, 300, 300),
            listOf(model.morphValueOne.value, model.morphValueTwo.value, model.morphValueThree.value, model.morphValueFour.value))
        assertSame(model, fragment.binding.model)
        val guide = fragment.binding.guideline.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(getDp(100), guide.guideBegin)

        model.collapsed.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(getDp(50), (fragment.binding.guideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin)
        assertEquals(getDp(40), (fragment.binding.fourthLabel.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)
    }
}
