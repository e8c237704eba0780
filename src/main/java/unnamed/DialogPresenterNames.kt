@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.model.ComponentHost
import tv.quasalia.service.data.User
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*
 * Names DialogPresenter.kt calls that no other file holds: the parts of its merged kinds (the app's
 * buttons RenderCard ... RenderProgress, the board's user loader, the log, media3 and camera pieces).
 */

/** A part started and stopped with its owner, which also hands it numbered events (DialogPresenter answers all with nothing). */
interface Executor2 {
    fun onStart()

    fun onStop()

    fun onEvent(eventType: Int, payload: Any?)
}

/** media3's SampleStream as DialogPresenter's empty stream does it: ready, reads (end of stream), skips. */
interface SampleReader {
    fun isReady(): Boolean

    fun lookup(formatSlot: FormatHolder, buffer: DecoderInputBuffer, flags: Int): Int

    fun skipData(positionUs: Long): Int
}

/** Converts a body from one form into another. */
interface ValueConverter {
    fun convert(value: Any?): Any?
}

/** A body DialogPresenter's converter passes through as it is. */
interface ConvertedBody

/** A part a screen keeps (ComponentHost) that DialogPresenter.findComponent finds for its kind 21. */
interface HostedFeature

/** A part a screen keeps (ComponentHost) that DialogPresenter.findComponent finds for its other kinds. */
interface HostedController

/** The parts a screen keeps, in the order it added them. */
fun ComponentHost.components(): LinkedHashMap<Any, Any> = LinkedHashMap(tagMap())

/** Kotlin's stdlib calls under their shrunk names. */
object StdlibHelpers {
    @JvmStatic
    fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** [prefix] followed by [value] (Intrinsics.stringPlus). */
    @JvmStatic
    fun joinKey(value: Any?, prefix: String): String = prefix + value
}

/** A deferred call on [target]; kind 18: whether the camera has a flash unit (its characteristics' FLASH_INFO_AVAILABLE). */
class DeferredCall(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> (target as CameraCharacteristicsCompat).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        else -> throw IllegalStateException("DeferredCall kind $kind")
    }
}

/** CompositionLocalProvider in the compiled form: [content] runs with [value] provided. */
object LocalProviders {
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            CompositionLocalProvider(value) { content.invoke(currentComposer, 0) }
        }
}

/** The content colour the buttons' labels take (material3's LocalContentColor). */
object ContentColorLocal {
    @JvmField
    val local = LocalContentColor
}

/** A button's colours (packed colours as longs): background, label and border, each also for the disabled button. */
data class CompositionLocalMapHolder(
    val background: Brush?,
    val contentColor: Long,
    val border: Brush?,
    val disabledBackground: SolidFill?,
    val disabledContentColor: Long,
    val disabledBorder: SolidFill?
)

typealias SolidFill = SolidColor

