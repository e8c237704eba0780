/*
 * ViewModel factory that builds each model through ComposeHelpers.createInstance and ignores
 * CreationExtras. The KClass overload converts to a Java class and calls the extras overload,
 * which calls the single-argument one.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public class DefaultViewModelFactory implements ViewModelProvider.Factory {
    public static DefaultViewModelFactory instance;

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        // getClass() here serves only as a null check on the argument.
        modelClass.getClass();
        return create(BroadcastDispatcher.toJavaClass(modelClass), extras);
    }

    @Override
    public ViewModel create(Class modelClass) {
        modelClass.getClass();
        return ComposeHelpers.createInstance(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        extras.getClass();
        return create(modelClass);
    }
}
