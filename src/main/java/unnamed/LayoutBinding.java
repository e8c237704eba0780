/*
 * Binds one of two item layouts to its views, chosen by layoutVariant: variant 0 shows a
 * ChannelInfo on a ConstraintLayout root, and any other variant shows a UserProfileState on a
 * LinearLayout. A stores a bound variable and sets a bit in dirtyFlags. s sets bits when an
 * observed object reports a property change. c takes and clears the bits and writes only the
 * affected values into the views. p marks everything dirty with bit 128, and l reports whether any
 * bit is pending; outside the constructor every access to dirtyFlags is synchronized on the
 * instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class LayoutBinding extends t9d {
   /**
    * Fixed at construction; every method switches on it, and the roles of dataObject and
    * itemObject depend on it.
    */
   public final int layoutVariant;
   public BgModel bgModel;
   /**
    * Created lazily in c and reused across rebinds: an ItemClickHandler in variant 0 and a
    * ClickDelegate3 otherwise.
    */
   public View.OnClickListener clickListener;
   public boolean visible;
   /**
    * In variant 0 this holds the detail TextView from slot 5; in other variants it holds the bound
    * UserProfileState, which stays null until A receives id 338.
    */
   public Object dataObject;
   /**
    * Bit 1 is the main item, 2 the BgModel, 4 visible, 8 through 64 one item property each as
    * mapped in s, and 128 a full rebind requested by p.
    */
   public long dirtyFlags;
   public final TextView titleView;
   public final TextView subtitleView;
   public final CircleNetworkImageView imageView;
   public final ViewGroup rootLayout;
   public final View container;
   /**
    * In variant 0 this holds the bound ChannelInfo, null until A receives id 111; in other
    * variants it holds the slot-0 LinearLayout that takes the background.
    */
   public Object itemObject;

   /**
    * Passes the array returned by t9d.r(view, 6, null, null) to the private constructor, which
    * reads slots 0 to 5 from it.
    */
   public LayoutBinding(View view, int variant) {
      this(view, variant, t9d.r(view, 6, null, null));
   }

   // The views are mapped before the superclass is set up.
   private LayoutBinding(View view, int variant, Object[] objArray) {
      super(2, view, null);
      this.layoutVariant = variant;
      // Case 1 maps the LinearLayout form that the default branch of every other method expects;
      // the default here maps the ConstraintLayout form that case 0 elsewhere expects.
      switch (variant) {
         case 1: {
            this.dirtyFlags = -1L;
            // Slots in this form: 0 item LinearLayout, 1 container, 2 clickable LinearLayout, 3
            // image, 4 title, 5 subtitle.
            View itemLayout = (LinearLayout)objArray[0];
            this.itemObject = itemLayout;
            itemLayout.setTag(null);
            this.container = (View)objArray[1];
            this.container.setTag(null);
            ViewGroup rootLayout = (LinearLayout)objArray[2];
            this.rootLayout = rootLayout;
            this.rootLayout.setTag(null);
            CircleNetworkImageView imageView = (CircleNetworkImageView)objArray[3];
            this.imageView = imageView;
            this.imageView.setTag(null);
            TextView titleView = (TextView)objArray[4];
            this.titleView = titleView;
            this.titleView.setTag(null);
            TextView subtitleView = (TextView)objArray[5];
            this.subtitleView = subtitleView;
            this.subtitleView.setTag(null);
            this.z(view);
            // p replaces the -1 set above with 128, so the first pass of c rebinds every view.
            this.p();
            break;
         }
         default: {
            // Slots in this form: 0 ConstraintLayout root, 1 container, 2 image, 3 title, 4
            // subtitle, 5 detail text; this form has no separate field for the detail text, so it
            // is kept in dataObject.
            TextView titleView = (TextView)objArray[3];
            TextView subtitleView = (TextView)objArray[4];
            TextView dataObject = (TextView)objArray[5];
            CircleNetworkImageView imageView = (CircleNetworkImageView)objArray[2];
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.dataObject = dataObject;
            this.imageView = imageView;
            this.dirtyFlags = -1L;
            this.titleView.setTag(null);
            ViewGroup rootLayout = (ConstraintLayout)objArray[0];
            this.rootLayout = rootLayout;
            this.rootLayout.setTag(null);
            this.container = (View)objArray[1];
            this.container.setTag(null);
            this.subtitleView.setTag(null);
            dataObject.setTag(null);
            this.imageView.setTag(null);
            this.z(view);
            this.p();
         }
      }

   }

   /**
    * Returns whether this variant knows the id. Variant 0 takes 111 (ChannelInfo), 164 (visible)
    * and 44 (BgModel); other variants take 338 (UserProfileState) in place of 111. Each accepted
    * value sets its dirty bit, 1, 4 or 2, before b and u are called; an unknown id returns false
    * and changes nothing.
    */
   @Override
   public final boolean A(int propId, Object value) {
      switch (this.layoutVariant) {
         case 0: {
            boolean handled = false;
            if (111 == propId) {
               // The slot number passed to C, 0 here and 1 for the BgModel, is the same as the
               // index values that s branches on.
               ChannelInfo channelInfo = (ChannelInfo)value;
               this.C(0, channelInfo);
               this.itemObject = channelInfo;
               synchronized(this) {
                  this.dirtyFlags |= 1L;
               }

               this.b(propId);
               this.u();
               handled = true;
            } else if (164 == propId) {
               // Unboxing throws NullPointerException if value is null.
               this.visible = (Boolean)value;
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }

               this.b(propId);
               this.u();
               handled = true;
            } else if (44 == propId) {
               BgModel bgModel = (BgModel)value;
               this.C(1, bgModel);
               this.bgModel = bgModel;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }

               this.b(propId);
               this.u();
               handled = true;
            }

            return handled;
         }
         default: {
            boolean handled = false;
            if (338 == propId) {
               UserProfileState liveItem = (UserProfileState)value;
               this.C(0, liveItem);
               this.dataObject = liveItem;
               synchronized(this) {
                  this.dirtyFlags |= 1L;
               }

               this.b(propId);
               this.u();
               handled = true;
            } else if (164 == propId) {
               this.visible = (Boolean)value;
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }

               this.b(propId);
               this.u();
               handled = true;
            } else if (44 == propId) {
               BgModel bgModel = (BgModel)value;
               this.C(1, bgModel);
               this.bgModel = bgModel;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }

               this.b(propId);
               this.u();
               handled = true;
            }

            return handled;
         }
      }
   }

   // Each dirty bit marks a changed variable or property; only the affected views are updated.
   @Override
   public final void c() {
      // Stays 0 (View.VISIBLE) unless bit 4 or 128 is set; with either, it becomes 0 or 8
      // (View.GONE) from visible.
      int visibility = 0;
      switch (this.layoutVariant) {
         case 0: {
            long flags;
            // The flags are copied and cleared under the lock, so bits that A or s set during this
            // pass are kept for the next pass.
            synchronized(this) {
               flags = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            ChannelInfo channelInfo = (ChannelInfo)this.itemObject;
            boolean visible = this.visible;
            BgModel bgModel = this.bgModel;
            ItemClickHandler itemClickHandler;
            String detail;
            String subtitle;
            String imageUrl;
            String title;
            // 249 is 128|64|32|16|8|1, so item values are read only when the item, one of its
            // properties, or a full rebind is pending; bit 2 or 4 alone skips this block.
            if ((flags & 249L) != 0L) {
               // Each mask is 128|1 plus one property bit: 193 adds 64 (id 270, detail), 161 adds
               // 32 (259, subtitle), 137 adds 8 (136, image), and 145 adds 16 (229, title). For
               // example, flags of 8 from s read and write only the image URL.
               detail = (flags & 193L) != 0L && channelInfo != null ? channelInfo.detail : null;
               subtitle = (flags & 161L) != 0L && channelInfo != null ? channelInfo.subtitle : null;
               // 129 is 128|1, so the handler is rebuilt only when the item itself is replaced or
               // a full rebind is pending. A null item leaves itemClickHandler null, which clears
               // the root's click listener below.
               if ((flags & 129L) != 0L && channelInfo != null) {
                  itemClickHandler = (ItemClickHandler)this.clickListener;
                  // The handler object is reused; only its item is swapped.
                  if (itemClickHandler == null) {
                     itemClickHandler = new ItemClickHandler();
                     this.clickListener = itemClickHandler;
                  }

                  itemClickHandler.item = channelInfo;
               } else {
                  itemClickHandler = null;
               }

               imageUrl = (flags & 137L) != 0L && channelInfo != null ? channelInfo.imageUrl : null;
               title = (flags & 145L) != 0L && channelInfo != null ? channelInfo.title : null;
            } else {
               title = null;
               detail = null;
               subtitle = null;
               imageUrl = null;
               itemClickHandler = null;
            }

            long visibilityFlags = flags & 132L;
            if (visibilityFlags != 0L) {
               if (visibilityFlags != 0L) {
                  if (visible) {
                     flags |= 512L;
                  } else {
                     flags |= 256L;
                  }
               }

               visibility = visible ? 0 : 8;
            }

            // Each view write uses the same mask as the matching read above, so a view never
            // receives a null that came only from a clear bit.
            if ((flags & 145L) != 0L) {
               TextBindingAdapter.setText(this.titleView, title);
            }

            if ((flags & 129L) != 0L) {
               ((ConstraintLayout)this.rootLayout).setOnClickListener(itemClickHandler);
            }

            // 130 is 128|2; the background follows the BgModel field, which may be null.
            if ((flags & 130L) != 0L) {
               BindingAdaptersKt.setBgModel((ConstraintLayout)this.rootLayout, bgModel);
            }

            if ((flags & 132L) != 0L) {
               this.container.setVisibility(visibility);
            }

            if ((flags & 161L) != 0L) {
               TextBindingAdapter.setText(this.subtitleView, subtitle);
            }

            if ((flags & 193L) != 0L) {
               // In this variant dataObject is the detail TextView.
               TextBindingAdapter.setText((TextView)this.dataObject, detail);
            }

            if ((flags & 137L) != 0L) {
               this.imageView.setImageUrl(imageUrl);
            }

            return;
         }
         default: {
            long flags;
            synchronized(this) {
               flags = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            // In this variant dataObject holds the UserProfileState, and itemObject is the
            // LinearLayout that takes the background.
            UserProfileState liveItem = (UserProfileState)this.dataObject;
            boolean visible = this.visible;
            BgModel bgModel = this.bgModel;
            ClickDelegate3 thumbClickHandler;
            String imageUrl;
            String title;
            String subtitle;
            if ((flags & 249L) != 0L) {
               // The masks here are 145 for id 272 (image), 137 for 195 (listener), 161 for 274
               // (name) and 193 for 271 (bio).
               imageUrl = (flags & 145L) != 0L && liveItem != null ? liveItem.getProfileImage() : null;
               if ((flags & 137L) != 0L) {
                  ListenerHolder imageInfo;
                  if (liveItem != null) {
                     imageInfo = liveItem.getListener();
                  } else {
                     imageInfo = null;
                  }

                  // With no ListenerHolder the click listener is cleared; otherwise the reused
                  // ClickDelegate3 gets the new delegate.
                  if (imageInfo != null) {
                     thumbClickHandler = (ClickDelegate3)this.clickListener;
                     if (thumbClickHandler == null) {
                        thumbClickHandler = new ClickDelegate3();
                        this.clickListener = thumbClickHandler;
                     }

                     thumbClickHandler.delegate = imageInfo;
                  } else {
                     thumbClickHandler = null;
                  }
               } else {
                  thumbClickHandler = null;
               }

               title = (flags & 161L) != 0L && liveItem != null ? liveItem.getProfileName() : null;
               subtitle = (flags & 193L) != 0L && liveItem != null ? liveItem.getProfileBio() : null;
            } else {
               subtitle = null;
               imageUrl = null;
               title = null;
               thumbClickHandler = null;
            }

            long visibilityFlags = flags & 132L;
            if (visibilityFlags != 0L) {
               if (visibilityFlags != 0L) {
                  if (visible) {
                     flags |= 512L;
                  } else {
                     flags |= 256L;
                  }
               }

               visibility = visible ? 0 : 8;
            }

            if ((flags & 130L) != 0L) {
               BindingAdaptersKt.setBgModel((LinearLayout)this.itemObject, bgModel);
            }

            if ((flags & 132L) != 0L) {
               this.container.setVisibility(visibility);
            }

            // The click listener goes on the slot-2 LinearLayout, not on the background layout.
            if ((flags & 137L) != 0L) {
               ((LinearLayout)this.rootLayout).setOnClickListener(thumbClickHandler);
            }

            if ((flags & 145L) != 0L) {
               this.imageView.setImageUrl(imageUrl);
            }

            if ((flags & 161L) != 0L) {
               TextBindingAdapter.setText(this.titleView, title);
            }

            if ((flags & 193L) != 0L) {
               TextBindingAdapter.setText(this.subtitleView, subtitle);
            }

            return;
         }
      }
   }

   /**
    * Reports whether any dirty bit is still waiting for c, including the constructor's -1 or the
    * 128 set by p.
    */
   @Override
   public final boolean l() {
      switch (this.layoutVariant) {
         case 0: {
            boolean pending;
            synchronized(this) {
               pending = this.dirtyFlags != 0L;
            }

            return pending;
         }
         default: {
            boolean pending;
            synchronized(this) {
               pending = this.dirtyFlags != 0L;
            }

            return pending;
         }
      }
   }

   /**
    * Replaces the flags with 128 instead of OR-ing it in, which drops any single bits; this is
    * enough because 128 is part of every mask in c.
    */
   @Override
   public final void p() {
      switch (this.layoutVariant) {
         case 0:
            synchronized(this) {
               this.dirtyFlags = 128L;
            }

            this.u();
            break;
         default:
            synchronized(this) {
               this.dirtyFlags = 128L;
            }

            this.u();
      }

   }

   /**
    * Maps a change notice from an observed object to a dirty bit: index 0 is the main item and
    * index 1 the BgModel. Property 0 means the whole object changed (bit 1 or 2), while item
    * properties set bits 8 to 64. Returns true only for a mapped pair; any other index or property
    * returns false and marks nothing.
    */
   @Override
   public final boolean s(int index, int propertyId, Object value) {
      switch (this.layoutVariant) {
         case 0: {
            boolean changed = true;
            if (index != 0) {
               if (index == 1) {
                  BgModel bgModel = (BgModel)value;
                  if (propertyId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 2L;
                     }

                     return changed;
                  }
               }
            } else {
               // Variant 0 maps ids 136, 229, 259 and 270 to bits 8, 16, 32 and 64, which c reads
               // as image, title, subtitle and detail.
               ChannelInfo channelInfo = (ChannelInfo)value;
               if (propertyId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 1L;
                  }

                  return changed;
               }

               if (propertyId == 136) {
                  synchronized(this) {
                     this.dirtyFlags |= 8L;
                  }

                  return changed;
               }

               if (propertyId == 229) {
                  synchronized(this) {
                     this.dirtyFlags |= 16L;
                  }

                  return changed;
               }

               if (propertyId == 259) {
                  synchronized(this) {
                     this.dirtyFlags |= 32L;
                  }

                  return changed;
               }

               if (propertyId == 270) {
                  synchronized(this) {
                     this.dirtyFlags |= 64L;
                  }

                  return changed;
               }
            }

            return false;
         }
         default: {
            boolean changed = true;
            if (index != 0) {
               if (index == 1) {
                  BgModel bgModel = (BgModel)value;
                  if (propertyId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 2L;
                     }

                     return changed;
                  }
               }
            } else {
               // Other variants map ids 195, 272, 274 and 271 to bits 8, 16, 32 and 64, which c
               // reads as listener, image, name and bio; the ids are not in bit order.
               UserProfileState liveItem = (UserProfileState)value;
               if (propertyId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 1L;
                  }

                  return changed;
               }

               if (propertyId == 195) {
                  synchronized(this) {
                     this.dirtyFlags |= 8L;
                  }

                  return changed;
               }

               if (propertyId == 272) {
                  synchronized(this) {
                     this.dirtyFlags |= 16L;
                  }

                  return changed;
               }

               if (propertyId == 274) {
                  synchronized(this) {
                     this.dirtyFlags |= 32L;
                  }

                  return changed;
               }

               if (propertyId == 271) {
                  synchronized(this) {
                     this.dirtyFlags |= 64L;
                  }

                  return changed;
               }
            }

            return false;
         }
      }
   }
}
