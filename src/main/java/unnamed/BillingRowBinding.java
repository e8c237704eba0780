/*
 * Binds a billing row layout to its variables through a bit mask of dirty flags. Each setter or
 * observed field change sets a bit and requests a rebind. executeBindings later snapshots and
 * clears the mask, then updates only the views whose mask overlaps it. Three counts come from the
 * observed profile state, the subtitle and more button visibilities come from the summary and the
 * enabled flag, and two background models feed the item and banner views. Flag 2048 stands for a
 * full refresh and is part of every update mask, so invalidateAll refreshes every view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.BillingItemGridView;
import tv.quasalia.widget.NetworkRefreshLayout;

public final class BillingRowBinding extends BillingBinding {
   /**
    * Maps view IDs to their slots in the array that mapBindings fills; the constructor reads slots
    * 0 to 8 and 11, 14, 16 and 18 from that array.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public final TextView subtitleView;
   /**
    * Pending-change bits, starting at -1 until the constructor's invalidateAll replaces them with
    * 2048. Bit 1 is the item model, 2 the status, 4 the banner model, 8 the model at local field
    * 3, 16 item click, 32 summary, 64 page name, 128 cancel click, 256 enabled, 512 and 1024 two
    * status properties, and 2048 a full refresh.
    */
   public long dirtyFlags = -1L;

   public BillingRowBinding(View root) {
      // The mapped array has 19 slots, indices 0 to 18, which covers the highest slot read below.
      this(root, DataBindingBase.mapBindings(root, 19, null, VIEWS_WITH_IDS));
   }

   // The views are looked up once and handed to the superclass from the mapped array.
   private BillingRowBinding(View root, Object[] bindings) {
      super(null, root, (ImageView) bindings[18], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (BillingItemGridView) bindings[16], (TextView) bindings[7], (View) bindings[1], (View) bindings[11], (NetworkRefreshLayout) bindings[14], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6]);
      // Each view that later receives values in executeBindings has its tag cleared here.
      this.totalCountView.setTag(null);
      this.billedCountView.setTag(null);
      this.freeCountView.setTag(null);
      this.pageNameView.setTag(null);
      this.itemBgView.setTag(null);
      this.subtitleView = (TextView) bindings[8];
      this.subtitleView.setTag(null);
      this.bannerView.setTag(null);
      this.linkView.setTag(null);
      this.moreButton.setTag(null);
      this.setRootTag(root);
      // Schedules the first full binding pass so every view gets its initial value.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, including the full-refresh bit, means a binding pass is still owed.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, because 2048 alone already selects every update block in
         // executeBindings.
         this.dirtyFlags = 2048L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Local field IDs match the slots given to updateRegistration: 0 is the item model, 1 the
      // status and 2 the banner model. Field ID 0 means the whole object changed, and unmatched
      // pairs return false, so no rebind follows.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId == 3) {
                  BackgroundModel model = (BackgroundModel) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        this.dirtyFlags |= 8L;
                        return true;
                     }
                  }
               }
            } else {
               BackgroundModel model = (BackgroundModel) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     this.dirtyFlags |= 4L;
                     return true;
                  }
               }
            }
         } else {
            UserProfileState state = (UserProfileState) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  return true;
               }
            }

            // Property-level changes of the status mark only the count they feed: bit 512 the free
            // count and bit 1024 the billed count, while the total recomputes on either.
            if (fieldId == 62) {
               synchronized (this) {
                  this.dirtyFlags |= 512L;
                  return true;
               }
            }

            if (fieldId == 61) {
               synchronized (this) {
                  this.dirtyFlags |= 1024L;
                  return true;
               }
            }
         }
      } else {
         BackgroundModel model = (BackgroundModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Variable IDs not listed here return false, telling the caller that this binding has no
      // such variable.
      if (256 == variableId) {
         this.setOnItemClick((View.OnClickListener) value);
         return true;
      } else if (129 == variableId) {
         this.setItemModel((BackgroundModel) value);
         return true;
      } else if (338 == variableId) {
         this.setStatus((UserProfileState) value);
         return true;
      } else if (204 == variableId) {
         this.setSummary((String) value);
         return true;
      } else if (86 == variableId) {
         this.setPageName((String) value);
         return true;
      } else if (289 == variableId) {
         this.setBannerModel((BackgroundModel) value);
         return true;
      } else if (255 == variableId) {
         this.setOnCancelClick((View.OnClickListener) value);
         return true;
      } else if (50 == variableId) {
         BackgroundModel model = (BackgroundModel) value;
         return true;
      } else if (56 == variableId) {
         // The enabled flag has no separate setter; it is stored and flagged inline with bit 256,
         // which drives the more button's visibility.
         this.enabled = (Boolean) value;
         synchronized (this) {
            this.dirtyFlags |= 256L;
         }

         this.notifyPropertyChanged(56);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setPageName(String pageName) {
      this.pageName = pageName;
      synchronized (this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(86);
      this.requestRebind();
   }

   @Override
   public final void setItemModel(BackgroundModel itemModel) {
      // Registering under local field 0 routes later change notifications from this model to
      // onFieldChange with that ID.
      this.updateRegistration(0, itemModel);
      this.itemModel = itemModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(129);
      this.requestRebind();
   }

   @Override
   public final void setSummary(String summary) {
      this.summary = summary;
      synchronized (this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(204);
      this.requestRebind();
   }

   @Override
   public final void setStatus(UserProfileState status) {
      this.updateRegistration(1, status);
      this.status = status;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(338);
      this.requestRebind();
   }

   @Override
   public final void setOnCancelClick(View.OnClickListener listener) {
      this.onCancelClickListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(255);
      this.requestRebind();
   }

   @Override
   public final void setOnItemClick(View.OnClickListener listener) {
      this.onItemClickListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(256);
      this.requestRebind();
   }

   @Override
   public final void setBannerModel(BackgroundModel bannerModel) {
      this.updateRegistration(2, bannerModel);
      this.bannerModel = bannerModel;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(289);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         // The mask is read and cleared under the lock, so a setter that runs during the pass sets
         // a fresh bit and schedules another pass instead of being lost; the fields are then read
         // outside the lock.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener onItemClickListener = this.onItemClickListener;
      BackgroundModel itemModel = this.itemModel;
      UserProfileState status = this.status;
      String summary = this.summary;
      String pageName = this.pageName;
      BackgroundModel bannerModel = this.bannerModel;
      View.OnClickListener onCancelClickListener = this.onCancelClickListener;
      boolean enabled = this.enabled;
      int GONE = 8;
      String totalCountText;
      String billedCountText;
      String freeCountText;
      // 0xe02 covers the status bit, either status property bit or a full refresh; a null status
      // shows zero counts.
      if ((dirty & 0xe02L) != 0L) {
         int billedCount;
         int freeCount;
         if (status != null) {
            billedCount = ((Number) status.countCoinBilled.value).intValue();
            freeCount = ((Number) status.countCoinFree.value).intValue();
         } else {
            freeCount = 0;
            billedCount = 0;
         }

         // Under a comma-grouping locale, "%,3d" turns billed 1200 and free 34 into "1,200" and "
         // 34", with the total "1,234"; zero gives "  0". A text left null here is never applied,
         // because the matching view check below tests the same mask.
         billedCountText = (dirty & 0xc02L) != 0L ? String.format("%,3d", Integer.valueOf(billedCount)) : null;
         totalCountText = String.format("%,3d", Integer.valueOf(billedCount + freeCount));
         freeCountText = (dirty & 0xa02L) != 0L ? String.format("%,3d", Integer.valueOf(freeCount)) : null;
      } else {
         freeCountText = null;
         billedCountText = null;
         totalCountText = null;
      }

      long summaryDirty = dirty & 0x820L;
      int subtitleVisibility;
      if (summaryDirty != 0L) {
         // A null or empty summary hides the subtitle (8 is GONE); any text shows it (0 is
         // VISIBLE).
         boolean isVisibleSubtitle = (summary != null ? summary.length() : 0) > 0;
         if (summaryDirty != 0L) {
            dirty |= isVisibleSubtitle ? 32768L : 16384L;
         }

         if (!isVisibleSubtitle) {
            subtitleVisibility = 8;
         } else {
            subtitleVisibility = 0;
         }
      } else {
         subtitleVisibility = 0;
      }

      long enabledDirty = dirty & 0x900L;
      int moreVisibility;
      if (enabledDirty != 0L) {
         if (enabledDirty != 0L) {
            dirty |= enabled ? 8192L : 4096L;
         }

         // When enabled is false, the more button is removed from the layout.
         moreVisibility = enabled ? 0 : GONE;
      } else {
         moreVisibility = 0;
      }

      if ((0xe02L & dirty) != 0L) {
         TextViewBindings.setText(this.totalCountView, totalCountText);
      }

      if ((dirty & 0xc02L) != 0L) {
         TextViewBindings.setText(this.billedCountView, billedCountText);
      }

      if ((dirty & 0xa02L) != 0L) {
         TextViewBindings.setText(this.freeCountView, freeCountText);
      }

      if ((0x840L & dirty) != 0L) {
         TextViewBindings.setText(this.pageNameView, pageName);
      }

      if ((0x801L & dirty) != 0L) {
         BindingAdaptersKt.setBgModel(this.itemBgView, itemModel);
      }

      if ((dirty & 0x820L) != 0L) {
         TextViewBindings.setText(this.subtitleView, summary);
         this.subtitleView.setVisibility(subtitleVisibility);
      }

      if ((0x804L & dirty) != 0L) {
         BindingAdaptersKt.setBgModel(this.bannerView, bannerModel);
      }

      if ((0x880L & dirty) != 0L) {
         this.linkView.setOnClickListener(onCancelClickListener);
      }

      // Only a full refresh applies the link and more button labels, which come from fixed
      // resources and do not depend on any variable; the link text also gets a colour from a
      // resource.
      if ((0x800L & dirty) != 0L) {
         TextView linkView = this.linkView;
         BindingAdaptersKt.setUnderlineText(linkView, linkView.getResources().getString(2131953788), Integer.valueOf(DataBindingBase.getColorFromResource(2131100524, this.linkView)));
         TextView moreButton = this.moreButton;
         BindingAdaptersKt.setUnderlineText(moreButton, moreButton.getResources().getString(2131952699));
      }

      if ((0x810L & dirty) != 0L) {
         this.moreButton.setOnClickListener(onItemClickListener);
      }

      if ((dirty & 0x900L) != 0L) {
         this.moreButton.setVisibility(moreVisibility);
      }
   }

   static {
      // Registers the views located by ID; slots 0 to 8 are not in this table.
      VIEWS_WITH_IDS.put(2131362225, 9);
      VIEWS_WITH_IDS.put(2131362684, 10);
      VIEWS_WITH_IDS.put(2131362719, 11);
      VIEWS_WITH_IDS.put(2131363823, 12);
      VIEWS_WITH_IDS.put(2131363284, 13);
      VIEWS_WITH_IDS.put(2131363499, 14);
      VIEWS_WITH_IDS.put(2131362903, 15);
      VIEWS_WITH_IDS.put(com.tencent.xmagic.R.id.content, 16);
      VIEWS_WITH_IDS.put(2131362979, 17);
      VIEWS_WITH_IDS.put(2131362211, 18);
   }
}
