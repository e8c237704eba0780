/*
 * Creates a view model of the reified type through the app container's factory. It picks the
 * fragment or activity container by the host's runtime type.
 */
package tv.quasalia.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import unnamed.AppContainer
import androidx.lifecycle.ViewModel as CloseableHolder
import unnamed.ViewModelHost

internal inline fun <reified X : CloseableHolder> ViewModelHost.create(): X = when (this) {
    is Fragment -> AppContainer.ofFragment(this).viewModelFactory.create(X::class.java, this)
    is FragmentActivity -> AppContainer.ofActivity(this, null).viewModelFactory.create(X::class.java, this)
    else -> TODO("Implement other creator")
}
