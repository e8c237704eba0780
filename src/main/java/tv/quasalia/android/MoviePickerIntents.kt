package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import unnamed.MoviePickerMode

// Written from their caller (MoviePublishActivity's link menu; in no file of the tree): the movie
// picker's intents by its "key_mode"; the pick comes back as "movie" with RESULT_OK.

/** The picker's grid of the user's movies (its first mode). */
fun MoviePickerActivity.Companion.buildIntentPublish(activity: Activity): Intent =
        Intent(activity, MoviePickerActivity::class.java).putExtra("key_mode", MoviePickerMode.FanclubIntroduce)

/** The picker's list of the user's favourites (its mixtube mode). */
fun MoviePickerActivity.Companion.buildIntentFavorite(activity: Activity): Intent =
        Intent(activity, MoviePickerActivity::class.java).putExtra("key_mode", MoviePickerMode.FanclubMixtube)
