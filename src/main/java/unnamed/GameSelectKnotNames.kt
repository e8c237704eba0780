package unnamed

/**
 * The game title answer's handler for the game select list: LruBucket's GameTitleListener role,
 * with the view model and the title's id (the saved title a 403 drops).
 */
fun GameTitleResultHandler(viewModel: GameSelectViewModel, gameTitleId: Int): GameTitleListener =
    GameTitleAnswer(viewModel, gameTitleId)

/**
 * The game maker search page (layout fragment_search_game_maker, whose binding is SearchResultBinding) that the
 * maker page opens over itself: the first commit's SearchResultFragment.
 */
typealias SearchGameMakerFragment = SearchResultFragment
