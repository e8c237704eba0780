/*
 * Binds one fan club message presenter to a row of views: body text and its background, a
 * clickable container, a network image and a sent label. setVariable and onFieldChange set bits in
 * dirtyFlags under the object lock. executeBindings takes and clears those bits, then recomputes
 * and writes only the view properties that depend on them. Two observables are registered: slot 0
 * for the body background model and slot 1 for the presenter, so changes in either come back
 * through onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.fanclub.FanclubLimitedImage;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.service.data.fanclub.STATUS;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.RoundFrameLayout;
import tv.quasalia.widget.SquareRelativeLayout;

public final class FanclubMessageViewHolder extends DataBindingBase2 {
   /**
    * Maps three layout view ids to slots 5 to 7 of the array that mapBindings fills.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit meanings, read from the code: 0x1 means the background model changed, and 0x2 means the
    * presenter was replaced or its field 0 changed. 0x4 means presenter field 71 changed, 0x8
    * means presenter field 304 changed, and 0x10 is a full invalidation. Bits 0x20 to 0x400 are
    * only set on the local copy inside executeBindings.
    */
   public long dirtyFlags;
   public Presenter item;
   public MessageClickListener itemClickHandler;
   public final TextView mboundView1;
   public final ConstraintLayout mboundView2;
   public final NetworkImageView mboundView3;
   public final TextView mboundView4;
   public final Space mboundView5;

   static {
      sViewsWithIds.put(2131362743, 5);
      sViewsWithIds.put(2131362890, 6);
      sViewsWithIds.put(2131363656, 7);
   }

   public FanclubMessageViewHolder(View root) {
      super(2, root, null);
      Object[] views = DataBindingBase2.mapBindings(root, 8, null, sViewsWithIds);
      TextView bodyView = (TextView)views[1];
      RoundFrameLayout imageFrame = (RoundFrameLayout)views[5];
      SquareRelativeLayout imageContainer = (SquareRelativeLayout)views[6];
      ImageView lockIcon = (ImageView)views[7];
      Space spacer = (Space)views[2];
      this.mboundView1 = bodyView;
      this.mboundView2 = (ConstraintLayout)views[0];
      this.mboundView3 = (NetworkImageView)views[3];
      this.mboundView4 = (TextView)views[4];
      this.mboundView5 = spacer;
      this.dirtyFlags = -1L;
      this.mboundView1.setTag((Object)null);
      this.mboundView2.setTag((Object)null);
      this.mboundView3.setTag((Object)null);
      this.mboundView4.setTag((Object)null);
      this.mboundView5.setTag((Object)null);
      setRootTag(root);
      // Replaces the initial -1 mask with 0x10 alone. Every group mask in executeBindings includes
      // 0x10, so the first pass binds everything.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (109 == variableId) {
         Presenter presenter = (Presenter)value;
         // Moves the slot-1 observation to the new presenter so its property changes reach
         // onFieldChange.
         this.updateRegistration(1, presenter);
         this.item = presenter;
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(109);
         this.requestRebind();
         return true;
      }

      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Presenter item = this.item;
      String missingUrl = null;
      int sentVisibility;
      String thumbnailUrl;
      int bodyVisibility;
      FanclubLimitedImage image;
      MessageClickListener clickHandler;
      String bodyText;
      BackgroundModel bodyBackground;
      String sentLabel;
      boolean hasThumbnail;
      // 0x1f covers every incoming bit. With none set, all bound values fall back to null, false
      // or 0.
      if ((flags & 0x1fL) != 0L) {
         if ((flags & 0x13L) != 0L) {
            bodyBackground = item != null ? item.bodyBackground : null;
            // Re-registers slot 0 on the current background model so that its own change
            // notifications set bit 0x1.
            this.updateRegistration(0, bodyBackground);
         } else {
            bodyBackground = null;
         }

         long contentFlags = flags & 0x12L;
         if (contentFlags != 0L) {
            FanclubMessage message;
            if (item != null) {
               sentLabel = item.sentLabel;
               bodyText = item.bodyText;
               clickHandler = this.itemClickHandler;
               // One listener is created lazily and reused. Each content rebind only points it at
               // the current item.
               if (clickHandler == null) {
                  clickHandler = new MessageClickListener();
                  this.itemClickHandler = clickHandler;
               }

               clickHandler.presenter = item;
               message = item.message;
            } else {
               sentLabel = null;
               bodyText = null;
               clickHandler = null;
               message = null;
            }

            image = message != null ? message.getImage() : null;
            thumbnailUrl = image != null ? image.getThumbnailUrl() : null;
            // A null or empty thumbnail URL counts as no thumbnail. The chosen case is marked with
            // 0x100 or 0x80 so that the full image URL is fetched further down only when it is
            // needed.
            hasThumbnail = (thumbnailUrl != null ? thumbnailUrl.length() : 0) > 0;
            flags |= hasThumbnail ? 0x100L : 0x80L;
         } else {
            sentLabel = null;
            bodyText = null;
            clickHandler = null;
            image = null;
            thumbnailUrl = null;
            hasThumbnail = false;
         }

         if ((flags & 0x1aL) != 0L) {
            boolean sent = (item != null ? item.getStatus() : null) == STATUS.SENT;
            flags |= sent ? 64L : 32L;
            // 0 and 8 are View.VISIBLE and View.GONE. The sent label shows only when the status is
            // SENT, and a null item hides it.
            sentVisibility = sent ? 0 : 8;
         } else {
            sentVisibility = 0;
         }

         // Example: a change in presenter field 71 alone (flags 0x4) matches 0x16 but not 0x13,
         // 0x12 or 0x1a. So only the body and spacer visibility are recomputed and written.
         if ((flags & 0x16L) != 0L) {
            boolean hasBody = item != null ? item.hasBody() : false;
            flags |= hasBody ? 1024L : 512L;
            bodyVisibility = hasBody ? 0 : 8;
         } else {
            bodyVisibility = 0;
         }
      } else {
         sentLabel = null;
         bodyBackground = null;
         bodyText = null;
         clickHandler = null;
         image = null;
         thumbnailUrl = null;
         bodyVisibility = 0;
         hasThumbnail = false;
         sentVisibility = 0;
      }

      // Without a thumbnail the full image is shown instead
      String imageUrl = (flags & 0x80L) != 0L && image != null ? image.getImageUrl() : null;
      long contentFlags = flags & 0x12L;
      // Example: a thumbnail URL of "" gives hasThumbnail false and bit 0x80, so displayUrl
      // becomes the full image URL. Outside a content rebind it stays null and is not applied.
      String displayUrl = contentFlags != 0L ? (hasThumbnail ? thumbnailUrl : imageUrl) : missingUrl;
      if (contentFlags != 0L) {
         TextBindingAdapter.setText(this.mboundView1, bodyText);
         this.mboundView2.setOnClickListener(clickHandler);
         this.mboundView3.setImageUrl(displayUrl);
         TextBindingAdapter.setText(this.mboundView4, sentLabel);
      }

      if ((flags & 0x16L) != 0L) {
         this.mboundView1.setVisibility(bodyVisibility);
         this.mboundView5.setVisibility(bodyVisibility);
      }

      if ((flags & 0x13L) != 0L) {
         BindingAdaptersKt.setBgModel(this.mboundView1, bodyBackground);
      }

      if ((flags & 0x1aL) != 0L) {
         this.mboundView4.setVisibility(sentVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object value) {
      // Slot 0 is the background model and slot 1 is the presenter, matching the
      // updateRegistration calls. Other slots or field ids return false.
      if (localFieldId != 0) {
         if (localFieldId == 1) {
            Presenter presenter = (Presenter)value;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  return true;
               }
            }

            if (fieldId == 71) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
                  return true;
               }
            }

            if (fieldId == 304) {
               synchronized (this) {
                  this.dirtyFlags |= 8L;
                  return true;
               }
            }
         }
      } else {
         BackgroundModel background = (BackgroundModel)value;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }
}
