/*
 * Base for a bidirectional map whose values view and cached entries are both the inverse map's
 * values collection, created on first use. Both getters cast this object to BiMapImpl.
 * Serialization always goes through a SerializedForm, and direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Collection;

public abstract class SerializedCollectionBase extends ImmutableMapBase {
   private static final long serialVersionUID = 912559L;

   @Override
   public final EntryCollection getCachedEntries() {
      // The collection is cached on the inverse once created, so later calls from either method
      // return the same instance.
      BiMapImpl inverse = ((BiMapImpl) this).inverse;
      ValuesCollection values = inverse.cachedValues;
      if (values == null) {
         values = inverse.createValues();
         inverse.cachedValues = values;
      }
      return values;
   }

   @Override
   public Object writeReplace() {
      // Writes a SerializedForm in place of this object; readObject below rejects any stream that
      // tries to rebuild this class directly.
      return new SerializedForm(this);
   }

   private void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Use SerializedForm");
   }

   @Override
   public final Collection values() {
      BiMapImpl inverse = ((BiMapImpl) this).inverse;
      ValuesCollection values = inverse.cachedValues;
      if (values == null) {
         values = inverse.createValues();
         inverse.cachedValues = values;
      }
      return values;
   }

   @Override
   public final EntryCollection createEntrySet() {
      throw new AssertionError("should never be called");
   }
}
