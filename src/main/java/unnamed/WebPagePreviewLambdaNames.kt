@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo

/*
 * The names WebPagePreviewLambda (R8's merge of three composable restart lambdas) calls that no other file
 * holds: material3's text field container under its shrunk names (its branch 1), the container its branch 0
 * restarts, the page preview of its card (branch 2), the Row measure policy, the text alignment holder and the
 * confirm callback.
 */

/** compose-foundation's InteractionSource under its shrunk name (the text field container's interaction source). */
interface ContentParams : InteractionSource

/** material3's TextFieldColors under its shrunk name (TextFieldColors is final, so the name holds one). */
class DetailState(@JvmField val colors: TextFieldColors)

/**
 * material3's TextFieldDefaults under its shrunk name: [render] is its Container (the filled text field's
 * background and indicator line; isError is false wherever the app calls it, so the shrinker dropped it),
 * restarted through WebPagePreviewLambda's branch 1.
 */
object DefaultMarker {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun render(enabled: Boolean, interactionSource: ContentParams, modifier: Modifier, colors: DetailState,
               shape: ActionCreator, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1213436744)
        ComposeCalls.call(group, 0) {
            TextFieldDefaults.Container(enabled, false, interactionSource, modifier, colors.colors, shape)
        }
        group.endRestartGroup()?.updateScope(
            WebPagePreviewLambda(this, enabled, interactionSource, modifier, colors, shape, changed) as (Composer, Int) -> Unit)
    }
}

/** The composables WebPagePreviewLambda's branches 0 and 2 call (through AppContainer and Constants2). */
internal object WebPagePreviewParts {
    /**
     * AppContainer.containerContent: [content] in a box laid out by [modifier], restarted through
     * WebPagePreviewLambda's branch 0. GUESS: its body is in no file (nor is any caller); what [state], [onAction],
     * [enabled] and [interactionSource] do there is not known, so the box does not read them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun containerContent(modifier: Modifier, interactionSource: ContentParams, state: Function1<*, *>, onAction: Function1<*, *>,
                         enabled: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1571367032)
        ComposeCalls.call(group, 0) {
            Box(modifier) { content.invoke(currentComposer, 0) }
        }
        group.endRestartGroup()?.updateScope(
            WebPagePreviewLambda(modifier, interactionSource, state, onAction, enabled, content, changed) as (Composer, Int) -> Unit)
    }

    /**
     * Constants2.webPagePreview: the previewed page (its og image, title and site name) in the web page
     * preview card. GUESS: the body is in no file; the sizes follow the card (290 dp wide, 20 dp padding).
     */
    @JvmStatic
    fun webPagePreview(modifier: Modifier, info: WebPagePreviewInfo, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, 0) { WebPagePreview(modifier, info) }

    @Composable
    private fun WebPagePreview(modifier: Modifier, info: WebPagePreviewInfo) {
        Column(modifier.fillMaxWidth()) {
            Image(
                rememberUrlPainter(info.imageUrl), contentDescription = info.title,
                modifier = Modifier.fillMaxWidth().height(130.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            Text(info.title, Modifier.padding(top = 8.dp), fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2,
                overflow = TextOverflow.Ellipsis)
            Text(info.siteName, Modifier.padding(top = 4.dp), color = Color.Gray, fontSize = 12.sp, maxLines = 1,
                overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The Row measure policy (RowKt.rowMeasurePolicy) as the RowMeasurePolicy it makes for a given arrangement. */
object RowFactory {
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical,
                         composer: Composer, changed: Int): RowMeasurePolicy =
        ComposeHelpers.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed) as RowMeasurePolicy
}

/** A TextAlign by its number under the name the web page preview card's title passes it by (TextAlignValue's). */
class TextDirSpec(value: Int) : TextAlignValue(value)

/**
 * The left-out MultiActionRunnable's default kind (the one WebPagePreviewLambda makes, kind 27: the preview
 * card's confirm button): hands [second] (the page's URL) to [first], then runs [third] (the card's close).
 */
class MultiActionRunnable(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) :
    () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (first as (Any?) -> Any?).invoke(second as String)
        (third as () -> Any?).invoke()
    }
}
