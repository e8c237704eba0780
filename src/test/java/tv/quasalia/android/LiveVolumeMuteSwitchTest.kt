package tv.quasalia.android

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The broadcast volume panel's mute switches (VolumeCheckedListener) mute and unmute through its view model. */
@RunWith(RobolectricTestRunner::class)
class LiveVolumeMuteSwitchTest {
    @Test
    fun eachPanelsSwitchSetsMuted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LiveVolumeControllerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = fragment.binding.viewModel!!
        val switch = fragment.requireView().findViewById<CompoundButton>(R.id.mute_switch)!!
        val compactSwitch = fragment.requireView().findViewById<CompoundButton>(R.id.compact_mute_switch)!!

        switch.performClick()
        assertEquals(true, model.muted.value)
        switch.performClick()
        assertEquals(false, model.muted.value)
        compactSwitch.performClick()
        assertEquals(true, model.muted.value)
    }

    @Test
    fun theSliderRunsUpTo600() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = LiveVolumeControllerFragment()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = fragment.binding.viewModel!!
        assertEquals(600, model.maxVolume.value)
        assertTrue(model.minVolume.value!! < model.maxVolume.value!!)
        screen.pause().stop().destroy()
    }
}
