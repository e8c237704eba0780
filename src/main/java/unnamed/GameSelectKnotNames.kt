package unnamed

/**
 * The game title answer's handler for the game select list: LruBucket's GameTitleListener role,
 * with the view model and the title's id (the saved title a 403 drops).
 */
fun GameTitleResultHandler(viewModel: GameSelectViewModel, gameTitleId: Int): GameTitleListener =
    GameTitleAnswer(viewModel, gameTitleId)
