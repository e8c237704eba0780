package unnamed

/**
 * The kind of full-screen animation a live battle shows (named
 * tv/quasalia/android/livebattle/LiveBattleFullScreenAnimationType in the code's signatures);
 * FullScreenAnimationState starts with DefaultFullScreenAnimationType. The other kinds come with
 * the live battle screens that show them.
 */
sealed class FullScreenAnimationType

/** The kind a state gets when it names none: no animation. */
object DefaultFullScreenAnimationType : FullScreenAnimationType()
