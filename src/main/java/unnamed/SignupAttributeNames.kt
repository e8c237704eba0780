package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.R
import tv.quasalia.android.SignupAttributeActivity
import tv.quasalia.android.SignupVLiveModeSelectActivity
import tv.quasalia.util.showErrorToast

// Names SignupAttributeActivity's compiled form calls (round11-facts "## attr"). The same things
// the profile step already has under other names are joined here by alias.

/** The gender labels (SignupAttributeAction kind 0: the three option strings in resource order). */
typealias GenderOptionsProvider = SignupAttributeAction

/** The sign-up steps' Android 15 window set-up (the profile step's names). */
typealias WindowUtils = EdgeToEdgeSupport
typealias InsetsControllerUtils = InsetsControllerSupport
typealias ComposeViewUtils = ComposeViewSupport

/** activity_signup_attribute's views, in the order SignupAttributeBindingInflater hands them in. */
class ActivitySignupAttributeBinding(
    @JvmField val rootView: LinearLayout,
    /** The gender row (layout_gender_header): a tap opens the gender picker. */
    @JvmField val backButton: LinearLayout,
    /** The chosen gender (layout_gender_header_text). */
    @JvmField val attributeEditText: TextView,
    /** The birth-year row (layout_gender_items): a tap opens the birth-year picker. */
    @JvmField val continueRegistrationButton: LinearLayout,
    /** The chosen birth year (layout_gender_items_text). */
    @JvmField val attributeSelectText: TextView,
    @JvmField val genderInputLayout: ComposeView,
    /** The next button's Compose host. */
    @JvmField val gameSelectionInputLayout: ComposeView,
) : ViewBindingBase {
    override fun getRoot() = rootView
}

/** An Int a callback fills in (the compiled form of a captured `var`). */
class IntHolder {
    @JvmField
    var value: Int = 0
}

/**
 * Fixed option lists by kind. 27: the birth years offered on the sign-up attribute step, from this
 * year back 100 years, newest first (GUESS: no list in the tree; the step matches a year by its
 * text and sends it as a number).
 */
class StaticValueProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return Array<String?>(101) { (year - it).toString() }
    }
}

/**
 * Composable content by kind. 8: the sign-up attribute step's next button (ComposeLambdaDispatcher3
 * case 8's body: enabled while both attributes are chosen; SignupAttributeAction kind 1 on tap).
 * Its FanclubChatController.ActionButton is left out: the plainest button, as the profile step's.
 */
class ActionHandler(val target: Any?, val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { SignupAttributeNextButton(target as SignupAttributeActivity) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)

    /** The merged class's colour statics (ReceiverFunction kind 0, the avatar background colour pick): compose-ui-graphics' Color. */
    companion object {
        /** Color(red, green, blue, alpha, colorSpace) as its packed long. */
        @JvmStatic
        fun toColorLong(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
            androidx.compose.ui.graphics.Color(red, green, blue, alpha, colorSpace).value.toLong()

        /** Color.toArgb of a packed colour long. */
        @JvmStatic
        fun toArgbInt(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()

        /** DispatchLambda4 kind 16: a day of use's row. */
        @JvmStatic
        @Composable
        fun EntryRow(entry: DayOfUseItem, modifier: androidx.compose.ui.Modifier) = DispatchLambda4Names.EntryRow(entry, modifier)
    }
}

@Composable
fun SignupAttributeNextButton(activity: SignupAttributeActivity) {
    Button(onClick = { SignupAttributeAction(activity, 1).invoke() }, enabled = activity.isAttributesValid()) {
        Text(stringResource(R.string.screen_content_text_b))
    }
}

/** What the attribute update's answer needs: the waiting step and the chosen list positions. */
class AttributeUpdateHandler(
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val activity: SignupAttributeActivity,
    @JvmField val genderIndex: Int,
    @JvmField val birthYearIndex: Int,
)

/**
 * Dialog item clicks by kind. 16: the sign-up attribute step's gender picker: the chosen label
 * shows in the gender row and its position is kept (GUESS: no body in the tree; the birth-year
 * picker's, ClickDispatcher2 kind 7, does the same for the year). 23, a view click: the web
 * dialog's (WebViewDialogFragment) close button closes it. 1: the about screen's beta dialog's Open
 * (GUESS: the dialog follows turning the beta switch on) opens the beta features list.
 */
class DialogClickListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener, View.OnClickListener {
    override fun onClick(view: View) {
        (target as androidx.fragment.app.DialogFragment).dismiss()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 1) {
            // 1: the about screen's beta dialog (AboutActivityCoroutine kind 2): Open shows the beta features list.
            val about = target as android.app.Activity
            about.startActivity(android.content.Intent(about, tv.quasalia.android.BetaFeatureListActivity::class.java))
            return
        }
        if (kind == 11) {
            // 11: the settings fragment's image source list (ClickActionListener3): the picked source.
            (target as SettingsFragment).onImageSourcePicked(ImageSource.entries[which])
            return
        }
        val activity = target as SignupAttributeActivity
        activity.binding.attributeEditText.text = activity.genderOptions.getOrNull(which) ?: ""
        activity.genderIndex = which
        dialog.dismiss()
    }
}

/**
 * Coroutine bodies by kind. 28: the attribute step's submit (SignupAttributeAction kind 1 shows the
 * loading message first): save the attributes, then go on to the mode selection step for result 1
 * (the step's onActivityResult ends it on that step's OK); a failed save hides the message and shows
 * the error toast. GUESS: no body in the tree.
 */
class ProfileLoadTask(val activity: SignupAttributeActivity, completion: Continuation<*>?, val kind: Int) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        try {
            activity.showAttributePicker()
            activity.hideMessage()
            activity.startActivityForResult(Intent(activity, SignupVLiveModeSelectActivity::class.java), 1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.hideMessage()
            showErrorToast(activity, 2131953286)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, completion)
}
