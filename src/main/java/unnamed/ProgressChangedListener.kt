package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * Progress listener of the face filter seek bar (EffectPanelBinding's progressChangedListener,
 * BindingAdaptersKt's setOnProgressChangedListener). FaceFilterSeekBar applies a user's change to
 * the view model of the [FaceSettingProgressCallback] it is given.
 */
interface ProgressChangedListener

typealias FaceFilterSeekBarListener = ProgressChangedListener

typealias SeekBarListener = ProgressChangedListener

/** The face settings' listener: the application and the make-up view model the seek bar updates. */
class FaceSettingProgressCallback(
    @JvmField val application: Application,
    @JvmField val viewModel: ViewModel
) : ProgressChangedListener
