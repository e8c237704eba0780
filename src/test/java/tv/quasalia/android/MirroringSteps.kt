package tv.quasalia.android

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.waitFor
import unnamed.BottomSheetDialog
import unnamed.ContentType
import unnamed.GiftViewModel2
import unnamed.LiveRoomFollowBinding
import unnamed.MirroringBroadcastPrepareDialog

/** The mirroring broadcast's steps as the user takes them, for the tests that go on air on the mirroring screen. */
class MirroringSteps(private val server: StandInServer, private val opened: MutableList<ActivityController<*>>) {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs up, opens the hub, picks mirroring in its create menu and opens the screen the hub starts. */
    fun openFromHub(token: String): Pair<Long, MirroringBroadcastActivity> {
        val userId = signUp(context, token)
        val started = startFromCreatePanel(context, opened, "Screen mirroring", MirroringBroadcastActivity::class.java)
        // The hub's spinner (shown while the server is asked whether mirroring may start) goes once the screen starts.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<android.app.ProgressDialog>().none { it.isShowing })
        return userId to Robolectric.buildActivity(MirroringBroadcastActivity::class.java, started).setup().also { opened += it }.get()
    }

    /** The prepare dialog's event row: once the entered events load, a tap on it and the event titled [title] picked in its chooser (its bonus may follow the title). */
    fun chooseEvent(activity: MirroringBroadcastActivity, title: String) {
        val prepare = dialog(activity, "MirroringBroadcastPrepareDialog") as MirroringBroadcastPrepareDialog
        val binding = prepare.binding as LiveRoomFollowBinding
        val events = ViewModelProvider(prepare)[GiftViewModel2::class.java].itemList
        waitFor("the entered events load") { (events.value as List<*>?)?.isNotEmpty() == true }
        binding.comment.performClick()
        idle()
        val chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        chooser.clickOnItem(chooser.items.indexOfFirst { it.toString().startsWith(title) })
        idle()
    }

    fun dialog(activity: MirroringBroadcastActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The first-time guide: "don't show again" ticked, then its button through every page; the last opens the preparation. */
    fun readGuide(activity: MirroringBroadcastActivity) {
        val binding = (dialog(activity, "MirroringTutorialDialog") as BottomSheetDialog).binding!!
        binding.hideAgainCheckBox.isChecked = true
        repeat(ContentType.entries.size) {
            binding.nextButton.performClick()
            idle()
        }
        assertNull(dialog(activity, "MirroringTutorialDialog"))
    }

    /**
     * From the tutorial to the live start: the tutorial's button, the title typed in the prepare
     * dialog and its start (overlays and the microphone allowed), the screen capture allowed and the
     * countdown run. The mirroring service runs in this process: its binder is the one the bind gets.
     * With [event], the prepare dialog's event row picks that entered event first.
     */
    fun startBroadcast(activity: MirroringBroadcastActivity, title: String, event: String? = null): MirroringBroadcastService {
        idle()
        readGuide(activity)
        idle()
        if (event != null) chooseEvent(activity, event)
        val service = Robolectric.buildService(MirroringBroadcastService::class.java).create().get()
        shadowOf(activity.application).setComponentNameAndServiceForBindService(
            ComponentName(activity, MirroringBroadcastService::class.java), service.onBind(Intent())
        )
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val prepare = dialog(activity, "MirroringBroadcastPrepareDialog")!!.requireView() as LinearLayout
        (prepare.getChildAt(0) as EditText).setText(title)
        (prepare.getChildAt(1) as Button).performClick()
        idle()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1, capture.requestCode)
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        assertTrue(activity.readyForBroadcast)
        // The stand-in answers only once the countdown has run, so the answer never comes within this run of the looper.
        synchronized(server.state) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
            // The count shows the seconds left: 1 in the last one.
            assertEquals("1", activity.binding.countdownView.binding.count.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        }
        return service
    }
}
