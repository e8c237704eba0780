/*
 * Keeps the loader entries of a ViewModel and tears each one down when the ViewModel is cleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class LoaderStore extends ViewModel {
    public static final ViewModelFactoryProvider DEFAULT_EXECUTOR = new ViewModelFactoryProvider(1);
    public final SparseObjectArray loaderInfos = new SparseObjectArray(0);
    public boolean started = false;

    @Override
    public final void onCleared() {
        SparseObjectArray sparseObjectArray = this.loaderInfos;
        int size = sparseObjectArray.size;
        // Each loader is cancelled and abandoned before its observer is detached. The callbacks
        // hear onLoaderReset only if that observer had already delivered data, and then the loader
        // is unregistered and reset.
        for (int i = 0; i < size; i++) {
            LoaderEntry info = (LoaderEntry) sparseObjectArray.valueAt(i);
            AsyncLoader loader = info.loader;
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver observer = info.observer;
            if (observer != null) {
                info.removeObserver(observer);
                if (observer.deliveredData) {
                    observer.callbacks.onLoaderReset(observer.loader);
                }
            }
            loader.unregisterListener(info);
            if (observer != null) {
                boolean delivered = observer.deliveredData;
            }
            loader.reset();
        }
        int count = sparseObjectArray.size;
        Object[] values = sparseObjectArray.values;
        // Clears the value slots so the entries can be collected, then sets the size to zero to
        // empty the array.
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        sparseObjectArray.size = 0;
    }
}
