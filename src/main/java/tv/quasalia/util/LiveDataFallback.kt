package tv.quasalia.util

import androidx.lifecycle.LiveData

/** [LiveData.fallbackTo] in call form: the source's value, or [initialValue] while it holds none. */
fun <X> fallbackTo(source: LiveData<X>, initialValue: X): X = source.fallbackTo(initialValue)
