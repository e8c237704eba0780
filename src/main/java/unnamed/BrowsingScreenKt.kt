/*
 * Renders the live-browser list screen in Compose. BrowsingContent reads a BrowserListUiState and
 * shows one of three things: an error view with a retry action, a host panel of site tiles with a
 * free URL field, or a guest banner listing whitelisted domains. Both host inputs, the typed field
 * and the tapped tiles, report a URL string upward through onOpenUrl, and the caller decides what
 * opening it means. Only two pieces of state live here, each kept in a remember block: the guest
 * banner's help flag and the URL field's text. Every other flag comes from the caller, so the
 * unavailable dialog only closes once the caller clears its flag after onDismissDialog.
 */
@file:JvmName("BrowsingScreenKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import tv.quasalia.service.data.liveapp.LiveappUserKind
import tv.quasalia.util.compose.clickableNoRipple

/**
 * Guest view: a white, vertically scrollable card with a tappable help image above the whitelist
 * section, and the help web view composed after the card rather than inside its scrolling column.
 */
@Composable
fun WhitelistGuestBanner(
    modifier: Modifier,
    whitelist: BrowsingWhitelist,
) {
    // The flag lives only as long as this banner is composed, so it falls back to false whenever
    // the banner leaves the composition, for example when the state's kind becomes HOST.
    var showHelp by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(4.dp))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tapping the banner opens the browser help
        Image(
            painter = painterResource(2131232037),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 12.dp, end = 10.dp)
                .clickableNoRipple { showHelp = true },
            contentScale = ContentScale.FillWidth,
        )
        // Top padding of 20 dp separates the list from the image; the section draws its own white
        // background inside this card's rounded one.
        WhitelistSection(
            modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 10.dp),
            whitelist = whitelist,
        )
    }
    val helpVisible = showHelp
    val helpUrl = LiveappUserKind.GUEST.browserHelpUrl
    // The lambda is the only place in this file that sets showHelp back to false, so it is how the
    // help view gets closed.
    WebViewDialog(helpVisible, helpUrl, { showHelp = false })
}

/**
 * The opt-in is required because FlowRow and its maxItemsInEachRow parameter belong to the
 * experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HostSitesSection(
    webSites: BrowsingWebSites,
    onOpenUrl: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UrlInputField(
            onSubmit = onOpenUrl,
        )
        // With at most 3 items per row, 7 sites lay out as rows of 3, 3 and 1, with 8 dp between
        // rows. The horizontal padding comes after the background, so the 37.5 dp inset sits
        // inside the white area.
        FlowRow(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(4.dp))
                .padding(horizontal = 37.5.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 3,
        ) {
            // A tile hands back its whole WebSiteInfo, but only siteUrl is forwarded, so a tapped
            // site takes the same path as a typed URL.
            webSites.sites.forEach { site ->
                WebSiteItem(
                    modifier = Modifier,
                    site = site,
                    onClick = { onOpenUrl(it.siteUrl) },
                )
            }
        }
        // The sizes are given in dp and converted with the current density. This keeps the text a
        // fixed physical size that does not follow the user's font scale.
        Text(
            text = stringResource(2131952714),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(2131099720),
            fontSize = with(LocalDensity.current) { 11.dp.toSp() },
            fontWeight = FontWeight.Bold,
            lineHeight = with(LocalDensity.current) { 13.dp.toSp() },
        )
    }
}

/**
 * One site tile. The whole column is the click target, and the name is limited to one line within
 * 80 dp and ends in an ellipsis, so long names never widen a tile in the flow row.
 */
