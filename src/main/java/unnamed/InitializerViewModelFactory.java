/*
 * Creates view models by finding, among the initializers given at construction, the one registered
 * for the requested class and calling its factory with the extras. The class is resolved to a
 * ClassRef, the initializers are scanned in order, and a missing or null-producing initializer
 * ends in an argument error naming the class.
 */
package unnamed;

import java.util.Arrays;

public final class InitializerViewModelFactory implements ModelFactory {

    @Override
    public final BaseViewModel create(Class modelClass, ExtrasBundle extras) {
        // The raw class is resolved to a ClassRef so it can be compared with each initializer's
        // modelClass.
        ClassRef modelType = TypeResolver.instance.classOf(modelClass);
        Object created;
        ModelInitializer[] all = this.initializers;
        ModelInitializer[] copy = Arrays.copyOf(all, all.length);
        ModelInitializer match = null;
        int i = 0;
        // Scanning stops at the first match, so if two initializers share a class, the earlier one
        // in the array wins.
        while (true) {
            if (i >= copy.length) {
                break;
            }
            ModelInitializer candidate = copy[i];
            if (RuntimeChecks.areEqual(candidate.modelClass, modelType)) {
                match = candidate;
                break;
            }
            i++;
        }
        if (match != null) {
            created = match.factory.invoke(extras);
        } else {
            created = null;
        }
        // A factory that returns null is handled like a missing initializer and falls through to
        // the error.
        if (created != null) {
            return (BaseViewModel) created;
        }
        ArgumentChecks.throwIllegalArgumentWith(modelType.getDescription(), "No initializer set for given class ");
        return null;
    }

    public final ModelInitializer[] initializers;

    public InitializerViewModelFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

}
