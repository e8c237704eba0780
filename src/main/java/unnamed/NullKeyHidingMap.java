/*
 * Makes a backing map look as though its null-key entry were absent for reads, while writes reach
 * it unfiltered. containsKey and get refuse null, and keySet and entrySet are filtered views.
 * values and containsValue walk the filtered entries, and size and isEmpty leave the hidden entry
 * out. put, remove, putAll and clear pass straight to the backing map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper around a map that hides its entry with a null key.
 */
public final class NullKeyHidingMap extends ForwardingBase implements Map {
   public final Map backingMap;

   public NullKeyHidingMap(Map backingMap) {
      super(14);
      this.backingMap = backingMap;
   }

   @Override
   public boolean containsKey(Object key) {
      return key != null && backingMap.containsKey(key);
   }

   @Override
   public boolean containsValue(Object value) {
      // Walks the filtered entry set, so a value held only under the null key counts as absent. A
      // null value is matched by identity, any other value with equals.
      Iterator iterator = ((FilteredSet) entrySet()).iterator();
      if (value == null) {
         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while (((Map.Entry) iterator.next()).getValue() != null);
      } else {
         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while (!value.equals(((Map.Entry) iterator.next()).getValue()));
      }
      return true;
   }

   @Override
   public Object get(Object key) {
      if (key == null) {
         return null;
      }
      return (List) backingMap.get(key);
   }

   @Override
   public Object put(Object key, Object value) {
      return backingMap.put(key, value);
   }

   @Override
   public Object remove(Object key) {
      return backingMap.remove(key);
   }

   @Override
   public void putAll(Map from) {
      backingMap.putAll(from);
   }

   @Override
   public void clear() {
      backingMap.clear();
   }

   @Override
   public Set keySet() {
      return SetUtils.filter(backingMap.keySet(), new NullKeyFilter(1));
   }

   @Override
   public Collection values() {
      // Each iteration starts a fresh walk over the filtered entry set, and size reports the
      // wrapper's size so it matches the number of values iterated.
      return new AbstractCollection() {
         @Override
         public Iterator iterator() {
            final Iterator entries = entrySet().iterator();
            return new Iterator() {
               @Override
               public boolean hasNext() {
                  return entries.hasNext();
               }

               @Override
               public Object next() {
                  return ((Map.Entry) entries.next()).getValue();
               }

               @Override
               public void remove() {
                  entries.remove();
               }
            };
         }

         @Override
         public int size() {
            return NullKeyHidingMap.this.size();
         }
      };
   }

   @Override
   public Set entrySet() {
      return SetUtils.filter(backingMap.entrySet(), new NullKeyFilter(0));
   }

   @Override
   public Object createDelegate() {
      return backingMap;
   }

   @Override
   public int size() {
      // Example: a backing map {null=a, k=b} holds 2 entries but is reported here as size 1.
      return backingMap.size() - (backingMap.containsKey(null) ? 1 : 0);
   }

   @Override
   public boolean isEmpty() {
      // Also empty when the only entry is the null-keyed one, as in {null=a}.
      return backingMap.isEmpty() || (backingMap.size() == 1 && backingMap.containsKey(null));
   }

   @Override
   public boolean equals(Object other) {
      return other != null && MapUtils.mapEquals(other, this);
   }

   @Override
   public int hashCode() {
      // Hashes the filtered entry set, so the null-key entry plays no part.
      return SetUtils.hashCodeOf(entrySet());
   }
}
