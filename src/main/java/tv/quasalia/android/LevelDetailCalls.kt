package tv.quasalia.android

import android.content.Context
import android.content.Intent
import tv.quasalia.service.data.User
import tv.quasalia.widget.ExpProgressLayout
import tv.quasalia.widget.LimitedFeatureGridView
import tv.quasalia.widget.LevelView
import unnamed.LimitedFeatureListener
import unnamed.LiveItem
import unnamed.SlotValueHolder
import unnamed.ValueDispatcher
import unnamed.ValueSlot

// Written from its callers (in no file of the tree): LevelDetailActivity's start and the Java-style
// setter and getter forms it calls on Kotlin properties.

/** The old my page's start of the screen (MypageActivity: LevelDetailActivity.createIntent(this, user)); the user goes as "user". */
fun LevelDetailActivity.Companion.createIntent(context: Context, user: User): Intent =
    Intent(context, LevelDetailActivity::class.java).putExtra("user", user)

val LiveItem.profileImage3: String? get() = getProfileImage()

val LiveItem.profileName3: String? get() = getProfileName()

fun LimitedFeatureGridView.setLimitedFeatureViewModelListener(listener: LimitedFeatureListener?) {
    limitedFeatureViewModelListener = listener
}

fun LimitedFeatureGridView.setUser(user: LiveItem?) {
    this.user = user
}

// LiveItem's level, levelExp and levelGoal read as its fields (the property slots), whose values they set.

fun LevelView.setLevel(level: ValueSlot) {
    this.level = (level.value as Number).toInt()
}

fun ExpProgressLayout.setLevel(level: ValueSlot) {
    this.level = (level.value as Number).toInt()
}

fun ExpProgressLayout.setExp(exp: SlotValueHolder) {
    this.exp = (exp.value as Number).toLong()
}

fun ExpProgressLayout.setGoal(goal: ValueDispatcher) {
    this.goal = (goal.value as Number).toLong()
}
