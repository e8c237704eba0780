/*
 * Data binding serving one of three layouts, with the id fixed at construction steering every
 * method's switch. Setters store the variable, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits atomically and pushes only changed values into the
 * views. Fields are reused across layouts, so each one holds a different type depending on the id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.EventGenreListView;
import tv.quasalia.widget.NetworkImageView;

/**
 * Binding shared by three layouts; {@link #mBindingId} selects which one:
 * 0 profile image, 1 genre list, anything else background and text.
 */
public final class GenreListBinding extends DataBindingBase {
   /**
    * Holds the profile model, the last-search string or the text string, depending on the layout.
    */
   public Object mLastSearch;
   public final int mBindingId;
   /**
    * Holds the genre list view, the NetworkImageView or the background model, depending on the
    * layout.
    */
   public Object mGenreList;
   /**
    * Bit set of pending changes, read and changed under synchronized(this) outside the
    * constructor.
    */
   public long mDirtyFlags;
   public Object mRoot;
   /**
    * Holds the cached click listener for id 0, the GenreSelectListener for id 1, and the TextView
    * otherwise.
    */
   public Object mTitle;

   public GenreListBinding(View view, int bindingId) {
      // only the genre list layout observes no fields
      super(bindingId == 1 ? 0 : 1, view, null);
      this.mBindingId = bindingId;
      // Two views are mapped: index 0 is the root and index 1 the single child, typed per layout
      // below.
      Object[] bindings = DataBindingBase.mapBindings(view, 2, null, null);
      switch(bindingId) {
      case 1: {
         EventGenreListView genreList = (EventGenreListView) bindings[1];
         this.mGenreList = genreList;
         // All bits are set here, but invalidateAll at the end replaces them with the layout's
         // single full-refresh bit.
         this.mDirtyFlags = -1L;
         genreList.setTag(null);
         ((LinearLayout) bindings[0]).setTag(null);
         break;
      }
      case 2: {
         this.mDirtyFlags = -1L;
         LinearLayout root = (LinearLayout) bindings[0];
         this.mRoot = root;
         root.setTag(null);
         TextView title = (TextView) bindings[1];
         this.mTitle = title;
         title.setTag(null);
         break;
      }
      // Id 0 lands here, so mRoot is the ConstraintLayout and mGenreList the NetworkImageView that
      // its executeBindings branch expects.
      default: {
         NetworkImageView image = (NetworkImageView) bindings[1];
         this.mGenreList = image;
         this.mDirtyFlags = -1L;
         ConstraintLayout root = (ConstraintLayout) bindings[0];
         this.mRoot = root;
         root.setTag(null);
         image.setTag(null);
         break;
      }
      }
      // invalidateAll runs last, after every view field is assigned.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariableInternal(int variableId, Object variable) {
      // Each layout accepts only its own variable ids; false tells the caller that the id is not
      // one of them.
      switch(this.mBindingId) {
      case 0: {
         boolean handled = false;
         if(203 == variableId) {
            ProfileImageModel model = (ProfileImageModel) variable;
            // Registering the model at local slot 0 routes its property changes to onFieldChange,
            // which sets the same bit 1.
            this.updateRegistration(0, model);
            this.mLastSearch = model;
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(203);
            this.requestRebind();
            handled = true;
         }
         return handled;
      }
      case 1: {
         // handled starts true and only the final else clears it, so any of the three ids returns
         // true.
         boolean handled = true;
         if(195 == variableId) {
            // In this layout mTitle and mRoot hold the listener and the genre list, not views.
            this.mTitle = (GenreSelectListener) variable;
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(195);
            this.requestRebind();
         } else if(96 == variableId) {
            this.mRoot = (List) variable;
            synchronized(this) {
               this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(96);
            this.requestRebind();
         } else if(74 == variableId) {
            this.mLastSearch = (String) variable;
            synchronized(this) {
               this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(74);
            this.requestRebind();
         } else {
            handled = false;
         }
         return handled;
      }
      default: {
         boolean handled = false;
         if(44 == variableId) {
            BackgroundModel bgModel = (BackgroundModel) variable;
            this.updateRegistration(0, bgModel);
            this.mGenreList = bgModel;
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(44);
            this.requestRebind();
         } else {
            // Ids other than 44 and 329 return false without touching any state.
            if(329 != variableId) {
               return handled;
            }
            this.mLastSearch = (String) variable;
            synchronized(this) {
               this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(329);
            this.requestRebind();
         }
         return true;
      }
      }
   }

   @Override
   public final void executeBindings() {
      switch(this.mBindingId) {
      case 0: {
         long dirtyFlags;
         synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
         }
         ProfileImageModel model = (ProfileImageModel) this.mLastSearch;
         // Bit 1 is a model change and bit 2 the full refresh; either one updates both the click
         // handler and the image.
         long changed = dirtyFlags & 3L;
         String imageUrl;
         ProfileImageClickListener listener;
         if(changed != 0L && model != null) {
            imageUrl = model.imageUrl;
            listener = (ProfileImageClickListener) this.mTitle;
            // The listener is created once and reused; later rebinds only swap its model.
            if(listener == null) {
               listener = new ProfileImageClickListener();
               this.mTitle = listener;
            }
            listener.model = model;
         } else {
            // A null model pushes a null url and a null listener, clearing the image and the click
            // handler.
            imageUrl = null;
            listener = null;
         }
         if(changed != 0L) {
            ((ConstraintLayout) this.mRoot).setOnClickListener(listener);
            ((NetworkImageView) this.mGenreList).setImageUrl(imageUrl);
         }
         return;
      }
      case 1: {
         long dirtyFlags;
         synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
         }
         GenreSelectListener listener = (GenreSelectListener) this.mTitle;
         List genreList = (List) this.mRoot;
         String lastSearch = (String) this.mLastSearch;
         // Mask 15 covers bits 1, 2 and 4 from the three setters and bit 8 from invalidateAll, so
         // any change redraws the whole list in one call.
         if((dirtyFlags & 15L) != 0L) {
            BindingAdaptersKt.setGenreList((EventGenreListView) this.mGenreList, genreList, lastSearch, listener);
         }
         return;
      }
      default: {
         long dirtyFlags;
         synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
         }
         BackgroundModel bgModel = (BackgroundModel) this.mGenreList;
         String title = (String) this.mLastSearch;
         // Bits are 1 background, 2 text and 4 full refresh. Masks 5 and 6 both include 4, so an
         // invalidate redraws both views. Flags of 2 give 2&5=0 and 2&6=2, so only the text is
         // updated.
         long textChanged = dirtyFlags & 6L;
         if((5L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setBgModel((LinearLayout) this.mRoot, bgModel);
         }
         if(textChanged != 0L) {
            TextBindingAdapter.setText((TextView) this.mTitle, title);
         }
         return;
      }
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // All three layouts use the same test: any remaining dirty bit means a rebind is pending.
      switch(this.mBindingId) {
      case 0: {
         boolean pending;
         synchronized(this) {
            if(this.mDirtyFlags != 0L) {
               pending = true;
            } else {
               pending = false;
            }
         }
         return pending;
      }
      case 1: {
         boolean pending;
         synchronized(this) {
            if(this.mDirtyFlags != 0L) {
               pending = true;
            } else {
               pending = false;
            }
         }
         return pending;
      }
      default: {
         boolean pending;
         synchronized(this) {
            if(this.mDirtyFlags != 0L) {
               pending = true;
            } else {
               pending = false;
            }
         }
         return pending;
      }
      }
   }

   @Override
   public final void invalidateAll() {
      // Assigns rather than ORs the full-refresh bit, the highest bit each layout's
      // executeBindings masks: 2 for the image layout, 8 for the genre list and 4 otherwise.
      switch(this.mBindingId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags = 2L;
         }
         this.requestRebind();
         return;
      case 1:
         synchronized(this) {
            this.mDirtyFlags = 8L;
         }
         this.requestRebind();
         return;
      default:
         synchronized(this) {
            this.mDirtyFlags = 4L;
         }
         this.requestRebind();
         return;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Only field id 0 on the model at local slot 0 sets bit 1; every other notification returns
      // false.
      switch(this.mBindingId) {
      case 0:
         if(localFieldId == 0) {
            // the cast rejects an observable of the wrong type
            ProfileImageModel model = (ProfileImageModel) object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1L;
                  return true;
               }
            }
         }
         return false;
      case 1:
         // The genre list layout registers no observable, so it never reacts here.
         return false;
      default:
         if(localFieldId == 0) {
            // the cast rejects an observable of the wrong type
            BackgroundModel bgModel = (BackgroundModel) object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1L;
                  return true;
               }
            }
         }
         return false;
      }
   }
}
