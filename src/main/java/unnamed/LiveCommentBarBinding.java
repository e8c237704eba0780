/*
 * Data binding for the live comment bar. It holds a CommentEditorViewModel, three observed
 * BackgroundModel instances and a LiveappUiState, and turns them into view visibility, text,
 * images, background colour and click listeners. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and touches
 * only the views whose bits are set. Clicks arrive through five IndexedClickListener instances,
 * which call onItemClick with their index and are routed to the view model's mode selector or its
 * editor fragment.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.liveapp.LiveappState;
import tv.quasalia.service.data.liveapp.LiveappUiState;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.UnfocusableEditText;

public final class LiveCommentBarBinding extends LiveAppItemViewHolder implements ActionHandler2 {
   /**
    * Maps six untagged view ids to binding slots 18 to 23. The other slots are filled from the
    * layout's binding tags, which the constructor clears afterwards.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Listeners for click ids 1 to 5. They are created once in the constructor and attached only on
    * the full-rebind pass.
    */
   public final IndexedClickListener mClickListener1;
   public final IndexedClickListener mClickListener2;
   public final IndexedClickListener mClickListener3;
   public final IndexedClickListener mClickListener4;
   public final IndexedClickListener mClickListener5;
   // Bit 0x10000 requests a full rebind; lower bits mark changed variables and view model fields.
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131362531, 18);
      sViewsWithIds.put(com.tencent.xmagic.R.id.seek_bar, 19);
      sViewsWithIds.put(2131362874, 20);
      sViewsWithIds.put(2131363530, 21);
      sViewsWithIds.put(2131362735, 22);
      sViewsWithIds.put(2131362660, 23);
   }

   public LiveCommentBarBinding(View view) {
      // mapBindings fills a 24-element array with the layout's views, indexed by binding slot. The
      // private constructor then casts each slot to the view type the base class expects.
      this(view, DataBindingBase.mapBindings(view, 24, null, sViewsWithIds));
   }

   private LiveCommentBarBinding(View view, Object[] bindings) {
      // Slot indexes must line up with the base constructor's parameter order. Slots 18 to 23 come
      // from sViewsWithIds, and slot 19 is the seek bar.
      super(null, view, (ImageView) bindings[15], (ImageView) bindings[10], (ImageView) bindings[12],
            (TextView) bindings[17], (TextView) bindings[9], (ConstraintLayout) bindings[1],
            (FrameLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[18],
            (FrameLayout) bindings[23], (Barrier) bindings[22], (Barrier) bindings[20],
            (ComposeView) bindings[8], (FrameLayout) bindings[13], (ImageView) bindings[14],
            (CircleNetworkImageView) bindings[16], (Barrier) bindings[21], (LinearLayout) bindings[0],
            (AppCompatSeekBar) bindings[19], (FrameLayout) bindings[2], (ImageView) bindings[3],
            (FrameLayout) bindings[6], (ImageView) bindings[7], (FrameLayout) bindings[11]);
      // Tags used only to locate views during mapBindings are cleared here; setRootTag then marks
      // the root view with this binding.
      actionIcon.setTag(null);
      avatarImage.setTag(null);
      badgeImage.setTag(null);
      btnFollow.setTag(null);
      btnShare.setTag(null);
      commentParent.setTag(null);
      frameChat.setTag(null);
      imgPhoto.setTag(null);
      liveBarChatView.setTag(null);
      liveBarPlus.setTag(null);
      liveBarPlusIcon.setTag(null);
      liveBarProfileIcon.setTag(null);
      liveCommentBar.setTag(null);
      showActionButton.setTag(null);
      showActionIcon.setTag(null);
      showLiveChat.setTag(null);
      showLiveChatIcon.setTag(null);
      showLiveSeekBar.setTag(null);
      setRootTag(view);
      // Each listener carries its own index so onItemClick can tell the five clickable views
      // apart.
      mClickListener4 = new IndexedClickListener(this, 4);
      mClickListener3 = new IndexedClickListener(this, 3);
      mClickListener2 = new IndexedClickListener(this, 2);
      mClickListener5 = new IndexedClickListener(this, 5);
      mClickListener1 = new IndexedClickListener(this, 1);
      // Sets only the full-rebind bit and schedules executeBindings, so the first pass binds every
      // view and attaches all listeners.
      invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Returns true only for the seven variable ids this layout uses. Ids 338 and 84 only store
      // the field; they set no dirty bit and request no rebind.
      if (217 == variableId) {
         setUser((CommentEditorViewModel) value);
         handled = true;
      } else if (338 == variableId) {
         presenter = (UserProfileState) value;
         handled = true;
      } else if (82 == variableId) {
         setFollow((BackgroundModel) value);
         handled = true;
      } else if (84 == variableId) {
         mainState = (BackgroundModel) value;
         handled = true;
      } else if (41 == variableId) {
         setGift((BackgroundModel) value);
         handled = true;
      } else if (202 == variableId) {
         setState((LiveappUiState) value);
         handled = true;
      } else if (135 == variableId) {
         setRoom((BackgroundModel) value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setGift(BackgroundModel model) {
      // updateRegistration(4, ...) moves the property observer to the new model, so later changes
      // inside it reach onFieldChange as local field 4 and set bit 0x10 again. Setting the same
      // bit here covers the replacement itself.
      updateRegistration(4, model);
      giftState = model;
      synchronized (this) {
         mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(41);
      requestRebind();
   }

   @Override
   public final void setFollow(BackgroundModel model) {
      // Same pattern as setGift, with local field 2 and bit 0x4. In executeBindings this model
      // drives btnShare's background.
      updateRegistration(2, model);
      followState = model;
      synchronized (this) {
         mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(82);
      requestRebind();
   }

   @Override
   public final void setRoom(BackgroundModel model) {
      // Same pattern with local field 5 and bit 0x20; the room model is applied to four icon
      // views.
      updateRegistration(5, model);
      roomState = model;
      synchronized (this) {
         mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(135);
      requestRebind();
   }

   @Override
   public final void setState(LiveappUiState uiState) {
      // No observer is registered for the ui state. Only assigning a new LiveappUiState sets bit
      // 0x40 and rebinds; a change inside the existing instance does not.
      state = uiState;
      synchronized (this) {
         mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(202);
      requestRebind();
   }

   @Override
   public final void setUser(CommentEditorViewModel viewModel) {
      // Bit 0x1 is part of every view-model mask in executeBindings. Replacing the view model,
      // even with null, therefore recomputes every view driven by it.
      updateRegistration(0, viewModel);
      userInfo = viewModel;
      synchronized (this) {
         mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(217);
      requestRebind();
   }

   // Click ids: 1 action button, 2 chat frame, 3 live chat, 4 avatar, 5 seek bar button.
   @Override
   public final void onItemClick(int id) {
      // Each branch needs a non-null view model with a non-null modeSelector; without them the
      // click does nothing.
      if (id != 1) {
         CommentKind editTextKind = CommentKind.EditText;
         if (id != 2) {
            if (id != 3) {
               if (id != 4) {
                  if (id == 5) {
                     CommentEditorViewModel viewModel = userInfo;
                     if (viewModel != null) {
                        EditorCallback selector = viewModel.modeSelector;
                        if (selector != null) {
                           // Only two modes are handled: ordinal 0 deals with the keyboard or
                           // comment panel, and ordinal 1 launches the editor block for the guest.
                           // Any other ordinal ends in Failures.noBranchMatched. The seek-bar
                           // button is shown only when resolveMode returns non-null.
                           CommentMode mode = viewModel.resolveMode();
                           LiveCommentEditorFragment fragment = (LiveCommentEditorFragment) selector.fragment;
                           int ordinal = mode.ordinal();
                           if (ordinal != 0) {
                              if (ordinal != 1) {
                                 Failures.noBranchMatched();
                                 return;
                              }
                              // With no guest user the click does nothing. Otherwise
                              // CommentEditorLaunchBlock gets the guest's id and runs in a scope
                              // taken from the fragment's view lifecycle owner.
                              User user = fragment.getGuest();
                              if (user != null) {
                                 long userId = user.id;
                                 LifecycleOwner owner = fragment.getViewLifecycleOwner();
                                 CoroutineSupport.launch(LifecycleScopes.of(owner), null, null,
                                       new CommentEditorLaunchBlock(fragment, userId, null, 2), 3);
                                 return;
                              }
                           } else {
                              // Acts only while the fragment and its activity are alive. An open
                              // keyboard takes priority: it is hidden and edit mode is left. Only
                              // with no keyboard showing does the host's comment panel toggle.
                              if (ActivityUtilsKt.isAlive(fragment)) {
                                 FragmentActivity activity = fragment.getActivity();
                                 if (activity != null && ActivityUtilsKt.isActive(activity)) {
                                    FragmentActivity hostActivity = fragment.getActivity();
                                    BindingRef input = fragment.inputBinding;
                                    if (input != null) {
                                       UnfocusableEditText editText = ((FanRankItemBinding) input.value).text;
                                       if (editText != null && editText.getShowingKeyboard()) {
                                          BindingRef currentInput = fragment.inputBinding;
                                          if (currentInput != null) {
                                             ((FanRankItemBinding) currentInput.value).text.hideKeyboard();
                                          }
                                          fragment.exitEditMode();
                                          return;
                                       }
                                    }
                                    // If the host activity is not a CommentHostActivity, the click
                                    // ends without effect.
                                    if (hostActivity instanceof CommentHostActivity) {
                                       ((CommentHostActivity) hostActivity).toggleCommentPanel();
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               } else {
                  CommentEditorViewModel viewModel = userInfo;
                  if (viewModel != null) {
                     EditorCallback selector = viewModel.modeSelector;
                     if (selector != null) {
                        LiveCommentEditorFragment fragment = (LiveCommentEditorFragment) selector.fragment;
                        // The editor is reset before switching to EditText. Click 2 differs: it
                        // only selects EditText through the selector.
                        fragment.resetEditor();
                        fragment.switchKind(editTextKind);
                        return;
                     }
                  }
               }
            } else {
               CommentEditorViewModel viewModel = userInfo;
               if (viewModel != null) {
                  EditorCallback selector = viewModel.modeSelector;
                  if (selector != null) {
                     selector.selectKind(CommentKind.Stamp);
                     return;
                  }
               }
            }
         } else {
            CommentEditorViewModel viewModel = userInfo;
            if (viewModel != null) {
               EditorCallback selector = viewModel.modeSelector;
               if (selector != null) {
                  selector.selectKind(editTextKind);
                  return;
               }
            }
         }
      } else {
         CommentEditorViewModel viewModel = userInfo;
         if (viewModel != null) {
            EditorCallback selector = viewModel.modeSelector;
            if (selector != null) {
               selector.selectKind(CommentKind.SuperComment);
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshots and clears the dirty bits under the lock. A change made while binding sets fresh
      // bits and triggers another pass, so it is not lost.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      // Each view-model field bit is paired in its mask with bit 0x1 (new view model) and 0x10000
      // (full rebind). For example, bit 0x800 (property 348) gives mask 0x10801, which both
      // computes and applies the avatar visibility.
      CommentEditorViewModel viewModel = userInfo;
      BackgroundModel followModel = followState;
      BackgroundModel giftModel = giftState;
      LiveappUiState uiState = state;
      BackgroundModel roomModel = roomState;
      // Visibility values follow View: 0 is VISIBLE and 8 is GONE. parentColor stays 0 unless the
      // ui state is dirty.
      int parentColor = 0;
      int frameChatVisibility;
      int badgeVisibility;
      int plusVisibility;
      int shareVisibility;
      String followLabel;
      int followVisibility;
      int avatarVisibility;
      int seekBarButtonVisibility;
      int actionButtonVisibility;
      String profileIconUrl;
      int chatViewVisibility;
      // 0x1ff81 is the union of the full-rebind bit, bit 0x1 and bits 0x80 to 0x8000. When none of
      // them is set, every value defaults to 0 or null but none is applied, because each apply
      // step below tests a narrower mask.
      if ((0x1ff81L & dirtyFlags) != 0L) {
         // A null view model counts as not SuperComment, so frameChat is shown only for a real
         // SuperComment kind.
         long kindDirty = dirtyFlags & 0x10101L;
         boolean notSuperComment = true;
         if (kindDirty != 0L) {
            boolean superComment;
            if (viewModel != null) {
               ValueSlot kind = viewModel.modeFlags;
               superComment = (CommentKind) kind.value == CommentKind.SuperComment;
            } else {
               superComment = false;
            }
            if (kindDirty != 0L) {
               // These higher bits record which branch each condition took. Only 0x2000000000 is
               // read again later, to gate the browser colour lookup.
               dirtyFlags |= superComment ? 262144L : 131072L;
            }
            frameChatVisibility = superComment ? 0 : 8;
         } else {
            frameChatVisibility = 0;
         }
         long modeDirty = dirtyFlags & 0x12001L;
         if (modeDirty != 0L) {
            CommentMode mode;
            if (viewModel != null) {
               mode = viewModel.resolveMode();
            } else {
               mode = null;
            }
            // Commerce shows badgeImage and Liveapp shows liveBarPlus; a null view model or null
            // mode hides both.
            boolean commerce = mode == CommentMode.Commerce;
            boolean liveapp = mode == CommentMode.Liveapp;
            if (modeDirty != 0L) {
               dirtyFlags |= commerce ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x12001L) != 0L) {
               dirtyFlags |= liveapp ? 4294967296L : 2147483648L;
            }
            badgeVisibility = commerce ? 0 : 8;
            plusVisibility = liveapp ? 0 : 8;
         } else {
            badgeVisibility = 0;
            plusVisibility = 0;
         }
         // Without a view model, profileIconUrl stays null, and that null still reaches
         // setImageUrl when its mask is dirty.
         if ((dirtyFlags & 0x14001L) != 0L && viewModel != null) {
            SlotValueHolder icon = viewModel.gameIconFlags;
            profileIconUrl = (String) icon.value;
         } else {
            profileIconUrl = null;
         }
         long shareDirty = dirtyFlags & 0x10401L;
         if (shareDirty != 0L) {
            boolean share;
            // The value from getVisibleDownloadText alone decides btnShare's visibility.
            if (viewModel != null) {
               share = viewModel.getVisibleDownloadText();
            } else {
               share = false;
            }
            if (shareDirty != 0L) {
               dirtyFlags |= share ? 67108864L : 33554432L;
            }
            shareVisibility = share ? 0 : 8;
         } else {
            shareVisibility = 0;
         }
         long editingDirty = dirtyFlags & 0x10801L;
         if (editingDirty != 0L) {
            // isGifting is evaluated separately for avatarImage (shown while true) and
            // liveBarChatView (shown while false). With a null model both are hidden.
            boolean editing;
            if (viewModel != null) {
               editing = viewModel.isGifting();
            } else {
               editing = false;
            }
            if (editingDirty != 0L) {
               dirtyFlags |= editing ? 1048576L : 524288L;
            }
            avatarVisibility = editing ? 0 : 8;
         } else {
            avatarVisibility = 0;
         }
         long chatViewDirty = dirtyFlags & 0x10201L;
         if (chatViewDirty != 0L) {
            boolean notEditing;
            if (viewModel != null) {
               notEditing = !viewModel.isGifting();
            } else {
               notEditing = false;
            }
            if (chatViewDirty != 0L) {
               dirtyFlags |= notEditing ? 4398046511104L : 2199023255552L;
            }
            chatViewVisibility = notEditing ? 0 : 8;
         } else {
            chatViewVisibility = 0;
         }
         long seekBarDirty = dirtyFlags & 0x11001L;
         if (seekBarDirty != 0L) {
            // The seek-bar button needs a view model that is not gifting and has a resolved mode.
            // This matches the non-null mode onItemClick relies on for id 5.
            boolean showSeekBarButton = viewModel != null && !viewModel.isGifting() && viewModel.resolveMode() != null;
            if (seekBarDirty != 0L) {
               dirtyFlags |= showSeekBarButton ? 1073741824L : 536870912L;
            }
            seekBarButtonVisibility = showSeekBarButton ? 0 : 8;
         } else {
            seekBarButtonVisibility = 0;
         }
         long actionDirty = dirtyFlags & 0x10081L;
         if (actionDirty != 0L) {
            // showActionButton is the reverse of frameChat, visible unless the kind is
            // SuperComment. Without a view model it is hidden too, so both views are hidden then.
            if (viewModel != null) {
               ValueSlot kind = viewModel.modeFlags;
               if ((CommentKind) kind.value == CommentKind.SuperComment) {
                  notSuperComment = false;
               }
            } else {
               notSuperComment = false;
            }
            if (actionDirty != 0L) {
               dirtyFlags |= notSuperComment ? 17592186044416L : 8796093022208L;
            }
            actionButtonVisibility = notSuperComment ? 0 : 8;
         } else {
            actionButtonVisibility = 0;
         }
         long followDirty = dirtyFlags & 0x18001L;
         if (followDirty != 0L) {
            if (viewModel != null) {
               ValueDispatcher label = viewModel.copyrightFlags;
               followLabel = (String) label.value;
            } else {
               followLabel = null;
            }
            boolean empty;
            // An empty label hides btnFollow, but a null label keeps it visible with null text.
            // For example, "" gives visibility 8 and null gives 0.
            if (followLabel != null) {
               empty = followLabel.isEmpty();
            } else {
               empty = false;
            }
            followVisibility = empty ? 8 : 0;
            dirtyFlags = followDirty != 0L ? dirtyFlags | (empty ? 16777216L : 8388608L) : dirtyFlags;
         } else {
            followLabel = null;
            followVisibility = 0;
         }
      } else {
         followLabel = null;
         profileIconUrl = null;
         chatViewVisibility = 0;
         seekBarButtonVisibility = 0;
         frameChatVisibility = 0;
         badgeVisibility = 0;
         plusVisibility = 0;
         shareVisibility = 0;
         actionButtonVisibility = 0;
         followVisibility = 0;
         avatarVisibility = 0;
      }
      // The ui-state bits are independent of the view-model mask. Bit 0x40 or the full-rebind bit
      // selects which of actionIcon, liveBarPlusIcon and liveBarProfileIcon is shown, one per
      // LiveappState subtype.
      long stateDirty = dirtyFlags & 0x10040L;
      boolean showingLivegame;
      int livegameVisibility;
      int standbyVisibility;
      int browserVisibility;
      if (stateDirty != 0L) {
         LiveappState liveappState;
         if (uiState != null) {
            liveappState = uiState.getLiveappState();
            showingLivegame = uiState.isShowingLivegame();
         } else {
            liveappState = null;
            showingLivegame = false;
         }
         if (stateDirty != 0L) {
            if (showingLivegame) {
               dirtyFlags |= 0x4000000000L;
            } else {
               dirtyFlags |= 0x2000000000L;
            }
         }
         // A null state, or a state of any other subtype, hides all three icons.
         boolean browser = liveappState instanceof LiveappState.Browser;
         boolean livegame = liveappState instanceof LiveappState.Livegame;
         boolean standby = liveappState instanceof LiveappState.Standby;
         if ((dirtyFlags & 0x10040L) != 0L) {
            dirtyFlags |= browser ? 268435456L : 134217728L;
         }
         if ((dirtyFlags & 0x10040L) != 0L) {
            dirtyFlags |= livegame ? 68719476736L : 34359738368L;
         }
         if ((dirtyFlags & 0x10040L) != 0L) {
            dirtyFlags |= standby ? 1099511627776L : 549755813888L;
         }
         livegameVisibility = livegame ? 0 : 8;
         standbyVisibility = standby ? 0 : 8;
         browserVisibility = browser ? 0 : 8;
      } else {
         livegameVisibility = 0;
         standbyVisibility = 0;
         browserVisibility = 0;
         showingLivegame = false;
      }
      long browserDirty = dirtyFlags & 0x2000000000L;
      int backgroundColor;
      // Reached only when the ui state is dirty and not showing a livegame, because 0x2000000000
      // is set above in just that case. It picks one of two colour resources by
      // isShowingLiveBrowser.
      if (browserDirty != 0L) {
         boolean showingLiveBrowser;
         if (uiState != null) {
            showingLiveBrowser = uiState.isShowingLiveBrowser();
         } else {
            showingLiveBrowser = false;
         }
         if (browserDirty != 0L) {
            dirtyFlags |= showingLiveBrowser ? 4194304L : 2097152L;
         }
         ConstraintLayout parent = commentParent;
         int colorRes;
         if (showingLiveBrowser) {
            colorRes = 2131099744;
         } else {
            colorRes = 2131100711;
         }
         backgroundColor = DataBindingBase.getColorFromResource(colorRes, parent);
      } else {
         backgroundColor = 0;
      }
      // When a livegame is shown, its own colour replaces the browser choice. Example: a null ui
      // state is not showing a livegame, so the colour from the not-showing-browser branch is
      // applied.
      boolean stateChanged = (dirtyFlags & 0x10040L) != 0L;
      if (stateChanged) {
         if (showingLivegame) {
            backgroundColor = DataBindingBase.getColorFromResource(2131100889, commentParent);
         }
         parentColor = backgroundColor;
      }
      if (stateChanged) {
         actionIcon.setVisibility(browserVisibility);
         commentParent.setBackground(new ColorDrawable(parentColor));
         liveBarPlusIcon.setVisibility(standbyVisibility);
         liveBarProfileIcon.setVisibility(livegameVisibility);
      }
      // Only the full-rebind pass attaches the click listeners and the system-bottom inset
      // adapter; later passes leave them as they are.
      if ((dirtyFlags & 0x10000L) != 0L) {
         avatarImage.setOnClickListener(mClickListener4);
         frameChat.setOnClickListener(mClickListener2);
         LinearLayout layout = liveCommentBar;
         Boolean fits = Boolean.TRUE;
         BindingAdaptersKt.fitsSystemBottomUi(layout, fits, fits);
         showActionButton.setOnClickListener(mClickListener1);
         showLiveChat.setOnClickListener(mClickListener3);
         showLiveSeekBar.setOnClickListener(mClickListener5);
      }
      if ((dirtyFlags & 0x10801L) != 0L) {
         avatarImage.setVisibility(avatarVisibility);
      }
      // The three BackgroundModel masks (0x10, 0x4, 0x20) apply the gift model to avatarImage, the
      // follow model to btnShare and the room model to four icon views.
      if ((dirtyFlags & 0x10010L) != 0L) {
         BindingAdaptersKt.setBgModel(avatarImage, giftModel);
      }
      if ((dirtyFlags & 0x12001L) != 0L) {
         badgeImage.setVisibility(badgeVisibility);
         liveBarPlus.setVisibility(plusVisibility);
      }
      if ((dirtyFlags & 0x18001L) != 0L) {
         TextBindings.setText(btnFollow, followLabel);
         btnFollow.setVisibility(followVisibility);
      }
      if ((dirtyFlags & 0x10401L) != 0L) {
         btnShare.setVisibility(shareVisibility);
      }
      if ((dirtyFlags & 0x10004L) != 0L) {
         BindingAdaptersKt.setBgModel(btnShare, followModel);
      }
      if ((dirtyFlags & 0x10101L) != 0L) {
         frameChat.setVisibility(frameChatVisibility);
      }
      if ((dirtyFlags & 0x10020L) != 0L) {
         BindingAdaptersKt.setBgModel(imgPhoto, roomModel);
         BindingAdaptersKt.setBgModel(liveBarPlus, roomModel);
         BindingAdaptersKt.setBgModel(showActionIcon, roomModel);
         BindingAdaptersKt.setBgModel(showLiveChatIcon, roomModel);
      }
      if ((dirtyFlags & 0x10201L) != 0L) {
         liveBarChatView.setVisibility(chatViewVisibility);
      }
      if ((dirtyFlags & 0x14001L) != 0L) {
         liveBarProfileIcon.setImageUrl(profileIconUrl);
      }
      if ((dirtyFlags & 0x10081L) != 0L) {
         showActionButton.setVisibility(actionButtonVisibility);
      }
      if ((dirtyFlags & 0x11001L) != 0L) {
         showLiveSeekBar.setVisibility(seekBarButtonVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Reports true while any dirty bit waits for executeBindings, which resets the field to 0.
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces the dirty bits instead of adding to them. The full-rebind bit alone already
         // passes every mask that executeBindings tests.
         mDirtyFlags = 65536L;
      }
      requestRebind();
   }

   // fieldId 0 is the observable object itself; other ids are single properties of the view model.
   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // localFieldId is the slot given to updateRegistration: 0 view model, 2 follow, 4 gift, 5
      // room; slots 1 and 3 map to bits 0x2 and 0x8. Returning false tells the caller the change
      // was not relevant to this binding.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId == 5) {
                        BackgroundModel model = (BackgroundModel) object;
                        if (fieldId == 0) {
                           synchronized (this) {
                              mDirtyFlags |= 0x20L;
                              return true;
                           }
                        }
                     }
                  } else {
                     BackgroundModel model = (BackgroundModel) object;
                     if (fieldId == 0) {
                        synchronized (this) {
                           mDirtyFlags |= 0x10L;
                           return true;
                        }
                     }
                  }
               } else {
                  BackgroundModel model = (BackgroundModel) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        mDirtyFlags |= 8L;
                        return true;
                     }
                  }
               }
            } else {
               BackgroundModel model = (BackgroundModel) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     mDirtyFlags |= 4L;
                     return true;
                  }
               }
            }
         } else {
            UserProfileState profileState = (UserProfileState) object;
            if (fieldId == 0) {
               synchronized (this) {
                  mDirtyFlags |= 2L;
                  return true;
               }
            }
         }
      } else {
         CommentEditorViewModel viewModel = (CommentEditorViewModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               mDirtyFlags |= 1L;
               return true;
            }
         }
         // Each view-model property id sets the one bit its view depends on. For example, a change
         // to property 57 sets 0x8000, so only btnFollow's text and visibility are recomputed.
         if (fieldId == 356) {
            synchronized (this) {
               mDirtyFlags |= 0x80L;
               return true;
            }
         }
         if (fieldId == 350) {
            synchronized (this) {
               mDirtyFlags |= 0x100L;
               return true;
            }
         }
         if (fieldId == 352) {
            synchronized (this) {
               mDirtyFlags |= 0x200L;
               return true;
            }
         }
         if (fieldId == 349) {
            synchronized (this) {
               mDirtyFlags |= 0x400L;
               return true;
            }
         }
         if (fieldId == 348) {
            synchronized (this) {
               mDirtyFlags |= 0x800L;
               return true;
            }
         }
         if (fieldId == 355) {
            synchronized (this) {
               mDirtyFlags |= 0x1000L;
               return true;
            }
         }
         if (fieldId == 309) {
            synchronized (this) {
               mDirtyFlags |= 0x2000L;
               return true;
            }
         }
         if (fieldId == 120) {
            synchronized (this) {
               mDirtyFlags |= 0x4000L;
               return true;
            }
         }
         if (fieldId == 57) {
            synchronized (this) {
               mDirtyFlags |= 0x8000L;
               return true;
            }
         }
      }
      return false;
   }
}
