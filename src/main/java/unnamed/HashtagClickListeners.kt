package unnamed

import tv.quasalia.android.MoviePlayerFragment

/**
 * Listener of the hashtags in a movie title (BindingAdaptersKt's setMovieTitle). The click itself is
 * handled in the title's spans, which read the movie page from [HashtagClickHandler].
 */
interface HashtagClickListener

/** The movie page's hashtag listener: the spans open the tag's movie list from [fragment]. */
class HashtagClickHandler(@JvmField val fragment: MoviePlayerFragment) : HashtagClickListener
