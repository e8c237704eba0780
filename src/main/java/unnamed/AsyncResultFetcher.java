package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/**
 * androidx ViewModelProvider under the name the view-model lookups give it; get, getViewModel,
 * obtain, fetch and getWithKey take the class first and the key second, as the compiled code passes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AsyncResultFetcher extends ViewModelProvider {
    public AsyncResultFetcher(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        super(store, factory, extras);
    }

    public ViewModel get(KClass modelClass, String key) {
        return get(key, modelClass);
    }

    public ViewModel getViewModel(KClass modelClass, String key) {
        return get(key, modelClass);
    }

    public ViewModel obtain(KClass modelClass, String key) {
        return get(key, modelClass);
    }

    public ViewModel fetch(KClass modelClass, String key) {
        return get(key, modelClass);
    }

    public ViewModel getWithKey(KClass modelClass, String key) {
        return get(key, modelClass);
    }
}
