package unnamed

/*
 * The fanclub limited contents grid's names (tv.quasalia.widget.FanclubLimitedContentGridView): its
 * listener and the movie cell's tap.
 */

/**
 * The limited contents grid's listener: a movie cell's tap hands the movie and its position on
 * (the grid's SelectCallback kind 4); an image cell's tap opens the image (ClickListenerDispatcher
 * kind 12 reads the listener's context).
 */
interface LimitedContentListener : MovieItemListener

/** The grid's name for its listener. */
typealias FanclubLimitedContentListener = LimitedContentListener

/**
 * A movie cell's tap with its position (TaggedHolder2 kind 21 calls onMovieClick): R8's merge of
 * these hand-ons, the same class as MovieClickDispatcher (kind 3 the fanclub chat list's, kind 4 the
 * limited contents grid's, kind 9 MovieGridView2's).
 */
typealias SelectCallback = MovieClickDispatcher

/** The grid's name for its cell binding (ClickListenerDispatcher kind 12 reads it as LimitedContentHolder). */
typealias LimitedContentItemBinding = LimitedContentHolder
