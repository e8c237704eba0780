/*
 * Collects entries in one insertion-ordered map and turns the initializer entries into a factory.
 * addInitializer keys each entry by class and refuses a second entry for the same class.
 * addMigration keys a sorted map of migrations by start version, and that map holds each migration
 * by end version. build copies the map values into an array in insertion order.
 */
package unnamed;

import kotlin.reflect.KClass;
import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import kotlin.jvm.functions.Function1;

public final class ViewModelInitializerRegistry {
    public final LinkedHashMap entries;

    public ViewModelInitializerRegistry(int i) {
        // Both branches create the same empty map, so the argument changes nothing.
        switch (i) {
            case 1:
                this.entries = new LinkedHashMap();
                return;
            default:
                this.entries = new LinkedHashMap();
                return;
        }
    }

    public void addInitializer(KClass clazz, Function1 initializer) {
        Map map = this.entries;
        // A duplicate class goes to ErrorReporter.report with the class's qualified name, and the
        // existing entry stays.
        if (!map.containsKey(clazz)) {
            map.put(clazz, new InitializerEntry(clazz, initializer));
            return;
        } else {
            ErrorReporter.report(46, "A `initializer` with the same `clazz` has already been added: ", clazz.getQualifiedName());
            return;
        }
    }

    public void addMigration(SchemaMigration migration) {
        Integer numValueOf = Integer.valueOf(migration.startVersion);
        int i = migration.endVersion;
        Map map = this.entries;
        Object obj = map.get(numValueOf);
        if (obj == null) {
            obj = new TreeMap();
            map.put(numValueOf, obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        // Adding a 1-to-2 migration twice logs a warning, and the second migration then replaces
        // the first.
        if (treeMap.containsKey(Integer.valueOf(i))) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(i)) + " with " + migration);
        }
        treeMap.put(Integer.valueOf(i), migration);
    }

    public InitializerFactory build() {
        Collection collectionValues = this.entries.values();
        InitializerEntry[] initializers = (InitializerEntry[]) collectionValues.toArray(new InitializerEntry[0]);
        // The array is copied again, so the factory receives its own array.
        return new InitializerFactory((InitializerEntry[]) Arrays.copyOf(initializers, initializers.length));
    }
}
