package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import android.content.Context;
import kotlin.reflect.KProperty;

/**
 * Holds one DataStore delegate named "quasalia_datastore" for the whole process.
 */
public abstract class QuasaliaDataStoreAccessor {
    public static final KProperty[] quasaliaDataStoreProperties;
    public static final LazyContextProvider quasaliaDataStoreDelegate;

    static {
        // The property reference is the key the delegate needs in getValue.
        PropertyReference1Impl reference = new PropertyReference1Impl(QuasaliaDataStoreAccessor.class, "quasaliaDataStore",
                "getQuasaliaDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        quasaliaDataStoreProperties = new KProperty[]{Reflection.factory.property1(reference)};
        // Built once in static init, so every call to getQuasaliaDataStore shares this delegate.
        quasaliaDataStoreDelegate = CommonExtensions.createDataStoreDelegate("quasalia_datastore", null, 14);
    }

    public static final DataStoreHandle getQuasaliaDataStore(Context context) {
        KProperty property = quasaliaDataStoreProperties[0];
        return (DataStoreHandle) quasaliaDataStoreDelegate.getValue(context, property);
    }
}
