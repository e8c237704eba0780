package tv.quasalia.android.mypage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tv.quasalia.android.BaseActivity

/**
 * A posted short movie of the my page, started for a result with its [PostShortcutItem] under
 * [POST_MOVIE_ID_KEY]; it hands the item back under the same key (MyPageProfileFragment and
 * MyPagePostMovieFragment then record its shortMovieId in MyPageActivity).
 */
class PostMovieDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item: PostShortcutItem? = intent.getParcelableExtra(POST_MOVIE_ID_KEY)
        setResult(Activity.RESULT_OK, Intent().putExtra(POST_MOVIE_ID_KEY, item))
    }

    companion object {
        const val POST_MOVIE_ID_KEY = "post_movie_id"
    }
}
