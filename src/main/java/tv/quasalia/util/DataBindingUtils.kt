@file:JvmName("DataBindingUtilsKt")

package tv.quasalia.util

import unnamed.BgModel

/** A background description set up by [init]; data binding applies it to a view. */
fun bgModel(init: BgModel.() -> Any?): BgModel = BgModel().apply { init() }

@JvmName("bgModelFrom")
fun ((BgModel) -> Any?).bgModel(): BgModel = bgModel(this)

/** A data-bound click (ViewClickHandler kind 10): the callback's tap on [view]. */
fun handleClick(callback: unnamed.ClickCallback, view: android.view.View) = callback.onClick(view)
