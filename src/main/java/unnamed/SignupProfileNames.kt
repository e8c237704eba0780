package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Window
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import kotlin.reflect.KProperty
import tv.quasalia.util.Recoverable

// Names SignupProfileActivity's compiled form calls, in their plainest working forms (round10-facts
// "## signupprofile").

/** The compiled form's name for Compose's MutableState. */
typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>

/**
 * A value kept in a [Recoverable]'s bundle under key, else the property's name; a missing entry
 * reads as null, and null removes the entry.
 */
open class BundleValueDelegate(val owner: Recoverable, val key: String?) {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = owner.bundle.get(key ?: property.name) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val bundle = owner.bundle
        val name = key ?: property.name
        when (value) {
            null -> bundle.remove(name)
            is Boolean -> bundle.putBoolean(name, value)
            is Int -> bundle.putInt(name, value)
            is String -> bundle.putString(name, value)
            is Parcelable -> bundle.putParcelable(name, value)
            else -> bundle.putSerializable(name, value as Serializable)
        }
    }
}

/**
 * The profile step's saved values by kind: 7 the gender that the attribute screen hands back
 * ("saved_gender", as SignupProfileResultHandler stores it); 26 the fanclub members screen's
 * FanclubEnterInfo ("fanclub_enter_info", ObjectHolder's key); 8 the user of a resumed sign-up
 * ("restore_user", as SignupProfileIntents puts it); other kinds under the property's name.
 */
class SavedValueDelegate(owner: Recoverable, kind: Int) : BundleValueDelegate(owner, if (kind == 7) "saved_gender" else if (kind == 8) "restore_user" else if (kind == 26) "fanclub_enter_info" else null)

/** The birth year that the attribute screen hands back ("saved_birth_year"). */
class SavedIntDelegate<T>(owner: Recoverable) : BundleValueDelegate(owner, "saved_birth_year")

/** A flag in the bundle under key; a missing entry reads as false. */
class KeyedValueDelegate(val owner: Recoverable, val key: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = owner.bundle.getBoolean(key)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = owner.bundle.putBoolean(key, value)
}

/** OnBackPressedDispatcher.addCallback(owner) { ... } as compiled. */
object BackPressSupport {
    @JvmStatic
    fun addCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: (OnBackPressedCallback) -> Unit): OnBackPressedCallback =
        dispatcher.addCallback(owner) { onBackPressed(this) }
}

/**
 * The back-press bodies that capture nothing, by kind. Kind 27 (the sign-up profile step): GUESS
 * (no body in the tree): it captures no screen, so back does nothing there and the step is left
 * only through its own buttons.
 */
class BackPressedLambda(val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = Unit
}

/** ComposeView.setViewCompositionStrategy by the compiled form's number: 1 = dispose with the view tree's lifecycle (GUESS), else on detach. */
object ComposeViewSupport {
    @JvmStatic
    fun setStrategy(view: ComposeView, kind: Int) = view.setViewCompositionStrategy(
        if (kind == 1) ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed else ViewCompositionStrategy.DisposeOnDetachedFromWindow
    )

    /** The attribute step's name for [setStrategy]. */
    @JvmStatic
    fun applyStrategy(view: ComposeView, kind: Int) = setStrategy(view, kind)

    /** The follow step's name for [setStrategy]. */
    @JvmStatic
    fun setupComposeView(view: ComposeView, kind: Int) = setStrategy(view, kind)
}

/** Draws the window behind the system bars (the Android 15 edge-to-edge form). */
object EdgeToEdgeSupport {
    @JvmStatic
    fun enable(window: Window) = WindowCompat.enableEdgeToEdge(window)

    /** The attribute step's name for [enable]. */
    @JvmStatic
    fun setLightStatusBar(window: Window) = enable(window)
}

/** Light bar icons over the screen's dark background and black navigation bar (GUESS: no body in the tree). */
object InsetsControllerSupport {
    @JvmStatic
    fun configure(controller: WindowInsetsController) = controller.setSystemBarsAppearance(
        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    )

    /** The attribute step's name for [configure]. */
    @JvmStatic
    fun clearLightNavigationBar(controller: WindowInsetsController) = configure(controller)

    /** The follow step's name for [configure]. */
    @JvmStatic
    fun clearLightStatusBar(controller: WindowInsetsController) = configure(controller)
}

/** Kind 0: the image picker: launches the given intent and answers the picked image's Uri (null when cancelled). */
class ResultContract(val kind: Int) : ActivityResultContract<Intent, Uri?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/** The tracking event's properties: none beyond the event name (GUESS). */
object TrackingDefaults {
    @JvmField
    val properties: Map<String, Any> = emptyMap()
}
