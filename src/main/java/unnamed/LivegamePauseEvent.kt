package unnamed

/** Posted on the app's event bus when the live game page (LivegameFragment) pauses. */
class LivegamePauseEvent
