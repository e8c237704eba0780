package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A fragment's lazy view model from its store, extras and factory producers (androidx createViewModelLazy). */
object ViewModelLazies {
    @JvmStatic
    fun <VM : ViewModel> create(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: Function0<*>,
        extrasProducer: Function0<*>,
        factoryProducer: Function0<*>?
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer.invoke() as ViewModelStore },
        { extrasProducer.invoke() as CreationExtras },
        factoryProducer?.let { producer -> { producer.invoke() as ViewModelProvider.Factory } }
    )
}
