/*
 * Compose dialogs for a browsing whitelist: a domain-check form and a sheet that lists the allowed
 * domains. showWhitelistDialog hosts renderDomainCheckField, which keeps the typed URL in local
 * state and derives whether its host is whitelisted. That flag drives both the warning row and the
 * confirm button's enabled state. The text field is controlled, so each edit flows up through
 * renderLinkButton's callback into that state, and only the confirm button passes the URL onward.
 * showWhitelistSheet lists every whitelisted domain above a click target built from a plain
 * Android View, and showSheet is a generic half-size dialog frame.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import tv.quasalia.util.compose.clickableNoRipple

/**
 * Back press dismisses through onClose, but taps outside are ignored. The surface takes half the
 * width and half the height the dialog allows, and `content` is stacked top to bottom.
 */
@Composable
fun showSheet(
    onClose : () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(onClose, DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)) {
        Surface(
            Modifier.fillMaxWidth(0.5f).fillMaxHeight(0.5f),
                    RoundedCornerShape(16.dp)
        ) {
            Column(Modifier.fillMaxSize()) {
                content()
            }
        }
    }
}

/**
 * The row is centered in the box, and tapping it calls onRemove(true). When showWarning is set, a
 * red notice appears in the box's top-end corner, overlapping the same area.
 */
@Composable
fun renderWhitelistItem(
    modifier: Modifier,
    onRemove : (Boolean) -> Unit,
    showWarning: Boolean,
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .clickableNoRipple { onRemove(true) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131952783),
                modifier = Modifier.background(Color.White).padding(vertical = 8.dp),
                color = colorResource(2131099739),
                fontSize = with(LocalDensity.current) { 13.dp.toSp() },
                textAlign = TextAlign.Center,
                lineHeight = with(LocalDensity.current) { 15.dp.toSp() }
            )
            Image(
                painter = painterResource(2131231424),
                contentDescription = "",
                modifier = Modifier.padding(start = 4.dp, top = 1.dp)
            )
        }
        if (showWarning) {
            Text(
                text = stringResource(2131952780),
                modifier = Modifier.align(Alignment.TopEnd),
                color = Color.Red,
                fontSize = with(LocalDensity.current) { 11.dp.toSp() },
                textAlign = TextAlign.Center,
                lineHeight = with(LocalDensity.current) { 13.dp.toSp() }
            )
        }
    }
}

/**
 * A controlled field: it shows `url` and reports each edit through onClick, so typing changes
 * nothing unless the caller writes the new text back into `url`. Container and indicator colors
 * are transparent, leaving the 1dp rounded border as the only outline.
 */
@Composable
fun renderLinkButton(
    url : String,
    modifier: Modifier,
    onClick : (String) -> Unit,
) {
    TextField(
        modifier = modifier
            .border(1.dp, colorResource(2131099746), RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .height(120.dp)
            .padding(10.dp),
        value = url,
        onValueChange = { onClick(it) },
        textStyle = TextStyle(
            color = colorResource(2131100868),
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Medium,
            lineHeight = with(LocalDensity.current) { 19.dp.toSp() }
        ),
        placeholder = {
            Text(
                text="https://"
            )
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

@Composable
fun renderOpenBrowserButton(onClick : () -> Unit) {
    val context = LocalContext.current
    // `factory` creates the View once, while `update` runs again on recomposition and replaces the
    // listener, so the newest onClick is the one invoked.
    AndroidView(
        factory = { View(context) },
        modifier = Modifier.fillMaxWidth(),
        update = { view -> view.setOnClickListener { onClick() } }
    )
}

@Composable
fun showWhitelistDialog(
    onClose : () -> Unit,
    browse : (String) -> Unit,
    modify : (Boolean) -> Unit,
    browserInfo : BrowsingWhitelist,
) {
    // `browse` receives the URL when the confirm button is pressed, and `modify` receives true
    // when the warning row is tapped.
    Dialog(onDismissRequest = { onClose() }) {
        renderDomainCheckField(Modifier, browse, modify, browserInfo)
    }
}

@Composable
fun renderDomainCheckField(
    modifier: Modifier,
    modify: (String) -> Unit,
    modify2: (Boolean) -> Unit,
    info : BrowsingWhitelist,
) {
    // The URL starts empty, which matches no host, so the form opens with the warning visible and
    // the button disabled.
    var url by remember { mutableStateOf("") }
    // The host must equal a whitelisted domain or be one of its subdomains.
    val isAllowed = remember(url) {
        val matchResult = Regex("^https?://(?:[^/\\\\?#]*@)?([\\w.-]+)").find(url)?.groupValues?.get(1)
        (matchResult != null) &&
            info.whitelists.any { matchResult == it.domain || matchResult.endsWith(".${it.domain}") }
    }

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(2131952782),
            color = colorResource(2131100522),
            fontSize = with(LocalDensity.current) { 16.dp.toSp() },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = with(LocalDensity.current) { 19.dp.toSp() }
        )
        // Writes each edit back into `url`, which recomputes isAllowed.
        renderLinkButton(url, Modifier.padding(top = 16.dp)) { url = it }
        // The warning shows exactly when the current URL is not allowed.
        renderWhitelistItem(
            Modifier.padding(top = 16.dp).fillMaxWidth().height(48.dp),
            modify2,
            !isAllowed
        )
        // Enabled only for an allowed URL; pressing it passes the current text to `modify`.
        AppButton.Primary(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(2131951996),
            size = AppButtonSize.Medium,
            enabled = isAllowed,
            onClick = { modify(url) }
        )
    }
}

@Composable
fun showWhitelistSheet(
    whitelist: BrowsingWhitelist,
    onClose : () -> Unit,
    browse : () -> Unit
) {
    // usePlatformDefaultWidth = false lets the half-width surface measure against the window
    // rather than the platform's default dialog width.
    Dialog(onClose, DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
        Surface(Modifier.fillMaxWidth(0.5f).fillMaxHeight(0.5f),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(Modifier.fillMaxSize()) {
                // One line per whitelist entry, in list order; a null domain renders as empty
                // text.
                whitelist.whitelists.forEach { item ->
                    Text(
                        text = item.domain.orEmpty(),
                        modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp)
                    )
                }
                // `browse` is called when the view below the list is tapped.
                renderOpenBrowserButton(onClick = browse)
            }
        }
    }
}
