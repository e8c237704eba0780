/*
 * Wraps a platform accessibility CollectionInfo, kept untyped in nativeInfo, which obtain builds
 * from a row count, a column count and a selection mode and always marks as non-hierarchical.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoCompat implements ClickForwarder2Holder {
   public Object nativeInfo;

   public static CollectionInfoCompat obtain(int rowCount, int columnCount, int selectionMode) {
      AccessibilityNodeInfo.CollectionInfo info = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode);
      CollectionInfoCompat compat = new CollectionInfoCompat();
      compat.nativeInfo = info;
      return compat;
   }

}
