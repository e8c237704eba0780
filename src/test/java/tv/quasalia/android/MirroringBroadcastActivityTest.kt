package tv.quasalia.android

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.time.Duration
import org.junit.After
import unnamed.liveTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import tv.quasalia.api.StandIns
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.LiveKind
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.BottomSheetDialog
import unnamed.ContentType
import unnamed.MessageDialog
import unnamed.MirroringBroadcastState
import unnamed.connectionState
import unnamed.eventId

/**
 * The mirroring broadcast, opened from the hub's create menu as the user does: the tutorial, then the
 * prepare dialog's title and start, the permissions, the screen capture the user allows and the
 * countdown; the live start then reaches the stand-in server (the broadcast itself stops where the
 * device is needed: the internal audio capture, unless a test gives it the system's screen capture and
 * audio policy), or the server refuses it.
 *
 * The app's native media library is not packaged for this host: with its recorder package instrumented,
 * the mirroring audio mixer's native calls (MirroringAudioDubber, which the service's broadcaster makes)
 * do nothing, as native media passes through in the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder"])
class MirroringBroadcastActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The screen capture the user allowed, as the system hands it over: Robolectric's manager gives no
     * media projection. Its system side (IMediaProjection) allows audio and video capture.
     */
    @Implements(MediaProjectionManager::class)
    class ShadowMediaProjectionManager {
        @Implementation
        protected fun getMediaProjection(resultCode: Int, resultData: Intent?): MediaProjection {
            val system = Class.forName("android.media.projection.IMediaProjection")
            val impl = java.lang.reflect.Proxy.newProxyInstance(system.classLoader, arrayOf(system)) { _, method, args ->
                when (method.returnType) {
                    java.lang.Boolean.TYPE -> true
                    Integer.TYPE -> args?.firstOrNull() ?: 0
                    else -> null
                }
            }
            return ReflectionHelpers.callConstructor(
                MediaProjection::class.java,
                ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
                ClassParameter.from(system, impl),
            )
        }
    }

    /** The system's audio policy that a playback capture registers, which Robolectric lacks: the capture's record is a plain one (it reads nothing here). */
    @Implements(AudioRecord.Builder::class)
    class ShadowAudioRecordBuilder {
        @Implementation
        protected fun buildAudioPlaybackCaptureRecord(): AudioRecord =
            AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096)
    }

    private val steps get() = MirroringSteps(server, opened)

    private fun openFromHub() = steps.openFromHub("google-token-streamer")

    private fun dialog(activity: MirroringBroadcastActivity, tag: String) = steps.dialog(activity, tag)

    private fun readGuide(activity: MirroringBroadcastActivity) = steps.readGuide(activity)

    private fun startBroadcast(activity: MirroringBroadcastActivity, title: String) = steps.startBroadcast(activity, title)

    @Test
    fun hubOpensTheMirroringScreenAndItsStartReachesTheServer() {
        val (userId, activity) = openFromHub()
        val service = startBroadcast(activity, "Puzzle night")
        assertNull(dialog(activity, "MirroringBroadcastPrepareDialog"))
        assertEquals(android.view.View.GONE, activity.binding.countdownView.visibility)
        // The screen turns with the device again, and the service broadcasts in the foreground (Android 14 gives a
        // media projection to no other), its ongoing notification on the comment channel, which exists.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertEquals(Int.MAX_VALUE, shadowOf(service).lastForegroundNotificationId)
        val channel = shadowOf(service).lastForegroundNotification.channelId
        assertNotNull(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(channel))
        // The request goes out on the client's own thread. Its answer goes on to the internal audio
        // capture of the screen capture, which needs the device, so the main looper is not run again.
        val deadline = System.currentTimeMillis() + 30_000
        while (server.state.liveOf(userId) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
        }
        assertEquals("Puzzle night", server.state.liveOf(userId)?.title)
        // A viewer's room reads the live as a mirroring one (its landscape video is laid out upright).
        assertEquals(LiveKind.Mirroring.value, Live(server.state.liveJson(server.state.liveOf(userId), null)).room.kind)
    }

    /** A tap on the header opens the title editor with the live's title; the title typed there and closed with its button is the live's title. */
    @Test
    fun theHeaderTapEditsTheLiveTitle() {
        val (_, activity) = openFromHub()
        idle()
        val editor = activity.binding.liveTitleEditor
        assertEquals(android.view.View.GONE, editor.visibility)
        assertNull(unseenControl(activity.binding.headerView))
        activity.binding.headerView.performClick()
        idle()
        assertEquals(android.view.View.VISIBLE, editor.visibility)
        assertEquals(true, activity.viewModel.titleEditorOpen.value)
        editor.binding.editText.setText("Puzzle night")
        editor.binding.titleCancel.performClick()
        idle()
        assertEquals(android.view.View.GONE, editor.visibility)
        assertEquals("Puzzle night", activity.viewModel.liveTitle.value)
        assertEquals("Puzzle night", (activity.binding.headerView.getChildAt(0) as android.widget.TextView).text.toString())
    }

    /**
     * The preparation's layout: its event row offers the events the user entered (and none); the one
     * chosen is the broadcast's and its title shows; the layout's finish closes the screen.
     */
    @Test
    fun thePreparationsEventRowChoosesTheBroadcastsEventAndItsFinishClosesTheScreen() {
        val (userId, activity) = openFromHub()
        val event = server.state.addEvent("Gift race", 3600)
        server.state.enterEvent(server.state.user(userId), event)
        idle()
        readGuide(activity)
        idle()
        val binding = (dialog(activity, "MirroringBroadcastPrepareDialog") as unnamed.MirroringBroadcastPrepareDialog).binding as unnamed.LiveRoomFollowBinding
        waitFor("the entered events load") { binding.comment.text.toString() == activity.getString(R.string.live_room_event_none) }
        binding.comment.performClick()
        idle()
        val chooser = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("Gift race", activity.getString(R.string.live_room_event_none)), shadowOf(chooser).items.map { it.toString() })
        shadowOf(chooser).clickOnItem(0)
        idle()
        assertEquals(event.id, activity.viewModel.eventId)
        waitFor("the chosen event's title shows") { binding.comment.text.toString() == "Gift race" }

        binding.mboundView14.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * The refused answers: the overlay settings left without the permission, then the microphone refused:
     * each says the broadcast can't start, and no screen capture is asked for.
     */
    @Test
    fun aRefusedOverlayOrMicrophoneStopsTheStart() {
        val (_, activity) = openFromHub()
        idle()
        readGuide(activity)
        idle()
        val start = (dialog(activity, "MirroringBroadcastPrepareDialog")!!.requireView() as LinearLayout).getChildAt(1) as Button
        ShadowSettings.setCanDrawOverlays(false)
        start.performClick()
        val overlay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        assertEquals(2, overlay.requestCode)
        shadowOf(activity).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.mirroring_error), ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        start.performClick()
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(activity.getString(R.string.mirroring_error), ShadowToast.getTextOfLatestToast())
        // Only the permission request itself went out: no screen capture (request 1).
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.requestCode == 1 })

        // The tutorial was seen: back on the screen after closing the preparation, the preparation shows without it.
        dialog(activity, "MirroringBroadcastPrepareDialog")!!.dismiss()
        idle()
        opened.last().pause().resume()
        idle()
        assertNull(dialog(activity, "MirroringTutorialDialog"))
        assertNotNull(dialog(activity, "MirroringBroadcastPrepareDialog"))
    }

    @Test
    fun aTurnedScreenStaysAndAnchorsItsContentToTheLandscapeBar() {
        val (_, activity) = openFromHub()
        val controller = opened.last()
        // The screen takes turns itself (onConfigurationChanged: its ConstraintSet needs every child's id);
        // recreated, its kept view model (its own lifecycle already DESTROYED) could not start again.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        idle()
        assertSame(activity, controller.get())
        val content = activity.binding.contentArea.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        assertEquals(activity.binding.bottomController.id, content.bottomToTop)
    }

    @Test
    fun aStartTheServerRefusesShowsTheStartError() {
        val (userId, activity) = openFromHub()
        server.state.suspend(userId, "Broadcasting is suspended")
        startBroadcast(activity, "Puzzle night")
        waitFor("the start error shows") { (dialog(activity, "MessageDialog") as MessageDialog?)?.requestCode == 1 }
        assertEquals(activity.getString(R.string.broadcast_start_error_msg), dialogMessage(dialog(activity, "MessageDialog")!!.dialog!!))
        assertNull(server.state.liveOf(userId))
    }

    /**
     * The streamer ends the live on air (back, then the question's OK): the end answer shows the finish screen.
     * On air the stream's orientation went to the server too, its answer unhandled.
     */
    @Test
    @Config(shadows = [ShadowMediaProjectionManager::class, ShadowAudioRecordBuilder::class])
    fun theLiveItsStreamerEndsOnAirShowsTheFinishScreen() {
        val (userId, activity) = openFromHub()
        val service = startBroadcast(activity, "Puzzle night")
        waitFor("the live is on air") { activity.viewModel.connectionState.value == MirroringBroadcastState.CONNECTED }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        ((dialog(activity, "MessageDialog") as MessageDialog).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the finish screen shows") { dialog(activity, "BroadcastFinishDialog") != null }
        assertNull(server.state.liveOf(userId))
        // Its close goes through the view model's onClose and closes the screen.
        idle()
        val finish = dialog(activity, "BroadcastFinishDialog")!!.requireView() as LinearLayout
        (0 until finish.childCount).map { finish.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        waitFor("the screen did not close") { activity.isFinishing }
        // The service stopped itself; the system ends it (on air it counts as running until then).
        assertTrue(shadowOf(service).isStoppedBySelf)
        service.onDestroy()
    }
}
