/*
 * Bundles two fixed integer keys, a replaceable StoreRecord and StoreCallback, and five
 * integer-keyed SparseArray tables that the constructor creates empty. The table fields are final,
 * so only their contents can change.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStateStore {
   public final int primaryKey;
   public final int secondaryKey;
   public StoreRecord record;
   public StoreCallback callback;
   public final SparseArray firstArray;
   public final SparseArray secondArray;
   public final SparseArray thirdArray;
   public final SparseArray fourthArray;
   public final SparseArray fifthArray;

   public SparseStateStore(int primaryKey, int secondaryKey) {
      this.primaryKey = primaryKey;
      this.secondaryKey = secondaryKey;
      this.firstArray = new SparseArray();
      this.secondArray = new SparseArray();
      this.thirdArray = new SparseArray();
      this.fourthArray = new SparseArray();
      this.fifthArray = new SparseArray();
   }
}
