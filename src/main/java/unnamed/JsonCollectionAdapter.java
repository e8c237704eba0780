/*
 * Reads and writes a collection by handing each element to one element adapter; kind 0 reads into
 * an ArrayList, and any other kind into a LinkedHashSet, which drops duplicates and keeps
 * first-seen order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class JsonCollectionAdapter extends d56 {
    public static final AdapterFactory2 FACTORY = new AdapterFactory2(2);
    public final int kind;
    public final d56 elementAdapter;

    public JsonCollectionAdapter(d56 adapter, int i) {
        super();
        kind = i;
        elementAdapter = adapter;
    }

    @Override
    public Object fromJson(i76 reader) {
        Collection linkedHashSet;
        switch (kind) {
            case 0:
                linkedHashSet = new ArrayList();
                break;
            default:
                linkedHashSet = new LinkedHashSet();
                break;
        }
        // reader.a() before the loop and reader.h() after it bracket the element reads; no
        // elements gives an empty collection.
        reader.a();
        while (reader.n()) {
            linkedHashSet.add(elementAdapter.fromJson(reader));
        }
        reader.h();
        return linkedHashSet;
    }

    @Override
    public void toJson(i86 writer, Object object) {
        writer.a();
        // A value that is not a Collection fails here with ClassCastException.
        for (Object obj : (Collection) object) {
            elementAdapter.toJson(writer, obj);
        }
        writer.j();
    }

    @Override
    public final String toString() {
        return elementAdapter + ".collection()";
    }
}
