package tv.quasalia.android.mypage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What PostMovieDetailActivity hands back under POST_MOVIE_ID_KEY: the short movie it shows. */
@Parcelize
data class PostShortcutItem(val shortMovieId: Long? = null) : Parcelable
