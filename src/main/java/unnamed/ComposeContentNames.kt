package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/*
 * Compose names as the merged composable content lambdas (ComposeContentLambda7) call them in
 * the compiled form.
 */

/** A Box's content scope. */
typealias BoxContentScope = BoxScope

/** BoxScope's Modifier.align(alignment) in its compiled form (the modifier passed first). */
fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** stringResource(id) in the compiled form. */
object ResourceCache {
    @JvmStatic
    fun getString(id: Int, composer: androidx.compose.runtime.Composer): String = ComposeHelpers.stringResource(id, composer)
}

/** Modifier.clip(shape). */
object ClipModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
}

/** Compose runtime's effects in the compiled form (the composer passed by hand). */
object Effects {
    /** LaunchedEffect(key, block): [block] is a (CoroutineScope, Continuation) lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: androidx.compose.runtime.Composer, block: Function2<Any?, Any?, Any?>, key: Any?) {
        val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        ComposeCalls.call(composer, 0) { androidx.compose.runtime.LaunchedEffect(key, body) }
    }

    /** LaunchedEffect(key1, key2, block), the composer passed last. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key1: Any?, key2: Any?, block: Function2<Any?, Any?, Any?>, composer: androidx.compose.runtime.Composer) {
        val body = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        ComposeCalls.call(composer, 0) { androidx.compose.runtime.LaunchedEffect(key1, key2, body) }
    }

    /** rememberCoroutineScope(). */
    @JvmStatic
    fun rememberCoroutineScope(composer: androidx.compose.runtime.Composer): kotlinx.coroutines.CoroutineScope {
        var scope: kotlinx.coroutines.CoroutineScope? = null
        ComposeCalls.call(composer, 0) { scope = androidx.compose.runtime.rememberCoroutineScope() }
        return scope!!
    }

    /** DisposableEffect(key, effect): [effect] is a DisposableEffectScope -> DisposableEffectResult lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key: Any?, effect: Function1<Any?, Any?>, composer: androidx.compose.runtime.Composer) {
        val body = effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult
        ComposeCalls.call(composer, 0) { androidx.compose.runtime.DisposableEffect(key, body) }
    }

    /** DisposableEffect(*keys, effect). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(keys: Array<*>, effect: Function1<Any?, Any?>, composer: androidx.compose.runtime.Composer) {
        val body = effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult
        ComposeCalls.call(composer, 0) { androidx.compose.runtime.DisposableEffect(*keys, effect = body) }
    }
}

/** foundation's Image(painter, ...) in the compiled form; a set bit of [defaults] takes that argument's default. */
object Images {
    @JvmStatic
    fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        alignment: Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        ComposeCalls.call(composer, 0) {
            androidx.compose.foundation.Image(
                painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center,
                contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, if (defaults and 32 != 0) 1.0f else alpha, colorFilter,
            )
        }
    }
}

/** Density's Dp.toPx() in the compiled form (the dp value passed as a Float). */
fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }

/** Density's Dp.toSp() in the compiled form: a font size given in dp. */
fun androidx.compose.ui.unit.Density.size(dp: Float): androidx.compose.ui.unit.TextUnit = with(this) { androidx.compose.ui.unit.Dp(dp).toSp() }
