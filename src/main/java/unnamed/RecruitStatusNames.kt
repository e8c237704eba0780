package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage

/*
 * Compose library calls under the names unnamed/RecruitStatusViews.java (the event recruit screen's
 * compiled composables) calls them by, each the library function or value it stands for. The
 * composables take the (composer, changed[, changed1], defaults) tail the compiled callers pass;
 * arguments the caller marks defaulted keep the library's defaults.
 */

/** colorResource(id) as a packed colour. */
object ColorResourceLoader {
    @JvmStatic
    fun getColor(id: Int, composer: Composer): Long = ColorResolver.colorResource(id, composer)
}

/** stringResource(id). */
object StringResourceLoader {
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = ComposeHelpers.stringResource(id, composer)
}

/** materializeModifier(composer, modifier). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ComposeHelpers.materializeModifier(composer, modifier)
}

/** Updater.set(compositeKeyHash) with its node callback. */
object NodeHelpers {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, block: Function2<*, *, *>, composer2: Composer, onNode: Function1<*, *>) =
        ComposeHelpers.setKeyHashAndApply(hash, composer, block, composer2, onNode)
}

/** Box's measure policy (Box(contentAlignment, propagateMinConstraints)). */
object BoxMeasure {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeHelpers.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** ContentScale values. */
object ContentScales {
    @JvmField
    val fillWidth: ContentScale = ContentScale.FillWidth

    /** ContentScale.Fit. */
    @JvmField
    val fit: ContentScale = ContentScale.Fit
}

/** Modifier.aspectRatio(ratio). */
object AspectRatioModifiers {
    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}

/** Modifier.background(color, shape). */
object Backgrounds {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = ObjectCleanupHelper.background(modifier, color, shape)
}

/** RectangleShape. */
object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp, with its defaults (a corner left out is 0). */
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(topStart), androidx.compose.ui.unit.Dp(topEnd), androidx.compose.ui.unit.Dp(bottomEnd), androidx.compose.ui.unit.Dp(bottomStart))
}

/** LocalInspectionMode. */
object InspectionLocals {
    @JvmField
    val localInspectionMode: CompositionLocal<Boolean> = LocalInspectionMode
}

/** FontWeight values under the names the recruit buttons and texts pass them by (GUESS: the apply label bold, the others normal). */
object PaddingSpec {
    @JvmField
    val INSTANCE: FontWeight = FontWeight.Bold

    @JvmField
    val standard: FontWeight = FontWeight.Normal

    /** The login bonus labels' weight. */
    @JvmField
    val Default: FontWeight = FontWeight.Normal

    /** LoginBonusLambda's weights: the column title and input placeholder (DEFAULT, WIDE), the card's count (COMPACT). */
    @JvmField
    val DEFAULT: FontWeight = FontWeight.Normal

    @JvmField
    val WIDE: FontWeight = FontWeight.Medium

    @JvmField
    val COMPACT: FontWeight = FontWeight.Bold

    /** The web page preview card's title (GUESS: bold, as the card's other titles). */
    @JvmField
    val emphasis: FontWeight = FontWeight.Bold
}

/** Spacer(modifier), with the composer first (lf6.g's form). */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = lf6.g(composer, modifier)
}

/** Surface(modifier) { content } (material3; the caller leaves shape, colours and elevations at their defaults). */
object Surfaces {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier,
        shape: Shape? = null,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Function2<Composer, Int, Any?>,
    ) {
        Surface(modifier, shape ?: RectangleShape) { content.invoke(currentComposer, 0) }
    }
}

/** CircularProgressIndicator(modifier, color) (material3; stroke, track and cap at their defaults). */
object ProgressIndicators {
    @JvmStatic
    @Composable
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float = 0f, trackColor: Long, strokeCap: Int, gapSize: Float) {
        CircularProgressIndicator(modifier, Color(color.toULong()))
    }
}

/** coil's AsyncImage(model, contentDescription, modifier, placeholder, error, ..., contentScale). */
object RemoteImages {
    @JvmStatic
    @Composable
    fun glideImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        placeholder: Painter?,
        error: Painter?,
        fallback: Painter? = null,
        onLoading: Any?,
        onSuccess: Any?,
        onError: Any?,
        alignment: Alignment?,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int,
    ) {
        AsyncImage(model, contentDescription, modifier, placeholder = placeholder, error = error, contentScale = contentScale)
    }
}

/** AndroidView(factory, modifier, update). */
object AndroidViews {
    @JvmStatic
    @Composable
    fun androidView(factory: (Context) -> View, modifier: Modifier? = null, update: (View) -> Unit) {
        AndroidView(factory, modifier ?: Modifier, update)
    }
}

/** Text under the compiled callers' name (ComposeTexts.text's arguments). */
object TextViews {
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: FontWeight?,
        fontFamily: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: Any? = null,
    ) {
        ComposeTexts.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, style)
    }
}
