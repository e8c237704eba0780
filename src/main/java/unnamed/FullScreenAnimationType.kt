package unnamed

/**
 * The kind of full-screen animation a live battle shows (named
 * tv/quasalia/android/livebattle/LiveBattleFullScreenAnimationType in the code's signatures);
 * FullScreenAnimationState starts with DefaultFullScreenAnimationType; QuasaliaUiUtils.fullScreenAnimationContent
 * shows the other kinds.
 */
sealed class FullScreenAnimationType

/** The kind a state gets when it names none: no animation. */
object DefaultFullScreenAnimationType : FullScreenAnimationType()

/** An animation for one target: shows the target's id. */
data class IdAnimation(val targetId: String) : FullScreenAnimationType()

/** An animation with a title and subtitle over an icon and a background image. */
data class TextAnimation(val title: String, val subtitle: String, val iconUrl: String?, val backgroundUrl: String?) :
    FullScreenAnimationType()

/** An animation showing a count. */
data class CountAnimation(val count: Int) : FullScreenAnimationType()

/** The plain animation: a dimmed screen. */
object BasicAnimation : FullScreenAnimationType()

/** An animation drawn from a drawable resource. */
data class ResourceAnimation(val resource: Int) : FullScreenAnimationType()
