/*
 * Factory contract that returns a Moshi JsonAdapter for a given type and set, with access to
 * MoshiAdapterFactory.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Set;
import com.squareup.moshi.JsonAdapter;

public interface TypeAdapterFactory {
    JsonAdapter create(Type type, Set set, MoshiAdapterFactory moshiAdapterFactory);
}
