package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.quasalia.service.data.MovieGiftItem
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters
import tv.quasalia.service.data.collab.CollabUser
import tv.quasalia.service.data.directmessage.DirectMessageType
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import java.io.File

// The names ComposeLambda7's restart and callback kinds call that are in no other file: the app
// composables they restart (each draws its parameters plainly with stock Compose), their states,
// the actions they remember, and the shrunk Compose names they reach.

/** foundation's PagerState under its shrunk name; l() is currentPage. */
typealias zk9 = PagerState

fun zk9.l(): Int = currentPage

/** A tab row's selected index kept as an int state; k() reads it. */
typealias rlb = MutableIntState

fun rlb.k(): Int = intValue

/** material3's SheetState and a sheet's content (ColumnScope, composer, changed). */
@OptIn(ExperimentalMaterial3Api::class)
typealias mo6 = SheetState
typealias co6 = Function3<Any?, Any?, Any?, Any?>

/** TextAlign by number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun e8c(value: Int): TextAlign = TextAlign.values()[value - 1]

/** Modifier.semantics(mergeDescendants, properties). */
object j5b {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<Any?, Any?>): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}

/** Modifier.onSizeChanged: the size is handed to the callback. */
object lk2 {
    @JvmStatic
    fun X(modifier: Modifier, onSize: Function1<Any?, Any?>): Modifier = modifier.onSizeChanged { onSize(it) }
}

