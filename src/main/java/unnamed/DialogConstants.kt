package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import kotlin.reflect.KProperty
import tv.quasalia.util.FragmentArgumentDelegate

/**
 * The app's message dialog (shown under the tag "MessageDialog"): a title, a message and up to two
 * buttons. A button reports its click with the dialog's [requestCode] and [extras] to the
 * [MessageDialogListener] of the parent fragment or, failing that, of the activity, then closes the
 * dialog. An empty title or button text leaves that part out; [dismissible] lets Back and a tap
 * outside close it without a report.
 *
 * Its arguments live in argument delegates the Java builders set directly (UtilityHub.newDialog:
 * `dialog.code.setValue(dialog, propertyDescriptors[0], ...)`, in this order).
 *
 * Still to come: the companion under its shrunk names, `DialogConstants.factory` /
 * `DialogConstants.utilityHub` (the R8-merged UtilityHub that builds it), once UtilityHub is in the
 * build; `flag2` is kept as given: no caller reads it back.
 */
class DialogConstants : tv.quasalia.android.BaseDialogFragment() {

    @JvmField val code = FragmentArgumentDelegate(0)
    @JvmField val first = FragmentArgumentDelegate("")
    @JvmField val second = FragmentArgumentDelegate("")
    @JvmField val third = FragmentArgumentDelegate("")
    @JvmField val fourth = FragmentArgumentDelegate("")
    @JvmField val flag1 = FragmentArgumentDelegate(true)
    @JvmField val extras = FragmentArgumentDelegate(Bundle())
    @JvmField val flag2 = FragmentArgumentDelegate(true)

    var requestCode: Int by code
    var title: String by first
    var message: String by second
    var positiveButton: String by third
    var negativeButton: String by fourth
    var dismissible: Boolean by flag1
    var bundle: Bundle by extras
    var secondFlag: Boolean by flag2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = dismissible
        val builder = AlertDialog.Builder(requireContext()).setMessage(message)
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        if (positiveButton.isNotEmpty()) {
            builder.setPositiveButton(positiveButton) { _, _ ->
                findListener()?.onMessageDialogPositiveClick(requestCode, bundle)
            }
        }
        if (negativeButton.isNotEmpty()) {
            builder.setNegativeButton(negativeButton) { _, _ ->
                findListener()?.onMessageDialogNegativeClick(requestCode, bundle)
            }
        }
        return builder.create()
    }

    private fun findListener(): MessageDialogListener? =
        parentFragment as? MessageDialogListener ?: activity as? MessageDialogListener

    companion object {
        /** The argument properties in the order of UtilityHub.newDialog's parameters. */
        @JvmField
        val propertyDescriptors: Array<KProperty<*>> = arrayOf(
            DialogConstants::requestCode, DialogConstants::title, DialogConstants::message,
            DialogConstants::positiveButton, DialogConstants::negativeButton, DialogConstants::dismissible,
            DialogConstants::bundle, DialogConstants::secondFlag,
        )

        @JvmStatic
        fun newInstance(
            requestCode: Int,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean,
            extras: Bundle,
            secondFlag: Boolean,
        ): DialogConstants = DialogConstants().apply {
            this.requestCode = requestCode
            this.title = title
            this.message = message
            this.positiveButton = positiveButton
            this.negativeButton = negativeButton
            this.dismissible = cancelable
            this.bundle = extras
            this.secondFlag = secondFlag
        }

        /** [newInstance] with the defaults its shorter callers leave out (request code 0, one button). */
        @JvmStatic
        fun buildRequestStateWithDefaults(
            title: String = "",
            message: String,
            positiveButton: String,
            cancelable: Boolean = true,
        ): DialogConstants = newInstance(0, title, message, positiveButton, "", cancelable, Bundle(), true)
    }
}

/** The message dialog under the name the broadcast screens use. */
typealias MessageDialog = DialogConstants

/** Gets the button clicks of a [DialogConstants] message dialog, with its request code and extras. */
interface MessageDialogListener {
    fun onMessageDialogPositiveClick(requestCode: Int, bundle: Bundle)
    fun onMessageDialogNegativeClick(requestCode: Int, bundle: Bundle)
}
