package unnamed

/**
 * The game maker page's click handler (GameMakerFragment.itemClickListener): R8 merged it into
 * SectionController, whose kind 27 holds the page and opens the maker search
 * (SectionController.showSearchGameMaker).
 */
typealias ItemClickListener4 = SectionController
