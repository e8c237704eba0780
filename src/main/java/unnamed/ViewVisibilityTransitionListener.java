/*
 * Listener that swaps visibility when its transition reports onResume: it unregisters itself,
 * hides one view and shows a list of others. onUpdate re-registers it, and the other callbacks do
 * nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibilityTransitionListener implements TransitionListener2 {
   public final View view;
   public final ArrayList views;

   public ViewVisibilityTransitionListener(View view, ArrayList views) {
      this.view = view;
      this.views = views;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onEnd() {
   }

   @Override
   public void onPause(Transition2 transition) {
   }

   @Override
   public void onResume(Transition2 transition) {
      // Removed first, so this swap runs once per registration.
      transition.removeListener(this);
      // 8 is View.GONE; the loop sets each listed view to 0, View.VISIBLE.
      this.view.setVisibility(8);
      ArrayList views = this.views;
      int i = 0;

      for(int size = views.size(); i < size; ++i) {
         ((View)views.get(i)).setVisibility(0);
      }

   }

   @Override
   public void onUpdate(Transition2 transition) {
      transition.removeListener(this);
      transition.addListener(this);
   }
}
