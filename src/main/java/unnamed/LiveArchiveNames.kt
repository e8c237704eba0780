package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import tv.quasalia.android.R
import tv.quasalia.service.data.livearchive.LiveArchiveInfo

/*
 * Names in no file of the tree, written from LiveArchiveComposablesKt (their only caller): the live
 * archive info dialog's body, its restarts and the small helpers it calls.
 */

private fun restartFlags(changed: Int) = ColorResolver.updateChangedFlags(changed or 1)

/**
 * The live archive info dialog's body: the panel of options (ArchiveControls). Watch, gifts and
 * comments run [onAction] with the archive and the option's index (0, 1, 2); share copies [shareUrl]
 * to the clipboard ([service]), says so, and opens the system share sheet with [shareText] through
 * [launcher]. [messageState] is the dialog's message state, which this body leaves as it is.
 */
@Suppress("UNUSED_PARAMETER")
class ArchiveInfoPanelContent(
    private val includeSecondOption: Boolean, private val info: LiveArchiveInfo, private val includeThirdOption: Boolean,
    private val onDismiss: () -> Any?, private val shareText: String, private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, *>, private val onAction: (Any?, Any?) -> Any?,
    private val service: ClipboardManager, private val shareUrl: String, private val messageState: LocalizedMessageState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        LiveArchiveComposablesKt.ArchiveControls(
            includeThirdOption, includeSecondOption, Modifier, { onDismiss() },
            { onAction(info, 0) }, { onAction(info, 1) }, { onAction(info, 2) }, { share() }, composer, 0,
        )
    }

    private fun share() {
        service.setText(AnnotatedString(shareUrl))
        Toast.makeText(context, R.string.clipboard_success_url, Toast.LENGTH_SHORT).show()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText)
        launcher.launch(Intent.createChooser(send, null))
    }
}

/** ArchiveOptions as a composable content (no [flags]) or as its restart (the caller's [flags]). */
class ArchiveOptionsLambda @JvmOverloads constructor(
    private val includeThirdOption: Boolean, private val includeSecondOption: Boolean, private val onFirstOption: () -> Any?,
    private val onSecondOption: () -> Any?, private val onThirdOption: () -> Any?, private val onFourthOption: () -> Any?,
    private val flags: Int = 0,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = LiveArchiveComposablesKt.ArchiveOptions(
        includeThirdOption, includeSecondOption, onFirstOption, onSecondOption, onThirdOption, onFourthOption, composer, restartFlags(flags),
    )
}

/** ArchiveControls' restart. */
class ArchiveControlsRestart(
    private val includeThirdOption: Boolean, private val includeSecondOption: Boolean, private val modifier: Modifier,
    private val onClose: () -> Any?, private val onFirstOption: () -> Any?, private val onSecondOption: () -> Any?,
    private val onThirdOption: () -> Any?, private val onFourthOption: () -> Any?, private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = LiveArchiveComposablesKt.ArchiveControls(
        includeThirdOption, includeSecondOption, modifier, onClose, onFirstOption, onSecondOption, onThirdOption, onFourthOption,
        composer, restartFlags(flags),
    )
}

/** ArchiveInfoPanel's restart. */
class ArchiveInfoPanelRestart(
    private val info: LiveArchiveInfo, private val includeThirdOption: Boolean, private val includeSecondOption: Boolean,
    private val timeMillis: Long, private val onDismiss: () -> Any?, private val onAction: (Any?, Any?) -> Any?, private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = LiveArchiveComposablesKt.ArchiveInfoPanel(
        info, includeThirdOption, includeSecondOption, timeMillis, onDismiss, onAction, composer, restartFlags(flags),
    )
}

/** ArchiveOptionRow's restart ([kind] 11 of the merged restarts). */
class ArchiveOptionRowRestart(
    private val label: String, private val icon: androidx.compose.ui.graphics.painter.Painter, private val onClick: () -> Any?,
    private val modifier: Modifier, private val flags: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        LiveArchiveComposablesKt.ArchiveOptionRow(restartFlags(flags), composer, onClick, modifier, icon, label)
}

/** The share sheet's result callback ([kind] 8): the sheet gives no answer that the dialog uses. */
@Suppress("UNUSED_PARAMETER")
class ShareResultCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) = Unit
}

/** String joins: the string builder a link starts with ([prefix], [value], [suffix]); three strings in order. */
object StringConcat {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun builderWithLong(value: Long, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}

/** The box that holds the panel's options: [content] inside [modifier]. */
object ArrayBinarySearch {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun surface(modifier: Modifier, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, 0) { Box(modifier) { content(androidx.compose.runtime.currentComposer, 0) } }
}
