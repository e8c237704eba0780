package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Constraints
import org.bouncycastle.math.raw.Nat128

/*
 * Static helpers as the knot's merged helpers (LiveRoomUtils, QuasaliaUiUtils) call them: compose
 * resources and constraints in the compiled form, and BouncyCastle's 128-bit word arithmetic that the
 * merged curve field (QuasaliaUiUtils' multiply/square/subtract/reduce) runs on.
 */

/** A string resource read inside its own replaceable group (the compiled `when` branch's group). */
object GeneratedHelpers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun groupedString(composer: Composer, key: Int, id: Int, composer2: Composer, tracked: Boolean): String {
        composer.startReplaceGroup(key)
        val text = ComposeHelpers.stringResource(id, composer)
        composer.endReplaceGroup()
        return text
    }

    /** "[first][a][second][b]": the index messages ("index: 3, size: 2"). */
    @JvmStatic
    fun concatIndices(a: Int, b: Int, first: String, second: String): String = first + a + second + b
}

/** 64-bit multiply-accumulate of 32-bit words held in Longs: a * b + carry + addend. */
object WideArithmetic {
    @JvmStatic
    fun multiplyAccumulate(a: Long, b: Long, carry: Long, addend: Long): Long = a * b + carry + addend
}

/** painterResource(id) in the compiled form. */
object ComposeOps {
    @JvmStatic
    fun painterFor(id: Int, composer: Composer, changed: Int): Painter = ComposeHelpers.painterResource(id, composer, changed)
}

/** The packed Constraints' bounds (Constraints(value)). */
object ConstraintsReader {
    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}

/** BouncyCastle's Nat128 word arithmetic, a state check, and graphicsLayer's scale. */
object CoreHelpers {
    /** x * y of four words each into the eight-word [wide]. */
    @JvmStatic
    fun multiplyWide(x: IntArray, y: IntArray, wide: IntArray) = Nat128.mul(x, y, wide)

    /** x² of four words into the eight-word [wide]. */
    @JvmStatic
    fun squareWide(x: IntArray, wide: IntArray) = Nat128.square(x, wide)

    /** z = x - y over four words; answers the borrow (0 or -1). */
    @JvmStatic
    fun subtractWords(x: IntArray, y: IntArray, z: IntArray): Int = Nat128.sub(x, y, z)

    /** x >= y as unsigned four-word values. */
    @JvmStatic
    fun greaterOrEqual(x: IntArray, y: IntArray): Boolean = Nat128.gte(x, y)

    /** Throws IllegalStateException([message]) unless [condition]. */
    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        check(condition) { message }
    }

    /** Modifier.graphicsLayer(scaleX, scaleY) in the compiled form: the other layer properties keep their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun graphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Any?, mask: Int): Modifier =
        modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
}

/** A launched effect's compiled block: (CoroutineScope, Continuation) -> Any?. */
typealias EffectBlock = Function2<Any?, Any?, Any?>

/** currentComposer.materialize(modifier) (the layout node's modifier) under the merged helper's name. */
fun CommonUtils.materialize(composer: Composer, modifier: Modifier): Modifier = ComposeHelpers.materializeModifier(composer, modifier)

/** LaunchedEffect(key, block) in the compiled form. */
fun RuntimeHelpers.launchedEffect(composer: Composer, block: EffectBlock, key: Any?) = Effects.launchedEffect(composer, block, key)

/** DisposableEffect(key, effect) in the compiled form: [effect] a DisposableEffectScope -> DisposableEffectResult function. */
@Suppress("UNCHECKED_CAST")
fun RuntimeHelpers.disposableEffect(key: Any?, effect: Any, composer: Composer) =
    Effects.disposableEffect(key, effect as Function1<Any?, Any?>, composer)

/** OkHttp's cookie expiry date parts (Cookie.parseExpires), as QuasaliaUiUtils' date parser reads them. */
object DatePatterns {
    @JvmField
    val timePattern: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")

    @JvmField
    val dayOfMonthPattern: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{1,2})[^\\d]*")

    @JvmField
    val monthPattern: java.util.regex.Pattern = java.util.regex.Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")

    @JvmField
    val yearPattern: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{2,4})[^\\d]*")
}

/**
 * Layout constants of QuasaliaUiUtils' composables: the pager's derived-state policy (referential,
 * as the pager's item provider uses), the V-Live mode options' row and column alignments and the
 * selected option's check badge corner.
 */
object LayoutConstants {
    @JvmField
    val equalityPolicy: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.referentialEqualityPolicy()

    @JvmField
    val optionRowAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top

    @JvmField
    val optionColumnAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally

    @JvmField
    val badgeCorner: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopEnd
}

/** Modifier.background(color, shape) in the compiled form (a packed colour). */
object SurfaceHelpers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
}
