/*
 * Binds one of four item layouts to its model and copies model fields into views, with layoutType
 * choosing the layout: 0 is a dated card, 1 and 2 are cards with a badge, and any other value is a
 * ranking row in the binding methods. The constructor looks up four views for the layout and ends
 * with invalidateAll. setVariable stores the model and sets bit 1, and onFieldChange sets one bit
 * for each changed model field. executeBindings takes a snapshot of the bits, clears them under
 * the object lock and refreshes only the views whose mask overlaps the snapshot. The constructor's
 * case 3 builds the ranking views and its default branch builds the dated-card views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.NetworkImageView;

public final class CardItemBinding extends BaseDataBinding {
   /**
    * Created on first bind and reused afterwards; each pass only points it at the current model.
    * It is cast to the forwarder type of this binding's layout, and since layoutType is final that
    * type stays the same for an instance.
    */
   public View.OnClickListener clickListener;
   // Selects which of the merged item layouts this binding serves.
   public final int layoutType;
   // Image view for the card layouts, bound ranking item for the ranking layout.
   public Object imageOrItem;
   /**
    * Pending-change bits, always read and written under synchronized(this). Bit 1 means the model
    * object was replaced, and bits 2 and 4 (and 8 outside layout 0) mean one model field changed.
    * invalidateAll sets 8 for layout 0 and 16 for the others; that bit is part of every view mask,
    * so all views refresh.
    */
   public long dirtyFlags;
   /**
    * Clickable CardView for layouts 0 to 2, rank ImageView for the ranking row.
    */
   public final View primaryView;
   /**
    * Date text in layout 0, title in layouts 1 and 2, name in the ranking row.
    */
   public final TextView textView;
   /**
    * Title TextView in layout 0, badge CardView in layouts 1 and 2, CircleNetworkImageView in the
    * ranking row.
    */
   public final View secondaryView;
   // Bound item for the card layouts, root layout for the ranking layout.
   public Object itemOrRoot;

   /**
    * Each branch maps four views from the inflated hierarchy and stores them in the fields that
    * layout uses. It clears their tags and finishes with invalidateAll, so the first
    * executeBindings fills every view.
    */
   public CardItemBinding(View view, int layoutType) {
      super(1, view, null);
      this.layoutType = layoutType;
      switch (layoutType) {
         // Card layouts 1 and 2 take the clickable card from index 0, the image from 1, the title
         // from 2 and the badge card from 3.
         case 1:
            {
               Object[] bindings = BaseDataBinding.mapBindings(view, 4, null, null);
               View imageView = (NetworkImageView) bindings[1];
               imageOrItem = imageView;
               // This value is replaced by the one invalidateAll assigns at the end of the branch.
               dirtyFlags = -1L;
               (primaryView = (CardView) bindings[0]).setTag(null);
               (textView = (TextView) bindings[2]).setTag(null);
               (secondaryView = (CardView) bindings[3]).setTag(null);
               imageView.setTag(null);
               setRootTag(view);
               invalidateAll();
               return;
            }
         // Same mapping as layout 1.
         case 2:
            {
               Object[] bindings = BaseDataBinding.mapBindings(view, 4, null, null);
               View imageView = (NetworkImageView) bindings[1];
               imageOrItem = imageView;
               dirtyFlags = -1L;
               (primaryView = (CardView) bindings[0]).setTag(null);
               (textView = (TextView) bindings[2]).setTag(null);
               (secondaryView = (CardView) bindings[3]).setTag(null);
               imageView.setTag(null);
               setRootTag(view);
               invalidateAll();
               return;
            }
         // The ranking row's root LinearLayout goes into itemOrRoot, so the bound RankingItem has
         // to live in imageOrItem instead.
         case 3:
            {
               Object[] bindings = BaseDataBinding.mapBindings(view, 4, null, null);
               dirtyFlags = -1L;
               View root = (LinearLayout) bindings[0];
               itemOrRoot = root;
               root.setTag(null);
               (primaryView = (ImageView) bindings[1]).setTag(null);
               (secondaryView = (CircleNetworkImageView) bindings[2]).setTag(null);
               (textView = (TextView) bindings[3]).setTag(null);
               setRootTag(view);
               invalidateAll();
               return;
            }
         // Taken for layout 0 and for any value outside 1 to 3. It matches the card mapping except
         // that index 3 is the title TextView rather than a badge card.
         default:
            {
               Object[] bindings = BaseDataBinding.mapBindings(view, 4, null, null);
               View imageView = (NetworkImageView) bindings[1];
               imageOrItem = imageView;
               dirtyFlags = -1L;
               (primaryView = (CardView) bindings[0]).setTag(null);
               (textView = (TextView) bindings[2]).setTag(null);
               (secondaryView = (TextView) bindings[3]).setTag(null);
               imageView.setTag(null);
               setRootTag(view);
               invalidateAll();
               return;
            }
      }
   }

   /**
    * Accepts only the single variable id of this binding's layout. It casts the value to that
    * layout's model, registers it under local field 0 (the id onFieldChange checks) and requests a
    * rebind. Any other id returns false and changes nothing. A null model is stored as given, and
    * the next executeBindings then clears or hides the views it covers.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      switch (layoutType) {
         case 0:
            {
               boolean handled = false;
               if (9 == variableId) {
                  DatedCardItem item = (DatedCardItem) value;
                  updateRegistration(0, item);
                  this.itemOrRoot = item;
                  synchronized (this) {
                     // OR keeps bits from earlier field changes that have not been bound yet.
                     dirtyFlags |= 1L;
                  }
                  notifyPropertyChanged(9);
                  requestRebind();
                  handled = true;
               }
               return handled;
            }
         case 1:
            {
               boolean handled = false;
               if (298 == variableId) {
                  CardItem item = (CardItem) value;
                  updateRegistration(0, item);
                  this.itemOrRoot = item;
                  synchronized (this) {
                     dirtyFlags |= 1L;
                  }
                  notifyPropertyChanged(298);
                  requestRebind();
                  handled = true;
               }
               return handled;
            }
         case 2:
            {
               boolean handled = false;
               if (298 == variableId) {
                  CardItem item = (CardItem) value;
                  updateRegistration(0, item);
                  this.itemOrRoot = item;
                  synchronized (this) {
                     dirtyFlags |= 1L;
                  }
                  notifyPropertyChanged(298);
                  requestRebind();
                  handled = true;
               }
               return handled;
            }
         default:
            {
               boolean handled = false;
               if (338 == variableId) {
                  RankingItem item = (RankingItem) value;
                  updateRegistration(0, item);
                  // The ranking row keeps its model here because itemOrRoot holds its root view.
                  imageOrItem = item;
                  synchronized (this) {
                     dirtyFlags |= 1L;
                  }
                  notifyPropertyChanged(338);
                  requestRebind();
                  handled = true;
               }
               return handled;
            }
      }
   }

   /**
    * Reads and resets the dirty bits under the lock before any view is touched, so a change that
    * arrives during the pass sets fresh bits for the next pass. A view is written only when its
    * mask overlaps the snapshot, and a branch whose mask misses skips that view entirely.
    */
   @Override
   public final void executeBindings() {
      switch (layoutType) {
         case 0:
            {
               long dirty;
               synchronized (this) {
                  dirty = this.dirtyFlags;
                  this.dirtyFlags = 0L;
               }
               DatedCardItem item = (DatedCardItem) this.itemOrRoot;
               String imageUrl;
               String title;
               String dateText;
               ClickForwarder9 listener;
               // Layout 0 masks: 0xb (1|2|8) covers the image url, 0xd (1|4|8) the title, and 9
               // (1|8) the click listener and date text. For example, a change to field 328 sets
               // bit 2, so only the image reloads.
               if ((0xfL & dirty) != 0L) {
                  imageUrl = (dirty & 0xbL) != 0L && item != null ? item.imageUrl : null;
                  title = (dirty & 0xdL) != 0L && item != null ? item.title : null;
                  if ((dirty & 9L) != 0L) {
                     String formattedDate;
                     if (item != null) {
                        // The forwarder is built once and then only pointed at the current item.
                        listener = (ClickForwarder9) clickListener;
                        if (listener == null) {
                           listener = new ClickForwarder9();
                           clickListener = listener;
                        }
                        listener.delegate = item;
                        // A new formatter is created on every pass, using the device's default
                        // locale and a year/month/day pattern with zero-padded month and day.
                        formattedDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(item.date);
                     } else {
                        formattedDate = null;
                        listener = null;
                     }
                     // The formatted date is inserted into a string resource; with a null item the
                     // argument passed is null.
                     dateText = String.format(textView.getResources().getString(2131953513), formattedDate);
                  } else {
                     listener = null;
                     dateText = null;
                  }
               } else {
                  listener = null;
                  dateText = null;
                  imageUrl = null;
                  title = null;
               }
               // The listener and the date text share mask 9, so they always update together.
               if ((9L & dirty) != 0L) {
                  ((CardView) primaryView).setOnClickListener(listener);
                  TextBindingAdapter.setText(textView, dateText);
               }
               if ((dirty & 0xdL) != 0L) {
                  TextBindingAdapter.setText((TextView) secondaryView, title);
               }
               if ((dirty & 0xbL) != 0L) {
                  ((NetworkImageView) this.imageOrItem).setImageUrl(imageUrl);
               }
               return;
            }
         case 1:
            {
               long dirty;
               synchronized (this) {
                  dirty = this.dirtyFlags;
                  this.dirtyFlags = 0L;
               }
               CardItem item = (CardItem) this.itemOrRoot;
               CardClickForwarder listener;
               String imageUrl;
               int badgeVisibility;
               String title;
               // Masks for layouts 1 and 2: 0x11 (1|16) is the click listener, 0x13 (1|2|16) the
               // image url, 0x15 (1|4|16) the title and 0x19 (1|8|16) the badge visibility. Fields
               // 328, 329 and 126 set bits 2, 4 and 8, so each field change refreshes exactly one
               // view.
               if ((dirty & 0x1fL) != 0L) {
                  if ((dirty & 0x11L) != 0L && item != null) {
                     listener = (CardClickForwarder) clickListener;
                     if (listener == null) {
                        listener = new CardClickForwarder();
                        clickListener = listener;
                     }
                     listener.target = item;
                  } else {
                     listener = null;
                  }
                  imageUrl = (dirty & 0x13L) != 0L && item != null ? item.imageUrl : null;
                  if ((dirty & 0x15L) != 0L && item != null) {
                     title = item.title;
                  } else {
                     title = null;
                  }
                  // The badge uses Android visibility codes: 0 shows it and 4 hides it while
                  // keeping its space. A null item counts as not visible, so its badge is hidden.
                  long badgeDirty = dirty & 0x19L;
                  if (badgeDirty != 0L) {
                     boolean badgeVisible;
                     if (item != null) {
                        badgeVisible = item.badgeVisible;
                     } else {
                        badgeVisible = false;
                     }
                     if (badgeDirty != 0L) {
                        if (badgeVisible) {
                           dirty |= 0x40L;
                        } else {
                           dirty |= 0x20L;
                        }
                     }
                     badgeVisibility = badgeVisible ? 0 : 4;
                  } else {
                     badgeVisibility = 0;
                  }
               } else {
                  title = null;
                  listener = null;
                  imageUrl = null;
                  badgeVisibility = 0;
               }
               if ((dirty & 0x11L) != 0L) {
                  ((CardView) primaryView).setOnClickListener(listener);
               }
               if ((dirty & 0x15L) != 0L) {
                  TextBindingAdapter.setText(textView, title);
               }
               if ((dirty & 0x19L) != 0L) {
                  ((CardView) secondaryView).setVisibility(badgeVisibility);
               }
               if ((dirty & 0x13L) != 0L) {
                  ((NetworkImageView) this.imageOrItem).setImageUrl(imageUrl);
               }
               return;
            }
         // Identical to layout 1.
         case 2:
            {
               long dirty;
               synchronized (this) {
                  dirty = this.dirtyFlags;
                  this.dirtyFlags = 0L;
               }
               CardItem item = (CardItem) this.itemOrRoot;
               CardClickForwarder listener;
               String imageUrl;
               int badgeVisibility;
               String title;
               if ((dirty & 0x1fL) != 0L) {
                  if ((dirty & 0x11L) != 0L && item != null) {
                     listener = (CardClickForwarder) clickListener;
                     if (listener == null) {
                        listener = new CardClickForwarder();
                        clickListener = listener;
                     }
                     listener.target = item;
                  } else {
                     listener = null;
                  }
                  imageUrl = (dirty & 0x13L) != 0L && item != null ? item.imageUrl : null;
                  if ((dirty & 0x15L) != 0L && item != null) {
                     title = item.title;
                  } else {
                     title = null;
                  }
                  long badgeDirty = dirty & 0x19L;
                  if (badgeDirty != 0L) {
                     boolean badgeVisible;
                     if (item != null) {
                        badgeVisible = item.badgeVisible;
                     } else {
                        badgeVisible = false;
                     }
                     if (badgeDirty != 0L) {
                        if (badgeVisible) {
                           dirty |= 0x40L;
                        } else {
                           dirty |= 0x20L;
                        }
                     }
                     badgeVisibility = badgeVisible ? 0 : 4;
                  } else {
                     badgeVisibility = 0;
                  }
               } else {
                  title = null;
                  listener = null;
                  imageUrl = null;
                  badgeVisibility = 0;
               }
               if ((dirty & 0x11L) != 0L) {
                  ((CardView) primaryView).setOnClickListener(listener);
               }
               if ((dirty & 0x15L) != 0L) {
                  TextBindingAdapter.setText(textView, title);
               }
               if ((dirty & 0x19L) != 0L) {
                  ((CardView) secondaryView).setVisibility(badgeVisibility);
               }
               if ((dirty & 0x13L) != 0L) {
                  ((NetworkImageView) this.imageOrItem).setImageUrl(imageUrl);
               }
               return;
            }
         // Ranking row masks: 0x11 (1|16) is the root's click listener, 0x13 (1|2|16) the rank
         // image and its visibility, 0x15 (1|4|16) the circular image url and 0x19 (1|8|16) the
         // name. Fields 276, 272 and 274 set bits 2, 4 and 8.
         default:
            {
               long dirty;
               synchronized (this) {
                  dirty = this.dirtyFlags;
                  this.dirtyFlags = 0L;
               }
               RankingItem item = (RankingItem) this.imageOrItem;
               // Stays 1, meaning hidden, unless the rank is at most 3, in which case noRank
               // decides.
               int hideRank = 1;
               int rank;
               RankingClickForwarder listener;
               int aboveTopThree;
               String name;
               String imageUrl;
               if ((dirty & 0x1fL) != 0L) {
                  // A null item is treated as rank 0.
                  long rankDirty = dirty & 0x13L;
                  if (rankDirty != 0L) {
                     if (item != null) {
                        rank = item.getRank();
                     } else {
                        rank = 0;
                     }
                     // aboveTopThree decides whether 0x40 or 0x20 goes into the local snapshot;
                     // 0x20 is the bit noRank checks below.
                     if (rank > 3) {
                        aboveTopThree = 1;
                     } else {
                        aboveTopThree = 0;
                     }
                     if (rankDirty != 0L) {
                        if (aboveTopThree != 0) {
                           dirty |= 0x40L;
                        } else {
                           dirty |= 0x20L;
                        }
                     }
                  } else {
                     rank = 0;
                     aboveTopThree = 0;
                  }
                  if ((dirty & 0x15L) != 0L && item != null) {
                     imageUrl = item.getImageUrl();
                  } else {
                     imageUrl = null;
                  }
                  // A forwarder is installed only when the item has a click handler. Otherwise
                  // null is passed, which removes any earlier listener from the root.
                  if ((dirty & 0x11L) != 0L) {
                     RankingClickHandler handler;
                     if (item != null) {
                        handler = item.clickHandler;
                     } else {
                        handler = null;
                     }
                     if (handler != null) {
                        listener = (RankingClickForwarder) clickListener;
                        if (listener == null) {
                           listener = new RankingClickForwarder();
                           clickListener = listener;
                        }
                        listener.target = handler;
                     } else {
                        listener = null;
                     }
                  } else {
                     listener = null;
                  }
                  if ((dirty & 0x19L) != 0L && item != null) {
                     name = item.getName();
                  } else {
                     name = null;
                  }
               } else {
                  rank = 0;
                  imageUrl = null;
                  name = null;
                  aboveTopThree = 0;
                  listener = null;
               }
               // The rank image is shown only for ranks 1 to 3.
               int noRank = (0x20L & dirty) != 0L && rank <= 0 ? 1 : 0;
               // Worked cases: rank 2 sets 0x20 and noRank is 0, so visibility is 0. Rank 0 sets
               // 0x20 and noRank is 1, so visibility is 4. Rank 5 leaves hideRank at 1, so
               // visibility is 4.
               long rankBits = dirty & 0x13L;
               int rankVisibility;
               if (rankBits != 0L) {
                  if (aboveTopThree == 0) {
                     hideRank = noRank;
                  }
                  if (rankBits != 0L) {
                     dirty |= hideRank != 0 ? 256L : 128L;
                  }
                  rankVisibility = hideRank != 0 ? 4 : 0;
               } else {
                  rankVisibility = 0;
               }
               if ((dirty & 0x11L) != 0L) {
                  ((LinearLayout) this.itemOrRoot).setOnClickListener(listener);
               }
               if ((dirty & 0x13L) != 0L) {
                  ((ImageView) primaryView).setVisibility(rankVisibility);
                  // setRank receives the raw rank even when the image is hidden.
                  BindingAdaptersKt.setRank((ImageView) primaryView, Integer.valueOf(rank));
               }
               if ((dirty & 0x15L) != 0L) {
                  ((CircleNetworkImageView) secondaryView).setImageUrl(imageUrl);
               }
               if ((dirty & 0x19L) != 0L) {
                  TextBindingAdapter.setText(textView, name);
               }
               return;
            }
      }
   }

   /**
    * Every layout answers the same way: true while any dirty bit, including the one from
    * invalidateAll, is still unbound.
    */
   @Override
   public final boolean hasPendingBindings() {
      switch (layoutType) {
         case 0:
            {
               boolean pending;
               synchronized (this) {
                  if (dirtyFlags != 0L) {
                     pending = true;
                  } else {
                     pending = false;
                  }
               }
               return pending;
            }
         case 1:
            {
               boolean pending;
               synchronized (this) {
                  if (dirtyFlags != 0L) {
                     pending = true;
                  } else {
                     pending = false;
                  }
               }
               return pending;
            }
         case 2:
            {
               boolean pending;
               synchronized (this) {
                  if (dirtyFlags != 0L) {
                     pending = true;
                  } else {
                     pending = false;
                  }
               }
               return pending;
            }
         default:
            {
               boolean pending;
               synchronized (this) {
                  if (dirtyFlags != 0L) {
                     pending = true;
                  } else {
                     pending = false;
                  }
               }
               return pending;
            }
      }
   }

   /**
    * Assigns instead of OR-ing and drops earlier bits. Nothing is lost, because the assigned bit
    * (8 for layout 0, 16 otherwise) is part of every view mask of that layout.
    */
   @Override
   public final void invalidateAll() {
      switch (layoutType) {
         case 0:
            synchronized (this) {
               dirtyFlags = 8L;
            }
            requestRebind();
            return;
         case 1:
            synchronized (this) {
               dirtyFlags = 16L;
            }
            requestRebind();
            return;
         case 2:
            synchronized (this) {
               dirtyFlags = 16L;
            }
            requestRebind();
            return;
         default:
            synchronized (this) {
               dirtyFlags = 16L;
            }
            requestRebind();
            return;
      }
   }

   /**
    * Turns a property change on the model registered under local field 0 into a dirty bit. Field
    * id 0 marks the whole model as bit 1, and each other known id marks the bit of one view.
    * Unknown ids and other local fields return false. The method only records bits and requests no
    * rebind itself.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      switch (layoutType) {
         case 0:
            // Layout 0 has no field on bit 8, because 8 is its invalidate bit.
            if (localFieldId == 0) {
               DatedCardItem item = (DatedCardItem) object;
               boolean handled = true;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 1L;
                     return handled;
                  }
               }
               if (fieldId == 328) {
                  synchronized (this) {
                     dirtyFlags |= 2L;
                     return handled;
                  }
               }
               if (fieldId == 329) {
                  synchronized (this) {
                     dirtyFlags |= 4L;
                     return handled;
                  }
               }
            }
            return false;
         case 1:
            if (localFieldId == 0) {
               CardItem item = (CardItem) object;
               boolean handled = true;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 1L;
                     return handled;
                  }
               }
               if (fieldId == 328) {
                  synchronized (this) {
                     dirtyFlags |= 2L;
                     return handled;
                  }
               }
               if (fieldId == 329) {
                  synchronized (this) {
                     dirtyFlags |= 4L;
                     return handled;
                  }
               }
               if (fieldId == 126) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                     return handled;
                  }
               }
            }
            return false;
         case 2:
            if (localFieldId == 0) {
               CardItem item = (CardItem) object;
               boolean handled = true;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 1L;
                     return handled;
                  }
               }
               if (fieldId == 328) {
                  synchronized (this) {
                     dirtyFlags |= 2L;
                     return handled;
                  }
               }
               if (fieldId == 329) {
                  synchronized (this) {
                     dirtyFlags |= 4L;
                     return handled;
                  }
               }
               if (fieldId == 126) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                     return handled;
                  }
               }
            }
            return false;
         default:
            if (localFieldId == 0) {
               RankingItem item = (RankingItem) object;
               boolean handled = true;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 1L;
                     return handled;
                  }
               }
               if (fieldId == 276) {
                  synchronized (this) {
                     dirtyFlags |= 2L;
                     return handled;
                  }
               }
               if (fieldId == 272) {
                  synchronized (this) {
                     dirtyFlags |= 4L;
                     return handled;
                  }
               }
               if (fieldId == 274) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                     return handled;
                  }
               }
            }
            return false;
      }
   }
}