@Composable
fun WebSiteItem(
    modifier: Modifier,
    site: BrowsingWebSites.WebSiteInfo,
    onClick: (BrowsingWebSites.WebSiteInfo) -> Unit,
) {
    Column(
        modifier = modifier
            .clickableNoRipple { onClick(site) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = rememberUrlPainter(site.siteIconUrl),
            contentDescription = "",
            modifier = Modifier.size(60.dp),
        )
        Text(
            text = site.siteName,
            modifier = Modifier
                .padding(top = 4.dp)
                .width(80.dp),
            color = colorResource(2131099720),
            fontSize = with(LocalDensity.current) { 11.dp.toSp() },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = with(LocalDensity.current) { 13.dp.toSp() },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Entry composable. The error flag is checked first, then the user kind, and the unavailable
 * dialog is considered only on the non-error path.
 */
@Composable
fun BrowsingContent(
    modifier: Modifier,
    state: BrowserListUiState,
    onOpenUrl: (String) -> Unit,
    onRetry: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(2131100896))
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        // While the error list is shown, neither the sites nor the unavailable dialog appear, even
        // if showBrowserUnavailableDialog is also true.
        if (state.showErrorList) {
            ErrorView(Modifier.align(Alignment.Center), { onRetry() })
        } else {
            // Only HOST gets the sites section; every other kind falls through to the guest
            // banner.
            if (state.kind == LiveappUserKind.HOST) {
                HostSitesSection(
                    webSites = state.webSites,
                    onOpenUrl = onOpenUrl,
                )
            } else {
                WhitelistGuestBanner(
                    modifier = Modifier.align(Alignment.TopStart),
                    whitelist = state.whitelist,
                )
            }

            // The dialog is composed next to either list. Because Dialog opens its own window,
            // where it sits in this Box does not affect the layout.
            if (state.showBrowserUnavailableDialog) {
                HelpDialog(
                    onDismiss = onDismissDialog,
                )
            }
        }
    }
}

/**
 * The text is submitted exactly as typed. It is not trimmed or checked, so an empty string can be
 * sent, and the field is not cleared after submitting.
 */
@Composable
fun UrlInputField(
    onSubmit: (String) -> Unit,
) {
    // Plain remember, so the typed text is lost once this field leaves the composition.
    var inputText by remember { mutableStateOf("") }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(4.dp)),
    ) {
        // Padding comes before border and clip, so the bordered field sits 10 dp in from the sides
        // and 12 dp in from the top and bottom of the white box. The keyboard action uses onAny,
        // so any IME action submits, not only Search.
        CompactTextField(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 12.dp)
                .border(1.dp, colorResource(2131100893), RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(2131100896)),
            value = inputText,
            onValueChange = { inputText = it },
            placeholder = { UrlInputPlaceholder() },
            leadingIcon = { UrlInputLeadingIcon() },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onAny = { onSubmit(inputText) }),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
            colors = compactTextFieldColors(
                Color.Transparent,
                Color.Transparent,
                Color.Transparent,
                Color.Transparent,
            ),
        )
    }
}

/**
 * Both the system dismiss request and the content's close action end in the same onDismiss, so the
 * caller handles closing in one place.
 */
@Composable
fun HelpDialog(
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        HelpDialogContent(
            onClose = onDismiss,
        )
    }
}

/**
 * Header row with an icon and a title, then one row per whitelisted domain with 5 dp between rows.
 */
@Composable
fun WhitelistSection(
    modifier: Modifier,
    whitelist: BrowsingWhitelist,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131231764),
                contentDescription = "",
            )
            Text(
                text = stringResource(2131952713),
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(2131100522),
                fontSize = with(LocalDensity.current) { 15.dp.toSp() },
                fontWeight = FontWeight.Bold,
                lineHeight = with(LocalDensity.current) { 18.dp.toSp() },
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // If whitelists is empty, only the header row is shown.
            for (item in whitelist.whitelists) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Padding is applied after size, so the 5 dp end padding comes out of the 16
                    // dp box and leaves an 11 by 16 dp area for the icon.
                    Image(
                        painter = rememberUrlPainter(item.siteIconUrl),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 5.dp),
                    )
                    Text(
                        text = "https://" + item.domain,
                        color = colorResource(2131100522),
                        fontSize = with(LocalDensity.current) { 13.dp.toSp() },
                        fontWeight = FontWeight.Normal,
                        lineHeight = with(LocalDensity.current) { 16.dp.toSp() },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
