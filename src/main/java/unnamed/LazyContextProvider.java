/*
 * Property-style delegate that builds one DataStoreWrapper lazily on first read and returns that
 * same instance afterwards. Construction uses the application context, the list produced by
 * produceFile, a converter and the coroutine scope. Double-checked locking on lock over the
 * volatile instance field keeps it to one build.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LazyContextProvider {
    public final String fileName;
    public final NotificationParams migrations;
    public final Function1 produceFile;
    public final CoroutineScope scope;
    public final Object lock;
    /**
     * Written only while holding lock. It is volatile, so the unsynchronized fast-path read sees a
     * fully built wrapper.
     */
    public volatile DataStoreWrapper instance;

    public LazyContextProvider(String fileName, NotificationParams migrations, Function1 function1, CoroutineScope coroutineScope) {
        fileName.getClass();
        function1.getClass();
        coroutineScope.getClass();
        this.fileName = fileName;
        this.migrations = migrations;
        this.produceFile = function1;
        this.scope = coroutineScope;
        this.lock = new Object();
    }

    public final Object getValue(Object object, PropertyDescriptor property) {
        Context context = (Context) object;
        context.getClass();
        property.getClass();
        DataStoreWrapper dataStore = this.instance;
        if (dataStore == null) {
            DataStoreWrapper created;
            synchronized (this.lock) {
                // Checked again inside the lock because another thread may have built the instance
                // between the first read and acquiring the lock.
                if (this.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    ResultConverter migrations = this.migrations;
                    Function1 function1 = this.produceFile;
                    applicationContext.getClass();
                    List list = (List) function1.invoke(applicationContext);
                    CoroutineScope coroutineScope = this.scope;
                    ViewModelFactoryLambda factoryLambda = new ViewModelFactoryLambda(applicationContext, this, 8);
                    list.getClass();
                    coroutineScope.getClass();
                    FileStorage fileStorage = new FileStorage(DefaultFileSystem.INSTANCE, new PathProducerLambda(factoryLambda, 16));
                    // A null migrations field falls back to a new DefaultResultConverter. The
                    // produced list is wrapped in one CoroutineBlock, which is the only entry of
                    // the migration list.
                    ResultConverter converter = migrations == null ? new DefaultResultConverter() : migrations;
                    List migrationList = ComposeUiUtils2.singletonListOf(new CoroutineBlock(list, null, 10));
                    TypeHolder typeHolder = new TypeHolder(fileStorage, migrationList, converter, coroutineScope);
                    DataStoreWrapper inner = new DataStoreWrapper(typeHolder);
                    this.instance = new DataStoreWrapper(inner);
                }
                created = this.instance;
                created.getClass();
            }
            return created;
        }
        return dataStore;
    }
}
