package unnamed

import tv.quasalia.App
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo

/** Which preview UI the live browser shows: none, or the page preview dialog. */
enum class PreviewMode {
    NoneUi,
    WebPagePreviewDialog,
}

/**
 * The live browser's options (BrowserViewModel.optionsState): the previewed page's URL and info,
 * whether its preview shows, and the preview UI. GUESS: the names of the first two flags are in no
 * file (they start false and no caller changes them yet).
 */
internal data class OptionsState(
    @JvmField val loading: Boolean,
    @JvmField val failed: Boolean,
    @JvmField val previewUrl: String,
    @JvmField val previewInfo: WebPagePreviewInfo?,
    @JvmField val showPreview: Boolean,
    @JvmField val previewMode: PreviewMode,
) {
    companion object {
        /** R8's copy with defaults: each set bit of [mask] keeps that field of [state] (bit 1 the first). */
        @JvmStatic
        fun copy(state: OptionsState, loading: Boolean, failed: Boolean, previewUrl: String?, previewInfo: WebPagePreviewInfo?,
                 showPreview: Boolean, previewMode: PreviewMode?, mask: Int): OptionsState = OptionsState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.failed else failed,
            if (mask and 4 != 0 || previewUrl == null) state.previewUrl else previewUrl,
            if (mask and 8 != 0) state.previewInfo else previewInfo,
            if (mask and 16 != 0) state.showPreview else showPreview,
            if (mask and 32 != 0 || previewMode == null) state.previewMode else previewMode,
        )
    }
}

/**
 * The live browser's settings (BrowserViewModel.settingsState): audio on, [locked] (GUESS: no
 * caller changes it), page previews on, and the whitelist of hosts.
 */
data class BrowserSettingsState(
    @JvmField val audioEnabled: Boolean,
    @JvmField val locked: Boolean,
    @JvmField val previewEnabled: Boolean,
    @JvmField val whitelist: BrowsingWhitelist,
) {
    companion object {
        /** R8's copy with defaults: each set bit of [mask] keeps that field of [state] (bit 1 the first). */
        @JvmStatic
        fun copy(state: BrowserSettingsState, audioEnabled: Boolean, locked: Boolean, previewEnabled: Boolean,
                 whitelist: BrowsingWhitelist?, mask: Int): BrowserSettingsState = BrowserSettingsState(
            if (mask and 1 != 0) state.audioEnabled else audioEnabled,
            if (mask and 2 != 0) state.locked else locked,
            if (mask and 4 != 0) state.previewEnabled else previewEnabled,
            if (mask and 8 != 0 || whitelist == null) state.whitelist else whitelist,
        )
    }
}

/** kotlin.text's startsWith under its shrunk name (Java callers). */
object StringCompat {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** kotlin.text's replace (EditorActionHandler strips a comment's newlines). */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}

/**
 * The fanclub API's repository (FanclubViewModel kind 0, the live browser kind 1): its API client,
 * made on first use with the app's context.
 */
class FanclubRepository(@JvmField val kind: Int) {
    @JvmField
    val apiClient: Lazy<ApiClient2> = lazy { ApiClient2(App.instance) }
}