/** The end of a `when` with no matching branch inside a replace group. */
object s88 {
    @JvmStatic
    fun f(composer: Composer, key: Int, unused: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

/** A loading indicator (the compiled call's mask leaves the modifier at its default). */
@Suppress("UNUSED_PARAMETER")
fun n9a.g(changed: Int, mask: Int, composer: Composer, modifier: Modifier?) =
    ComposeCalls.call(composer, changed) { CircularProgressIndicator(modifier ?: Modifier) }

/** An error view with a retry button. */
object gvb {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(modifier: Modifier?, onRetry: Function0<Any?>, flag1: Boolean, flag2: Boolean, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.call(composer, changed) {
            Button(onClick = { onRetry() }, modifier = modifier ?: Modifier) { Text("Retry") }
        }
}

/** A close control of the given size (dp) and padding. */
object grc {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(onClose: Function0<Any?>, size: Float, padding: PaddingValues, modifier: Modifier, color: Long, composer: Composer, changed: Int, mask: Int) =
        ComposeCalls.call(composer, changed) {
            Box(modifier.padding(padding).size(size.dp).clickable { onClose() }) { Text("×") }
        }

    /** Two lists side by side with two actions. */
    @JvmStatic
    fun i(first: List<*>, second: List<*>, onFirst: Function0<Any?>, onSecond: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column {
                Row {
                    Column { first.forEach { Text(it.toString()) } }
                    Column { second.forEach { Text(it.toString()) } }
                }
                Row {
                    TextButton(onClick = { onFirst() }) { Text("OK") }
                    TextButton(onClick = { onSecond() }) { Text("Cancel") }
                }
            }
        }
}

/** A labelled content block that opens on click. */
object kw7 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(label: String, content: ComposableLambda, modifier: Modifier, onClick: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier.clickable { onClick() }) {
                Text(label)
                (content as @Composable () -> Unit)()
            }
        }
}

/** The tab labels drawn in a row over a pager, each scrolling the pager to its page. */
@Suppress("UNCHECKED_CAST")
fun r20Tabs(labels: ArrayList<*>, pagerState: zk9, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) =
    ComposeCalls.call(composer, changed) {
        val scope = rememberCoroutineScope()
        Column(modifier) {
            Row {
                labels.forEachIndexed { index, label ->
                    Text(label.toString(), Modifier.padding(12.dp, 5.dp).clickable { scope.launch { pagerState.animateScrollToPage(index) } }.semantics { contentDescription = label.toString() })
                    if (pagerState.currentPage == index) Text("•")
                }
            }
            (content as @Composable () -> Unit)()
        }
    }

/** A slot that shows content with an action reading the measured size. */
interface SlotContent {
    fun content(onAction: Function0<Any?>, composer: Composer, changed: Int)
}

/** An action that sets [state] to the value it is given (the measured size, the expanded flag). */
@Suppress("UNUSED_PARAMETER")
fun StateUpdateAction(state: MutableState<Any?>, kind: Int): Function1<Any?, Any?> = { value -> state.value = value; Unit }

/** An action that reads [state] back (the size measured by StateUpdateAction). */
@Suppress("UNUSED_PARAMETER")
fun StateAction(state: MutableState<Any?>, kind: Int): Function0<Any?> = { state.value }

/** A semantics block giving the node [label] as its description. */
@Suppress("UNUSED_PARAMETER")
fun TextSemanticsAction(label: String, kind: Int): Function1<Any?, Any?> = { receiver ->
    (receiver as SemanticsPropertyReceiver).contentDescription = label
    Unit
}

/** A click that scrolls the pager to [page]. */
@Suppress("UNUSED_PARAMETER")
fun PageScrollAction(scope: CoroutineScope, pagerState: zk9, page: Int, kind: Int): () -> Unit = {
    scope.launch { pagerState.animateScrollToPage(page) }
}

/** A click that selects tab [index] and scrolls the pager to it. */
fun TabSelectAction(index: Int, scope: CoroutineScope, tabState: rlb, pagerState: zk9): () -> Unit = {
    tabState.intValue = index
    scope.launch { pagerState.animateScrollToPage(index) }
}

/** Who handles a gift chosen in the gift panel. */
interface GiftActionHandler {
    fun onGiftSelected(controller: GiftPanelController, item: MovieGiftItem.Item)
}

/** The gift panel's controller. */
interface GiftPanelController {
    fun close()
}

/** A gift item's click: the handler gets it and the target list closes. */
@Suppress("UNUSED_PARAMETER")
fun GiftItemClickAction(kind: Int, handler: GiftActionHandler, controller: GiftPanelController, expanded: MutableState<Any?>, item: MovieGiftItem.Item): Function0<Any?> = {
    expanded.value = false
    handler.onGiftSelected(controller, item)
}

/** The gift panel's close action. */
@Suppress("UNUSED_PARAMETER")
fun ControllerAction(controller: GiftPanelController, kind: Int): Function0<Any?> = { controller.close() }

/** The gift panel state's open target list under the name the panel reads. */
val GiftPanelState.expanded: Boolean get() = targetListExpanded

/** A copy with the target list open or closed. */
fun GiftPanelState.Companion.withExpanded(state: GiftPanelState, expanded: Boolean): GiftPanelState =
    state.copy(targetListExpanded = expanded)

/** The gift panel: the chosen target, the target list when open, and a close button. */
fun b55.g(state: GiftPanelState, onItemClick: Function0<Any?>, onClose: Function0<Any?>, onExpandedChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
    ComposeCalls.call(composer, changed) {
        Column {
            Text(state.title)
            Text(state.target.toString(), Modifier.clickable { onExpandedChange(!state.targetListExpanded) })
            if (state.targetListExpanded) state.targets.forEach { Text(it.toString(), Modifier.clickable { onItemClick() }) }
            TextButton(onClick = { onClose() }) { Text("Close") }
        }
    }

data class AvatarPanelState(val title: String)
data class PanelState(val title: String, val value: Any?)
data class CollabListState(val users: List<CollabUser>)
data class LoadableState(val loadState: Any?, val items: List<*>)
data class ItemCardState(val title: String, val imageUrl: String)
data class SettingState(val title: String, val enabled: Boolean)
data class OptionState(val options: List<String>, val selected: Int)
data class EntryState(val text: String)
data class RowItemState(val label: String, val value: String)
data class ScreenUiState(val title: String, val loading: Boolean)

/** A load that failed. */
class ErrorState(val error: Throwable?)

/** The screen's callbacks. */
interface ScreenCallbacks {
    fun onClose()
}

object AvatarPanels {
    @JvmStatic
    fun parametersPanel(state: AvatarPanelState, parameters: AvatarParameters, onChange: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                Text(state.title)
                Text(parameters.toString(), Modifier.clickable { onChange(parameters) })
            }
        }
}

object Panels {
    @JvmStatic
    fun panel(state: PanelState, modifier: Modifier, onChange: Function1<Any?, Any?>, onClose: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                Text(state.title, Modifier.clickable { onChange(state.value) })
                TextButton(onClick = { onClose() }) { Text("Close") }
            }
        }
}

