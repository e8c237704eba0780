package tv.quasalia.widget.movieplayer

import androidx.media3.common.Player

/** Seeks to [positionMs] (the seek bar's progress, an Int: MovieSeekControllerConstraintView). */
fun Player.seekTo(positionMs: Int) = seekTo(positionMs.toLong())