/** A one-colour brush of a packed colour. */
fun SolidFill(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** A button's border width in dp. */
data class StrokeWidth(val width: Float)

/** The border of [width] dp in [brush] around [shape] (none without a brush). */
fun BorderElement(width: Float, brush: Brush?, shape: Shape): Modifier =
    if (brush == null) Modifier else Modifier.border(width.dp, brush, shape)

object BackgroundModifiers {
    /** Modifier.background(brush, shape) (mask 4: full alpha); no brush leaves the modifier as it is. */
    @JvmStatic
    fun background(modifier: Modifier?, brush: Brush?, shape: Shape, mask: Int): Modifier {
        val base = modifier ?: Modifier
        return if (brush == null) base else base.background(brush, shape)
    }
}

/** Modifier.padding(paddingValues); none when null. */
fun PaddingModifiers.padding(modifier: Modifier, padding: PaddingValues?): Modifier =
    if (padding == null) modifier else modifier.padding(padding)

/** Modifier.size(width, height) on [modifier]. */
fun SizeModifiers.applySize(modifier: Modifier?, width: Dp, height: Dp): Modifier = (modifier ?: Modifier).size(width, height)

/** The node updates of a compiled layout (Updater.set, and the reconcile of the node's callback). */
object SharedOps {
    @JvmStatic
    fun setNodeValue(composer: Composer, block: Function2<*, *, *>, value: Any?) =
        ImageResourceLoader.set(composer, block as Function2<Any?, Any?, Unit>, value)

    @JvmStatic
    fun setNodeHash(composer: Composer, hash: Int, block: Function2<*, *, *>) =
        ImageResourceLoader.set(composer, hash, block as Function2<Any?, Any?, Unit>)

    @JvmStatic
    fun applyNodeLocals(composer: Composer, block: Function1<*, *>) =
        ImageResourceLoader.reconcile(composer, block as Function1<Any?, Unit>)
}

/** The app's accent brush: the follow button's gradient. */
object ThemeBrushes {
    @JvmStatic
    fun themeBrush(composer: Composer): Brush = Brush.horizontalGradient(
        listOf(
            Color(ColorResolver.colorResource(R.color.live_button_follow_gradient_start, composer).toULong()),
            Color(ColorResolver.colorResource(R.color.live_button_follow_gradient_end, composer).toULong())
        )
    )
}

/** White: the filled buttons' label and the outlined buttons' background. */
val ColorValue.baseColor: Long get() = ColorValue.white

/** The see-through dark fill of the buttons drawn over pictures. */
val ColorValue.fillColor: Long get() = Color(0x4D000000).value.toLong()

/** The default border: light grey. */
val ColorValue.outlineColor: Long get() = Color(0xFFDDDDDD).value.toLong()

/** A button's label: [text] in one line, at [fontSize] (packed) and [weight]. */
class LabelContent(
    private val text: String,
    private val size: DpSize?,
    private val fontSize: Long,
    private val weight: FontWeight?,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            ComposeCalls.call(composer, 0) {
                Text(text, fontSize = TextComposables.textUnit(fontSize), fontWeight = weight, textAlign = TextAlign.Center, maxLines = 1)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** RenderCard's row content: the card's [content]. */
class ContentWrapper(private val content: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** RenderIconLabeled (kind 0), RenderTextLabeled (kind 1) or RenderLabeled (kind 2) again with the same arguments. */
class LabeledRestart(
    private val presenter: DialogPresenter, private val modifier: Modifier?, private val text: String, private val fontSize: Long,
    private val weight: FontWeight?, private val size: DpSize?, private val enabled: Boolean, private val padding: PaddingValues?,
    private val onClick: () -> Unit, private val changed: Int, private val defaults: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = ColorResolver.updateChangedFlags(changed or 1)
        when (kind) {
            0 -> presenter.RenderIconLabeled(modifier, text, fontSize, weight, size, enabled, padding, onClick, composer, flags, defaults)
            1 -> presenter.RenderTextLabeled(modifier, text, fontSize, weight, size, enabled, padding, onClick, composer, flags, defaults)
            else -> presenter.RenderLabeled(modifier, text, fontSize, weight, size, enabled, padding, onClick, composer, flags, defaults)
        }
    }
}

/** RenderContainer again with the same arguments. */
class ContainerRestart(
    private val presenter: DialogPresenter, private val modifier: Modifier?, private val style: CompositionLocalMapHolder,
    private val size: DpSize?, private val border: StrokeWidth?, private val enabled: Boolean, private val padding: PaddingValues?,
    private val onClick: () -> Unit, private val content: ComposableLambda, private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = presenter.RenderContainer(
        modifier, style, size, border, enabled, padding, onClick, content, composer, ColorResolver.updateChangedFlags(changed or 1), defaults
    )
}

/** Three texts (first, second, third) kept in delegated properties. */
class TextRecord {
    @JvmField
    val firstDelegate: ReadWriteProperty<Any?, String> = Delegates.notNull()

    @JvmField
    val secondDelegate: ReadWriteProperty<Any?, String> = Delegates.notNull()

    @JvmField
    val thirdDelegate: ReadWriteProperty<Any?, String> = Delegates.notNull()

    var first: String by firstDelegate
    var second: String by secondDelegate
    var third: String by thirdDelegate

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(TextRecord::first, TextRecord::second, TextRecord::third)
    }
}

/** The board's user: GET /v4/user/<id>/profile through the app's client; the user or the error goes to its live data. */
class RequestLoader(private val activity: FragmentActivity, private val kind: Int) {
    val stateData: LiveData<User> = MutableLiveData()
    val errorData: LiveData<ApiError> = MutableLiveData()

    fun start(activity: FragmentActivity, userId: Long) {
        ApiClient2(activity).getUserProfile(userId, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                (stateData as MutableLiveData<User>).value = User(result as JSONObject)
            }

            override fun onError(error: ApiError) {
                (errorData as MutableLiveData<ApiError>).value = error
            }
        })
    }
}

/** Opens the loaded user's board (DialogPresenter.createBoardCommentIntent). */
class BoardUserObserver(private val onError: (ApiError) -> Unit, private val activity: FragmentActivity, private val kind: Int) :
    (User) -> Unit {
    override fun invoke(user: User) {
        activity.startActivity(DialogPresenter.createBoardCommentIntent(activity, user, false))
    }
}

/** Hands a failed load to [callback]. */
class ErrorObserver(private val callback: (ApiError) -> Unit, private val kind: Int) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback(error)
}

/**
 * Facebook's app events session as SessionLogger.logDeactivateApp reads it (the SDK's own SessionInfo is internal to it):
 * the time between this session and the last, its start, its last event, its interruptions and what launched it.
 */
class AppEventsSession(
    val timeBetweenSessions: Long?,
    val sessionStartTime: Long?,
    val lastEventTime: Long?,
    val interruptionCount: Int,
    val launchSource: LaunchSource?
)

/** What launched the app: the calling package, and whether through an app link ("Unclassified" when unknown). */
class LaunchSource(private val callingPackage: String?, private val openedByAppLink: Boolean) {
    override fun toString(): String = when {
        callingPackage == null -> "Unclassified"
        openedByAppLink -> "Applink($callingPackage)"
        else -> "Intent($callingPackage)"
    }
}
