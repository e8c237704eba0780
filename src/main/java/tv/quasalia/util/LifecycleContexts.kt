@file:JvmName("LifecycleContextsKt")

package tv.quasalia.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** [lifecycleContext] in call form: the activity, or an attached fragment's context, else null. */
@JvmName("lifecycleContextOf")
fun LifecycleOwner?.getLifecycleContext(): Context? = lifecycleContext

@JvmName("lifecycleContextOfOwner")
fun getLifecycleContext(owner: LifecycleOwner?): Context? = owner.lifecycleContext
