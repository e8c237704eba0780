/*
 * One OnTouchListener class whose mode, fixed at construction, picks one of eleven touch
 * behaviours and casts target to the type that branch expects. Mode 0 maps a vertical touch on a
 * text index strip to a song list position. Mode 1 toggles a dropdown, mode 2 hides makeup
 * settings while pressed, and mode 3 runs gift combo presses. Mode 4 flags live UI touching, mode
 * 5 posts a game room event, and mode 6 delegates to a movie comment handler. Mode 7 hides the
 * keyboard and forwards the event, mode 8 clears a comment, and modes 9 and above feed gesture
 * handlers. Returning true consumes the event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.quasalia.android.LivegameFragment;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.User;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.PurchaseUtils;
import tv.quasalia.widget.KaraokeSongListView;
import tv.quasalia.widget.MovieCommentEditView;
import tv.quasalia.widget.UgsvSelectionCarouselView;
import tv.quasalia.widget.gift.GiftComboButton;
import androidx.lifecycle.MutableLiveData;
import androidx.compose.runtime.MutableState;

public final class TouchDispatcher2 implements View.OnTouchListener {
    /**
     * The mode selects the switch branch. The target must be the type that branch casts to, or the
     * first touch throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public TouchDispatcher2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ScrollingTextView scrollingTextView = (ScrollingTextView) this.target;
                int action = motionEvent.getAction();
                int i = 0;
                // Only ACTION_DOWN (0) and ACTION_MOVE (2) select an entry; up, cancel and any
                // other action are left to the view.
                if (action != 0 && action != 2) {
                    return false;
                }
                float y = motionEvent.getY();
                List list = scrollingTextView.lines;
                ArrayList arrayList = scrollingTextView.items;
                TextView currentTextView = (TextView) scrollingTextView.binding.footerView;
                // The touch y is measured against the footer TextView's content band, from below
                // its top padding to above its bottom padding, in parent coordinates.
                float topPaddingOffset = currentTextView.getTotalPaddingTop() + currentTextView.getTop();
                float bottomPaddingOffset = currentTextView.getBottom() - currentTextView.getTotalPaddingBottom();
                if (y > topPaddingOffset) {
                    if (y < bottomPaddingOffset) {
                        // Proportional mapping: with a band from 100 to 500, 10 items and y = 300,
                        // (200 × 10) / 400 gives index 5. Touches above the band keep index 0, and
                        // touches at or below its bottom pick the last item.
                        i = (int) (((y - topPaddingOffset) * arrayList.size()) / (bottomPaddingOffset - topPaddingOffset));
                    } else {
                        i = arrayList.size() - 1;
                    }
                }
                // Keeps the index within the list. With an empty list both branches leave -1, so
                // the touch is consumed without selecting anything.
                if (i >= arrayList.size()) {
                    i = arrayList.size() - 1;
                }
                if (i < 0) {
                    return true;
                }
                DebugLog.d("scroller debug selection, %s", list.get(i));
                SelectionCallback selectionCallback = scrollingTextView.scrollerListener;
                if (selectionCallback != null) {
                    Object selectedItem = arrayList.get(i);
                    // scroll the song list to the touched section
                    KaraokeSongListView listView = ((KaraokeSongListHost) ((VariantHolder) selectionCallback).getTarget()).getListView();
                    KaraokeSongListController songListController = listView.songListController;
                    // The selected item's index in the controller's song list is scrolled to the
                    // top of the layout with zero offset.
                    int index = songListController.songs.indexOf((KaraokeSong) selectedItem);
                    songListController.listBinding.layoutManager.scrollToPositionWithOffset(index, 0);
                }
                return true;
            case 1:
                DropdownMenuTouchDelegate dropdownMenuTouchDelegate = (DropdownMenuTouchDelegate) this.target;
                // Acts only on ACTION_UP (1), and always returns false so the view still receives
                // the event.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = currentTimeMillis - dropdownMenuTouchDelegate.lastTouchTime;
                    // If the previous touch was more than 300 ms ago, or the clock went backwards,
                    // the pending-click flag is cleared before toggling. The flag is then set
                    // again and the time recorded.
                    if (j < 0 || j > 300) {
                        dropdownMenuTouchDelegate.isClickPending = false;
                    }
                    dropdownMenuTouchDelegate.toggleDropdown();
                    dropdownMenuTouchDelegate.isClickPending = true;
                    dropdownMenuTouchDelegate.lastTouchTime = System.currentTimeMillis();
                    return false;
                }
                return false;
            case 2:
                MutableLiveData mutableLiveData = ((BeautySettingsViewModel) this.target).makeUpVisibleLive;
                // The makeup panel is hidden while a finger is down and shown again on up. Null
                // events and other actions change nothing but are still consumed; postValue lets
                // this be called off the main thread.
                if (motionEvent != null && motionEvent.getAction() == 0) {
                    mutableLiveData.postValue(Boolean.FALSE);
                } else if (motionEvent != null && motionEvent.getAction() == 1) {
                    mutableLiveData.postValue(Boolean.TRUE);
                }
                return true;
            case 3:
                GiftComboButton giftComboButton = (GiftComboButton) this.target;
                // Only ACTION_DOWN is handled. A press on a button that is not ACTIVE only
                // switches it to ACTIVE; later presses run the combo.
                if (motionEvent.getAction() == 0) {
                    if (giftComboButton.getCurrentState() == ComboState.ACTIVE) {
                        ComboListener comboListener = giftComboButton.listener;
                        if (comboListener != null) {
                            User user = giftComboButton.user;
                            LiveGiftItem giftItem = giftComboButton.giftItem;
                            // When the gift cannot be purchased, the info sheet opens only while
                            // wasTapped is still false, so repeated presses show it once.
                            if (PurchaseUtils.purchasable(user, giftItem)) {
                                GiftComboTimer giftComboTimer = giftComboButton.holdTimer;
                                int i2;
                                // Both counters change under the timer's lock. The first hit of a
                                // combo schedules the hide, and the hit count is captured inside
                                // the lock so the label shows this press's value.
                                synchronized (giftComboTimer) {
                                    giftComboTimer.hitCount++;
                                    giftComboTimer.comboCount++;
                                    if (giftComboTimer.hitCount == 1) {
                                        giftComboTimer.scheduleHide();
                                    }
                                    i2 = giftComboTimer.hitCount;
                                }
                                // In busy mode the press gives local feedback: the animation and
                                // haptic play when media permission is ready, the user is replaced
                                // by PurchaseUtils.purchasedUser, the coin text and combo label
                                // are refreshed, and the animator restarts. Otherwise the gift is
                                // sent right away and the timer is reset.
                                if (giftComboButton.isBusy) {
                                    if (giftItem != null) {
                                        BaseLiveActivity baseLiveActivity = ((LivegameHost) comboListener).activity;
                                        if (baseLiveActivity.mediaPermissionHelper.isReady()) {
                                            baseLiveActivity.showGiftAnimation(giftItem);
                                            baseLiveActivity.binding.feedbackView.performHapticFeedback(6);
                                        }
                                    }
                                    giftComboButton.user = PurchaseUtils.purchasedUser(giftComboButton.user, giftComboButton.giftItem);
                                    User user2 = giftComboButton.user;
                                    // A null user shows 0 coins. Free and billed coins are summed
                                    // and formatted with grouping, e.g. 12345 becomes "12,345" in
                                    // a comma locale.
                                    int i4 = user2 != null ? user2.coinsFree : 0;
                                    int i5 = user2 != null ? user2.coinsBilled : 0;
                                    ComboButtonBinding comboButtonBinding = giftComboButton.binding;
                                    if (comboButtonBinding == null) {
                                        Intrinsics.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    ((TextView) comboButtonBinding.coinText).setText(String.format("%,3d", Arrays.copyOf(new Object[]{Integer.valueOf(i4 + i5)}, 1)));
                                    // The label reads like "×5". Spans on the first character
                                    // shrink the × to 75% and make it bold (StyleSpan 1), using
                                    // flag 33, SPAN_EXCLUSIVE_EXCLUSIVE.
                                    SpannableString spannableString = new SpannableString(String.format("×%d", Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1)));
                                    spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, 1, 33);
                                    spannableString.setSpan(new StyleSpan(1), 0, 1, 33);
                                    ComboButtonBinding comboButtonBinding2 = giftComboButton.binding;
                                    if (comboButtonBinding2 == null) {
                                        Intrinsics.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    ((TextView) comboButtonBinding2.labelText).setText(spannableString);
                                    // Cancelling before starting makes the animation play from the
                                    // beginning on every press.
                                    giftComboButton.animator.cancel();
                                    giftComboButton.animator.start();
                                } else {
                                    if (giftItem != null) {
                                        ((LivegameHost) comboListener).activity.giftSender.sendGift(giftItem, "");
                                    }
                                    giftComboButton.holdTimer.reset();
                                }
                            } else if (!giftComboButton.wasTapped) {
                                giftComboButton.wasTapped = true;
                                BaseLiveActivity liveActivity = ((LivegameHost) comboListener).activity;
                                User user3 = liveActivity.currentUser;
                                UserInfoSheet userInfoSheet = new UserInfoSheet();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("user", user3);
                                userInfoSheet.setArguments(bundle);
                                userInfoSheet.show(liveActivity.getSupportFragmentManager(), "LackCoinDialog");
                            }
                        }
                    } else {
                        giftComboButton.transitionTo(ComboState.ACTIVE);
                    }
                }
                return true;
            case 4:
                ((MutableState) ((LiveUiState) ((BaseLiveActivity) this.target).liveComponents.uiStateHolder.uiState.getValue()).touching).setValue(Boolean.TRUE);
                return false;
            case 5:
                LivegameFragment livegameFragment = (LivegameFragment) this.target;
                if (motionEvent.getAction() == 0) {
                    // On press, a Unit event is posted to the game room view model; the event is
                    // never consumed.
                    GameRoomViewModel gameRoomViewModel = livegameFragment.viewModel;
                    if (gameRoomViewModel == null) {
                        Intrinsics.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    gameRoomViewModel.eventLiveData.postValue(Unit.INSTANCE);
                }
                return false;
            case 6:
                // Both the view and the event are handed over, and the handler's result decides
                // whether the event is consumed.
                return MovieCommentTouchHandler.onDispatchTouch((MovieCommentTouchHandler) this.target, view, motionEvent);
            case 7:
                GameSelectDialogFragment gameSelectDialogFragment = (GameSelectDialogFragment) this.target;
                // This runs only while the dialog is alive and its activity is active. It hides
                // the soft keyboard for this view's window, then passes the same event to the
                // activity's dispatchTouchEvent.
                if (ActivityUtilsKt.isAlive(gameSelectDialogFragment)) {
                    FragmentActivity activity = gameSelectDialogFragment.getActivity();
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        FragmentActivity fragmentActivity = gameSelectDialogFragment.getActivity();
                        ((InputMethodManager) fragmentActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                        fragmentActivity.dispatchTouchEvent(motionEvent);
                    }
                }
                return false;
            case 8:
                MovieCommentEditView movieCommentEditView = (MovieCommentEditView) this.target;
                // A press while the comment editor is closed clears the comment and consumes the
                // event; every other case passes through.
                if (motionEvent.getAction() == 0 && !movieCommentEditView.getBinding().commentEditor.isOpen) {
                    movieCommentEditView.clearComment();
                    return true;
                }
                return false;
            case 9:
                ((GestureDetector) this.target).onTouchEvent(motionEvent);
                return true;
            default:
                UgsvSelectionCarouselView ugsvSelectionCarouselView = (UgsvSelectionCarouselView) this.target;
                // A null event throws here. Otherwise the carousel's touch handler receives every
                // event, and the event is always consumed.
                motionEvent.getClass();
                ugsvSelectionCarouselView.getTouchHandler().onTouchEvent(motionEvent);
                return true;
        }
    }
}
