/*
 * A full-screen dialog fragment that slides up from the bottom and shows Compose content driven by
 * a TimeSlotViewModel. The three fragment-argument properties seed the view model only when it is
 * first created, so they must be set before the view is built. Later changes to them do not reach
 * a view model that already exists.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.time.ZoneId
import tv.quasalia.util.FragmentArgumentDelegate

class LiveScheduleBottomSheet : BaseDialogFragment() {

    private val viewModel by viewModels<TimeSlotViewModel>(
        factoryProducer = {
            viewModelFactory {
                // Runs only when no TimeSlotViewModel is stored for this fragment, so a stored one
                // keeps its original time and limits.
                initializer {
                    TimeSlotViewModel(liveScheduleTimeMillis, earlierLimit, laterLimit, ZoneId.systemDefault())
                }
            }
        }
    )

    override fun getWindowSize(context: Context): Point? {
        return Point().apply {
            x = ViewGroup.LayoutParams.MATCH_PARENT
            y = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // When the dialog has no window, no animation or gravity is applied.
            window?.let { window ->
                window.attributes = window.attributes.apply {
                    windowAnimations = R.style.DialogBottomSlide
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(inflater.context).apply {
            setViewCompositionStrategy(w3d.l)

            setContent {
                QuasaliaTheme {
                    // This is the only place in this class that reads viewModel, so it is what
                    // triggers the lazy creation above.
                    Content(viewModel)
                }
            }
        }
    }

    companion object {
        /** The sheet's argument properties in LiveScheduleEditClickListener's order: earlierLimit, laterLimit, liveScheduleTimeMillis. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(LiveScheduleBottomSheet::earlierLimit, LiveScheduleBottomSheet::laterLimit, LiveScheduleBottomSheet::liveScheduleTimeMillis)
    }

    var liveScheduleTimeMillis by FragmentArgumentDelegate<Long>()

    var earlierLimit by FragmentArgumentDelegate<Long>()

    var laterLimit by FragmentArgumentDelegate<Long>()
}
