package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberAsyncImagePainter
import tv.quasalia.R
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import tv.quasalia.service.data.liveapp.LiveappUserKind

/**
 * State of the live browser panel (LiveappViewModel2.state): the user's kind (HOST gets the site
 * list and the URL field, any other kind the whitelist), the two loaded lists, and the flags for
 * the error view and the browser-unavailable dialog.
 */
data class BrowserListUiState(
    @JvmField val kind: LiveappUserKind,
    @JvmField val whitelist: BrowsingWhitelist,
    @JvmField val webSites: BrowsingWebSites,
    @JvmField val showErrorList: Boolean,
    @JvmField val showBrowserUnavailableDialog: Boolean,
)

/** BrowsingDataLoadCoroutine's name for the same state. */
typealias LiveBrowserState = BrowserListUiState

/** An image loaded from [url] (site icons). */
@Composable
fun rememberUrlPainter(url: String): Painter = rememberAsyncImagePainter(url)

/** A web page in a dialog while [visible]; back or a tap outside calls [onDismiss]. */
@Composable
fun WebViewDialog(visible: Boolean, url: String, onDismiss: () -> Unit) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.8f)
                .background(Color.White, RoundedCornerShape(8.dp)),
        )
    }
}

/** The load error in place of the lists, with a button that loads them again. */
@Composable
fun ErrorView(modifier: Modifier, onRetry: () -> Unit) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.browsing_screen_text_b),
            color = colorResource(R.color.text_primary),
            fontSize = 13.sp,
        )
        TextButton(onClick = onRetry) {
            Text(text = stringResource(R.string.common_retry))
        }
    }
}

/** The browser-unavailable dialog's body: its message and a close button. */
@Composable
fun HelpDialogContent(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.browsing_unavailable),
            color = colorResource(R.color.text_primary),
            fontSize = 14.sp,
        )
        TextButton(onClick = onClose) {
            Text(text = stringResource(R.string.common_close))
        }
    }
}

/** The URL field's hint. */
@Composable
fun UrlInputPlaceholder() {
    Text(text = stringResource(R.string.browsing_url_hint), fontSize = 13.sp)
}

/** The URL field's search icon. */
@Composable
fun UrlInputLeadingIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_browser_search),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
}

/** TextField colours with the given container and indicator colours (focused, unfocused). */
@Composable
fun compactTextFieldColors(
    focusedContainerColor: Color,
    unfocusedContainerColor: Color,
    focusedIndicatorColor: Color,
    unfocusedIndicatorColor: Color,
): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = focusedContainerColor,
    unfocusedContainerColor = unfocusedContainerColor,
    focusedIndicatorColor = focusedIndicatorColor,
    unfocusedIndicatorColor = unfocusedIndicatorColor,
)

/** A one-line text field with the given inner padding (Material's TextField has a fixed, taller one). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompactTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    contentPadding: PaddingValues,
    colors: TextFieldColors,
) {
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = TextStyle(fontSize = 13.sp),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                colors = colors,
                contentPadding = contentPadding,
            )
        },
    )
}
