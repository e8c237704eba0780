package unnamed

/** What the movie seek controller hands its drags to (MovieSeekControllerConstraintView.onSeekListener). */
interface OnSeekListener
