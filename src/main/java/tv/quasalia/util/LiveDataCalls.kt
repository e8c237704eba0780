package tv.quasalia.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** LiveData.observeOn in its plain-function form (liveData first), as CrossSearchResultActivity calls it. */
fun <X> observeOn(liveData: LiveData<X>, owner: LifecycleOwner, func: (X) -> Unit) = liveData.observeOn(owner, func)

/** LifecycleOwner.observe in its plain-function form (owner first), as EventRecruitActivity calls it. */
fun <X> observe(owner: LifecycleOwner, liveData: LiveData<X>, func: (X) -> Unit) = owner.observe(liveData, func)

/** The background model set on [view] (called with the view given, as from inside the view's apply). */
fun setBgModel(view: android.view.View, model: unnamed.BackgroundModel?) = view.setBgModel(model)
