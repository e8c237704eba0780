package unnamed

/**
 * The game maker search page (layout fragment_search_game_maker, whose binding is SearchResultBinding) that the
 * maker page opens over itself: the first commit's SearchResultFragment.
 */
typealias SearchGameMakerFragment = SearchResultFragment
