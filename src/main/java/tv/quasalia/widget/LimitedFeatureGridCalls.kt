package tv.quasalia.widget

import tv.quasalia.service.data.LimitedFeature
import unnamed.LiveItem

// Written from its caller (in no file of the tree): the getter forms LimitedFeatureGridView calls.

fun LimitedFeature.getId(): Long = id

/** The user's level the feature cells compare with. */
fun LiveItem.userLevel(): Int = getLevel()
