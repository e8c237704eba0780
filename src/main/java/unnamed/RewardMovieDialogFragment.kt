/*
 * Shows the reward-movie dialog. It reads a reward caller and an availability flag from its
 * arguments, and dismisses itself when the caller is missing. Otherwise it inflates a binding with
 * rounded backgrounds, a listener for each of its two buttons and two Compose texts. Its
 * description is parsed from a JSON string in remote config.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.ads.RewardCaller
import tv.quasalia.util.Display
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class RewardMovieDialogFragment : BaseDialogFragment() {

    companion object {
        const val REWARD_CALLER = "reward_caller"
        const val REWARD_AVAILABLE = "available"
    }

    override fun calculateWindowSize(context: Context): Point {
        val window = super.calculateWindowSize(context)
        // This caps the width at the height, so a 1920x1080 landscape window becomes 1080 wide,
        // while the height wraps its content.
        if (window.y < window.x) {
            window.x = window.y
        }
        window.y = WindowManager.LayoutParams.WRAP_CONTENT
        return window
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val caller = arguments?.getSerializable(REWARD_CALLER)
        val showMovie = arguments?.getBoolean(REWARD_AVAILABLE)
        // A missing or wrong-typed caller dismisses the dialog and returns no view, so the rest
        // never runs with a null caller.
        if(caller !is RewardCaller) {
            dialog?.let { onDismiss(it) }
            return null
        }
        val binding = RewardMovieBinding.inflate(
            inflater, container, false
        ).apply {
            val context = inflater.context
            mainLayoutBackground = BackgroundModel().apply {
                // -1 is the ARGB int for opaque white.
                setColor(-1)
                cornerRadius = Display.dpToPx(context, 22)
            }
            topLayoutBackground = BackgroundModel().apply {
                setColor(context.getColor(2131100897))
                setCornerRadii(
                    floatArrayOf(
                        Display.dpToPx(context, 22).toFloat(),
                        Display.dpToPx(context, 22).toFloat(),
                        0f,
                        0f
                    )
                )
            }
            // One listener class serves both buttons, told apart by the 0 here and the 1 given to
            // the purchase button.
            adBtn.setOnClickListener(RewardMovieClickListener(this@RewardMovieDialogFragment, 0))
            adText.apply {
                // Disposing on view-tree lifecycle destruction ties the composition to the
                // dialog's view rather than to the window it is attached to.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AdLoadButtonText(showMovie = showMovie)
                }
            }
            adIcon.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TextWithImage()
                }
            }
            purchaseBtn.setOnClickListener(RewardMovieClickListener(this@RewardMovieDialogFragment, 1))
            // An empty config string becomes null so no parse is tried. A ParseException2 is
            // logged and yields null, and every null path ends as an empty description instead of
            // failing.
            description.text = FirebaseRemoteConfig.getInstance()
                .getString("reward_movie_description")
                .ifEmpty { null }?.let {
                    try {
                        Moshi.Builder()
                            .add(KotlinJsonAdapterFactory())
                            .build()
                            .adapter(LocalizedMessage::class.java)
                            .fromJson(it)
                    } catch (e: ParseException2) {
                        AppLogger.log(e.message)
                        null
                    }?.getLocalizedMessage().orEmpty()
                }.orEmpty()
        }
        return binding.root
    }
}
