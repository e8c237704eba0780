/*
 * Exposes a preferences DataStore through a static getter backed by a Kotlin property delegate.
 * Static initialization builds the property reference and the delegate, and getQuasaliaDataStore
 * reads the delegate for the given Context using that reference.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import android.content.Context;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

/**
 * Holds one DataStore delegate named "quasalia_datastore" for the whole process.
 */
public abstract class QuasaliaDataStoreAccessor {
    /**
     * Holds the single reflected property; the getter always passes element 0 to the delegate.
     */
    public static final KProperty[] quasaliaDataStoreProperties;
    /**
     * Created with a null corruption handler, no migrations and a coroutine scope on the IO
     * dispatcher under a SupervisorJob, so one failed child job does not cancel that scope.
     */
    public static final ReadOnlyProperty quasaliaDataStoreDelegate;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(QuasaliaDataStoreAccessor.class, "quasaliaDataStore",
                "getQuasaliaDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        quasaliaDataStoreProperties = new KProperty[]{Reflection.factory.property1(reference)};
        // Built once in static init, so every call to getQuasaliaDataStore shares this delegate.
        quasaliaDataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("quasalia_datastore", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    /**
     * The Context is the delegate's receiver; the DataStore instance comes from the delegate
     * rather than from this method.
     */
    public static final DataStore getQuasaliaDataStore(Context context) {
        KProperty property = quasaliaDataStoreProperties[0];
        return (DataStore) quasaliaDataStoreDelegate.getValue(context, property);
    }
}