object TabViews {
    @JvmStatic
    fun header(title: String, modifier: Modifier, onFirst: Function0<Any?>, onSecond: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Row(modifier) {
                TextButton(onClick = { onFirst() }) { Text("<") }
                Text(title)
                TextButton(onClick = { onSecond() }) { Text("×") }
            }
        }

    @JvmStatic
    fun tabLabel(label: String, selected: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) { Text(if (selected) "[$label]" else label, modifier) }
}

object CollabViews {
    @JvmStatic
    fun userRow(user: CollabUser, modifier: Modifier, onFirst: Function1<Any?, Any?>, onSecond: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Row(modifier) {
                Text(user.name, Modifier.clickable { onFirst(user) })
                TextButton(onClick = { onSecond(user) }) { Text(user.invitationStatus.toString()) }
            }
        }

    @JvmStatic
    fun userList(state: CollabListState, onClose: Function0<Any?>, onFirst: Function1<Any?, Any?>, onSecond: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column {
                TextButton(onClick = { onClose() }) { Text("Close") }
                state.users.forEach { user ->
                    Row {
                        Text(user.name, Modifier.clickable { onFirst(user) })
                        TextButton(onClick = { onSecond(user) }) { Text(user.invitationStatus.toString()) }
                    }
                }
            }
        }
}

object InfoViews {
    @JvmStatic
    fun infoText(modifier: Modifier, first: String, second: String, third: String, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) { Text(first); Text(second); Text(third) }
        }
}

object DirectMessageViews {
    @JvmStatic
    fun coinContent(type: DirectMessageType, modifier: Modifier, myCoin: MyCoin, onPurchase: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                Text(type.toString())
                Text("${myCoin.coinsFree + myCoin.coinsBilled}")
                Button(onClick = { onPurchase() }) { Text("OK") }
            }
        }
}

object DualListViews {
    @JvmStatic
    fun dualList(modifier: Modifier, first: List<*>, second: List<*>, onSelect: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Row(modifier) {
                Column { first.forEachIndexed { i, item -> Text(item.toString(), Modifier.clickable { onSelect(0, i, item) }) } }
                Column { second.forEachIndexed { i, item -> Text(item.toString(), Modifier.clickable { onSelect(1, i, item) }) } }
            }
        }
}

object UriPreviewViews {
    @JvmStatic
    fun uriPreview(title: String, uri: Uri, onFirst: Function0<Any?>, onSecond: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column {
                Text(title)
                Text(uri.toString())
                Row {
                    TextButton(onClick = { onFirst() }) { Text("OK") }
                    TextButton(onClick = { onSecond() }) { Text("Cancel") }
                }
            }
        }
}

object ItemListViews {
    @JvmStatic
    fun itemList(items: List<*>, modifier: Modifier, onSelect: Function1<Any?, Any?>, onClose: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                items.forEach { Text(it.toString(), Modifier.clickable { onSelect(it) }) }
                TextButton(onClick = { onClose() }) { Text("Close") }
            }
        }
}

object SheetViews {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun sheet(onDismiss: Function0<Any?>, modifier: Modifier, sheetState: mo6, content: co6, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            ModalBottomSheet(onDismissRequest = { onDismiss() }, modifier = modifier, sheetState = sheetState,
                content = content as @Composable ColumnScope.() -> Unit)
        }
}

