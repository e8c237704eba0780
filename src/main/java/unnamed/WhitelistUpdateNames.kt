package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist

/*
 * The live browser model's members under the names its whitelist coroutine (WhitelistUpdateCoroutine) reads:
 * the settings state it copies the whitelist into, and the whitelist source (the model's CoroutineDelegate,
 * whose getList() is GET /v5/browsing/url/whitelist answered as a BrowsingWhitelist).
 */
@Suppress("UNCHECKED_CAST")
internal val BrowserViewModel.stateFlow: MutableStateFlow<BrowserSettingsState>
    get() = settingsState as MutableStateFlow<BrowserSettingsState>

internal val BrowserViewModel.gridItem: WhitelistSource
    get() = WhitelistSource(coroutineDelegate)

/** The browsing whitelist's source over the model's delegate. */
internal class WhitelistSource(private val delegate: CoroutineDelegate) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collectAll(): Result<BrowsingWhitelist> = delegate.getList() as Result<BrowsingWhitelist>
}
