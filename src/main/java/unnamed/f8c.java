/*
 * Resolves the left and right text alignment constants by name at class load and exposes them as a
 * and b.
 */
package unnamed;

import android.text.Layout.Alignment;

import kotlin.jvm.internal.Intrinsics;

public abstract class f8c {
   public static final Alignment a;
   public static final Alignment b;

   static {
      Alignment[] alignments = Alignment.values();
      Alignment left = Alignment.ALIGN_NORMAL;
      // Both default to ALIGN_NORMAL, which is kept for any name the loop does not find on the
      // running platform.
      Alignment right = Alignment.ALIGN_NORMAL;

      // ALIGN_LEFT and ALIGN_RIGHT are hidden constants, so they are looked up by name.
      for (Alignment alignment : alignments) {
         if (Intrinsics.areEqual(alignment.name(), "ALIGN_LEFT")) {
            left = alignment;
         } else if (Intrinsics.areEqual(alignment.name(), "ALIGN_RIGHT")) {
            right = alignment;
         }
      }

      a = left;
      b = right;
   }
}
