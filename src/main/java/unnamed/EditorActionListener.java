/*
 * Passes an integer code to ViewEffects.apply for a stored view, after mapping any code outside a
 * fixed set of thirteen values to -1. The type field chooses which apply overload receives the
 * view. Type 0 passes it as a plain View. Every other type casts it to TouchDispatcher, so for
 * those types the view must be one.
 */
package unnamed;

import android.view.View;

public final class EditorActionListener implements AnimationRunner {
   /**
    * Selects the branch in perform: 0 uses the View overload of apply, any other value uses the
    * TouchDispatcher overload.
    */
   public final int type;
   public final View view;

   public EditorActionListener(View view, int type) {
      this.type = type;
      this.view = view;
   }

   // Supported codes pass through unchanged; any other code becomes -1
   @Override
   public final void perform(int code) {
      int type = this.type;
      View view = this.view;
      // Both branches normalise the code the same way and differ only in the type handed to
      // ViewEffects.apply.
      switch (type) {
         case 0:
            if (code == 16) {
               code = 16;
            } else if (code == 6) {
               code = 6;
            } else if (code == 13) {
               code = 13;
            } else if (code == 23) {
               code = 23;
            } else if (code == 3) {
               code = 3;
            } else if (code == 0) {
               code = 0;
            } else if (code == 17) {
               code = 17;
            } else if (code == 27) {
               code = 27;
            } else if (code == 26) {
               code = 26;
            } else if (code == 9) {
               code = 9;
            } else if (code == 22) {
               code = 22;
            } else if (code == 21) {
               code = 21;
            } else if (code == 1) {
               code = 1;
            } else {
               // For example, a code of 5 is not in the set, so apply receives -1.
               code = -1;
            }

            ViewEffects.apply(code, view);
            break;
         default:
            if (code == 16) {
               code = 16;
            } else if (code == 6) {
               code = 6;
            } else if (code == 13) {
               code = 13;
            } else if (code == 23) {
               code = 23;
            } else if (code == 3) {
               code = 3;
            } else if (code == 0) {
               code = 0;
            } else if (code == 17) {
               code = 17;
            } else if (code == 27) {
               code = 27;
            } else if (code == 26) {
               code = 26;
            } else if (code == 9) {
               code = 9;
            } else if (code == 22) {
               code = 22;
            } else if (code == 21) {
               code = 21;
            } else if (code == 1) {
               code = 1;
            } else {
               code = -1;
            }

            // A view that is not a TouchDispatcher fails here with ClassCastException.
            ViewEffects.apply(code, (TouchDispatcher)view);
      }

   }
}