object LoadableViews {
    @JvmStatic
    fun loadedContent(state: LoadableState, modifier: Modifier?, onAction: Function0<Any?>, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier ?: Modifier) {
                state.items.forEach { Text(it.toString(), Modifier.clickable { onSelect(it) }) }
                TextButton(onClick = { onAction() }) { Text("OK") }
            }
        }
}

object WhitelistViews {
    @JvmStatic
    fun whitelistContent(modifier: Modifier, onChange: Function1<Any?, Any?>, onSelect: Function1<Any?, Any?>, whitelist: BrowsingWhitelist, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                whitelist.whitelists.forEach { item ->
                    Text(item.domain, Modifier.clickable { onSelect(item) })
                }
                TextButton(onClick = { onChange(whitelist) }) { Text("OK") }
            }
        }
}

object ScreenViews {
    @JvmStatic
    fun screenContent(screenState: ScreenState, uiState: ScreenUiState, callbacks: ScreenCallbacks, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                Text(uiState.title)
                if (uiState.loading) CircularProgressIndicator()
                Text(screenState.toString())
                TextButton(onClick = { callbacks.onClose() }) { Text("Close") }
            }
        }
}

object ItemCardViews {
    @JvmStatic
    fun itemCard(state: ItemCardState, modifier: Modifier, onSelect: Function1<Any?, Any?>, onClose: Function0<Any?>, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                Text(state.title, Modifier.clickable { onSelect(state) })
                Text(state.imageUrl)
                TextButton(onClick = { onClose() }) { Text("Close") }
            }
        }
}

object KeyValueViews {
    @JvmStatic
    fun keyValueList(keys: List<*>, values: Map<*, *>, onSelect: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                keys.forEach { key -> Text("$key: ${values[key]}", Modifier.clickable { onSelect(key) }) }
            }
        }
}

object SettingViews {
    @JvmStatic
    fun settingContent(state: SettingState, onChange: Function1<Any?, Any?>, onClose: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                Text(state.title, Modifier.clickable { onChange(!state.enabled) })
                TextButton(onClick = { onClose() }) { Text("Close") }
            }
        }
}

object OptionViews {
    @JvmStatic
    fun optionContent(state: OptionState, onFirst: Function0<Any?>, onSecond: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                state.options.forEachIndexed { i, option -> Text(if (i == state.selected) "[$option]" else option) }
                Row {
                    TextButton(onClick = { onFirst() }) { Text("OK") }
                    TextButton(onClick = { onSecond() }) { Text("Cancel") }
                }
            }
        }
}

object EntryViews {
    @JvmStatic
    fun entryContent(state: EntryState, onChange: Function1<Any?, Any?>, onClose: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Column(modifier) {
                Text(state.text, Modifier.clickable { onChange(state.text) })
                TextButton(onClick = { onClose() }) { Text("Close") }
            }
        }
}

/** A label/value row. */
fun oba.i(row: RowItemState, modifier: Modifier, onFirst: Function1<Any?, Any?>, onSecond: Function1<Any?, Any?>, composer: Composer, changed: Int) =
    ComposeCalls.call(composer, changed) {
        Row(modifier) {
            Text(row.label, Modifier.clickable { onFirst(row) })
            Text(row.value, Modifier.clickable { onSecond(row) })
        }
    }

/** Saves a bitmap to a content uri in the given compress format (its ordinal) and reports to [Callback]. */
class ImageSaver(private val context: Context) {
    interface Callback {
        fun onSaved(uri: Uri)
        fun onFailed(error: Exception)
    }

    fun save(uri: Uri, bitmap: Bitmap, format: Int, callback: Callback) {
        try {
            val out = context.contentResolver.openOutputStream(uri) ?: throw java.io.IOException("no stream for $uri")
            val written = out.use { bitmap.compress(Bitmap.CompressFormat.values()[format], 100, it) }
            if (!written) throw java.io.IOException("could not write bitmap to $uri")
            callback.onSaved(uri)
        } catch (e: Exception) {
            callback.onFailed(e)
        }
    }
}
