package unnamed

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Compose names that ActionHeaderView calls under shrunk names (branch sc2).

/** The composition's OnBackPressedDispatcherOwner (LocalOnBackPressedDispatcherOwner.current). */
object BackDispatcherOwnerLocal {
    @Composable
    fun current(): OnBackPressedDispatcherOwner? = LocalOnBackPressedDispatcherOwner.current
}

/** The shape a background takes by default: RectangleShape. */
object DefaultShape {
    val standard: Shape get() = RectangleShape
}

/**
 * The app's colours as packed Compose colour values (Color.value bits, the Long form that
 * ObjectCleanupHelper.background takes). background: the surface of the screens' headers.
 */
object ColorValue {
    /** LoginBonusLambda's login bonus card background: white. */
    @JvmField
    val DEFAULT: Long = Color.White.value.toLong()

    /** The VIP rank badges' label text, on the ranks' colours: white. */
    @JvmField
    val BADGE_LABEL: Long = Color.White.value.toLong()

    /** The login bonus's last day and day titles: the app's coral. */
    @JvmField
    val highlight: Long = Color(0xFFFF7F50).value.toLong()

    /** The login bonus day cards: white. */
    @JvmField
    val cardBackground: Long = Color.White.value.toLong()

    /** The packed colour with the given alpha (compose's Color.copy(alpha)). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The same Color.copy(alpha) under the name the composable lambdas use. */
    @JvmStatic
    fun alpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)

    /** Color.Black. */
    @JvmField
    val black: Long = Color.Black.value.toLong()

    /** Color.White. */
    @JvmField
    val white: Long = Color.White.value.toLong()

    /** Color.Transparent. */
    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    @JvmField
    val background: Long = Color.White.value.toLong()

    /** The streamer rank badge labels' text, on the badge's rank colours. */
    @JvmField
    val textColor: Long = Color.White.value.toLong()

    /** The system bars' scrims of light and dark themes (SmsVerifyActivity): white, and the gray other screens pass (0xFF888888). */
    @JvmField
    val light: Long = Color.White.value.toLong()

    @JvmField
    val dark: Long = Color(0xFF888888).value.toLong()

    /** A tapped row's highlight (ClickActionListener4's other modes); its value is in no file of the tree: a plain light gray. */
    @JvmField
    val SELECTED: Long = Color.LightGray.value.toLong()

    /** Compose `Color` equality of two packed colours (BackgroundColorAction.equals). */
    @JvmStatic
    fun sameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** Compose `Color`'s text form of a packed colour (BackgroundColorAction.toString). */
    @JvmStatic
    fun toColorString(color: Long): String = Color(color.toULong()).toString()

    /** The skip card dialog's card (ScheduleComposables.RenderScreen): white. */
    @JvmField
    val surface: Long = Color.White.value.toLong()

    /** The tint of an unselected skip card day's mark (ScheduleComposables.SelectionMark): Color.Gray. */
    @JvmField
    val gray: Long = Color.Gray.value.toLong()
}
