package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.liteav.demo.beauty.view.BeautyPanel
import com.tencent.xmagic.XmagicApi
import com.tencent.xmagic.telicense.TELicenseCheck

/**
 * The short-video start screen's state (UgsvSelectionActivity): the preview height it works out
 * for the screen (the carousel's slides are scaled to it) and the listener it hands the screen's
 * permission requests to. Members are those the callers use.
 */
class UgsvSelectionViewModel : ViewModel() {
    @JvmField
    var previewHeight: Int = 0

    /** The screen's request handler (UgsvSelectionDispatcher's selection role); nothing reads it back yet. */
    @JvmField
    var listener: Any? = null
}

/** SessionDataSource's name for the same view model (the carousel's slide binding reads previewHeight). */
typealias LiveBroadcastSelectionViewModel = UgsvSelectionViewModel

/** What runs once the permissions asked for are granted (UgsvSelectionAction kinds 1-4 are such). */
typealias PermissionGrantedCallback = () -> Any?

/**
 * The selection screen's dialog buttons. Kind 1: OK on the "cannot start" message shown when the
 * video SDK can't be set up. Its body is in no file: GUESS, it closes the screen (the recording
 * screens finish at once in the same case).
 */
class SelectionDialogCallback(private val activity: Activity, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> activity.finish()
            else -> ExhaustiveWhen.fail()
        }
    }
}

/**
 * A permission request's answer (PermissionHelper.requestPermissions' onResult). Kind 24: the
 * selection screen's requests; all granted runs the callback. Denied: the body is in no file:
 * GUESS, nothing runs (the system dialog already told the user).
 */
class PermissionResultHandler(
    private val kind: Int,
    private val callback: PermissionGrantedCallback,
    private val permissions: Array<String>,
    private val activity: Activity,
) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        when (kind) {
            24 -> if (granted == true) callback()
            else -> ExhaustiveWhen.fail()
        }
    }
}

/**
 * The beauty (Tencent Effect) helper's shared state: the application context and its licence
 * setup. Only the members the callers use. The licence URL and key are in no file and none is
 * made: setup asks the licence check with none, and the check (a stand-in that always refuses)
 * answers the listener on the main thread.
 */
class BeautyPanelState() : SensorEventListener {
    /** The effect engine; the record screens pause it when stopped. */
    @JvmField var xmagicApi: XmagicApi? = null
    /** The record screens unregister this helper from it when stopped. */
    lateinit var sensorManager: SensorManager
    @JvmField var panel: BeautyPanel? = null
    /** The screen that takes the panel: it is handed the panel when set. */
    var listener: BeautyPanelController? = null
        set(value) {
            field = value
            panel?.let { value?.attachPanel(it) }
        }

    /**
     * The record screens' beauty helper (TaskRunner2 kind 6 builds it off the UI thread; its body is
     * in no file, GUESS): a beauty panel driving the recorder's beauty manager, shown in the screen's
     * panel layout, the effect engine, and the accelerometer the engine follows.
     */
    constructor(activity: Activity, layout: ViewGroup, beautyManager: TXBeautyManager) : this() {
        val beautyPanel = BeautyPanel(activity)
        beautyPanel.setBeautyManager(beautyManager)
        layout.post { layout.addView(beautyPanel) }
        panel = beautyPanel
        xmagicApi = XmagicApi()
        sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        registerSensor()
    }

    /** A later setup of the same screen: the engine follows the accelerometer again (stopping unregisters it). */
    fun refresh() {
        registerSensor()
    }

    private fun registerSensor() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        xmagicApi?.sensorChanged(event, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        /** The record screens' name for [setup]. */
        @JvmStatic
        fun execute(listener: TELicenseCheck.TELicenseCheckListener) = setup(listener)

        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun setup(listener: TELicenseCheck.TELicenseCheckListener) {
            TELicenseCheck.getInstance().setTELicense(appContext, "", "") { code, message ->
                Handler(Looper.getMainLooper()).post { listener.onLicenseCheckFinish(code, message) }
            }
        }
    }
}
