/*
 * Data binding for a search row made of a root ConstraintLayout and two TextViews. Each setter
 * stores a variable, sets its dirty bit under the object lock and asks for a rebind.
 * executeBindings takes and clears the bits, then reruns only the adapters whose inputs changed.
 * The UI state object is also observed, so a change inside it sets its bit through onFieldChange.
 * The game maker's isEmpty result drives both text views, the click listener goes to the second
 * view, and the UI state sets that view's background model.
 */
package unnamed;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.GameMaker;
import tv.quasalia.util.BindingAdaptersKt;

public final class GameSearchItemBinding extends DataBindingBase2 {
   public static final int NONE;
   public BackgroundModel mUiState;
   public View.OnClickListener mOnClickListener;
   public GameMaker mGameMaker;
   public final TextView mboundView1;
   public long mDirtyFlags;
   public final TextView mboundView2;

   static {
      NONE = 0;
   }

   public GameSearchItemBinding(View root) {
      super(1, root, null);
      // Three views come back: index 0 is the root, 1 and 2 are the TextViews.
      Object[] views = mapBindings(root, 3, null, null);
      this.mboundView1 = (TextView)views[1];
      this.mDirtyFlags = -1L;
      this.mboundView1.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.mboundView2 = (TextView)views[2];
      this.mboundView2.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (40 == variableId) {
         this.setUiState((BackgroundModel)value);
         return true;
      }
      if (207 == variableId) {
         String title = (String)value;
         return true;
      }
      if (123 == variableId) {
         Spannable subtitle = (Spannable)value;
         return true;
      }
      if (206 == variableId) {
         this.setGameMaker((GameMaker)value);
         return true;
      }
      if (242 == variableId) {
         this.setOnClickListener((View.OnClickListener)value);
         return true;
      }
      return false;
   }

   public final void setUiState(BackgroundModel uiState) {
      // Observes the UI state as local field 0, so its property changes arrive in onFieldChange.
      this.updateRegistration(0, uiState);
      this.mUiState = uiState;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(40);
      this.requestRebind();
   }

   public final void setGameMaker(GameMaker gameMaker) {
      this.mGameMaker = gameMaker;
      synchronized (this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(206);
      this.requestRebind();
   }

   public final void setOnClickListener(View.OnClickListener onClickListener) {
      this.mOnClickListener = onClickListener;
      synchronized (this) {
         this.mDirtyFlags |= 0x10L;
      }

      this.notifyPropertyChanged(242);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Reading and clearing the flags under the lock means a setter that runs during binding
         // leaves its bit set for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BackgroundModel uiState = this.mUiState;
      GameMaker gameMaker = this.mGameMaker;
      View.OnClickListener onClickListener = this.mOnClickListener;
      // dirty bits: 1 ui state, 8 game maker, 0x10 click listener, 0x20 full rebind
      long uiStateDirty = 0x21L & dirtyFlags;
      // Each mask joins its own bit with the full-rebind bit 0x20. E.g. after only setGameMaker
      // the flags are 8: 0x28 & 8 is nonzero while 0x21 and 0x30 give zero, so only the two text
      // adapters run.
      long gameMakerDirty = 0x28L & dirtyFlags;
      boolean empty;
      // With no game maker, empty is false.
      if (gameMakerDirty != 0L && gameMaker != null) {
         empty = gameMaker.isEmpty();
      } else {
         empty = false;
      }

      long listenerDirty = dirtyFlags & 0x30L;
      if (gameMakerDirty != 0L) {
         BindingAdaptersKt.setSearchGameTitleDescriptionText(this.mboundView1, empty);
         BindingAdaptersKt.setIsExist(this.mboundView2, empty);
      }

      if (listenerDirty != 0L) {
         this.mboundView2.setOnClickListener(onClickListener);
      }

      if (uiStateDirty != 0L) {
         BindingAdaptersKt.setBgModel(this.mboundView2, uiState);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 32 sets only the full-rebind bit, which every mask in executeBindings includes, so all
         // three bindings run.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Only property 0 of observed field 0 marks the UI state dirty; returning true asks for a
      // rebind, while false ignores the change.
      if (localFieldId == 0) {
         BackgroundModel uiState = (BackgroundModel)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }
}
